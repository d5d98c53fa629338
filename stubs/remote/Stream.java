// Stand-in for Firestore's remote.AbstractStream.
package remote;

import rpc.Status;

public class Stream {
    public boolean isStarted() {
        // Always false, unlike Firestore, which is true while starting, backing off or open.
        return false;
    }

    public void close(StreamState state, Status status) {
    }
}
