// Stand-in for the task Firestore's ExponentialBackoff.backoffAndRun runs.
package remote;

public class BackoffTask {
    public void run() {
    }
}
