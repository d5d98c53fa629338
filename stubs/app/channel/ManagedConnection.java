// Stand-in for gRPC's MessageDeframer (merged into TaskRunner; no app path reaches it).
package app.channel;

public class ManagedConnection {
    public long refCount;

    public boolean isClosed() {
        return true;
    }

    public void release() {
    }
}
