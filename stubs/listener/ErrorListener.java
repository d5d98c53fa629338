// Stand-in for LibreSpeed's Logger: the speed test's log line sink (l). WorkerThread logs through onError,
// TransferTask through d.
package listener;

public interface ErrorListener {
    void onError(String message);

    default void d(String message) {
        onError(message);
    }
}
