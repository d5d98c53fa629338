// Stand-in for a gRPC/Firestore retry owner with its backoff (merged into TaskRunner; no app path reaches it).
package app.channel;

public class BackoffTask {
    public Object pendingRetry;
    public Backoff backoff;

    public void retry() {
    }

    public static class Backoff {
        public boolean isReady() {
            return false;
        }
    }
}
