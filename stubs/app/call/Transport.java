// Stand-in for a gRPC client transport (merged into TaskRunner; no app path reaches it).
package app.call;

public class Transport {
    public void shutdown() {
    }

    public void shutdownNow() {
    }
}
