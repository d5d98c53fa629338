// Stand-in for LibreSpeed's Logger: the speed test's log line sink (l).
package listener;

public interface ErrorListener {
    void onError(String message);
}
