// Stand-in for Firestore's MemoryMutationQueue.
package app.cache;

import com.google.protobuf.ByteString;

public class MemoryMutationQueue implements MutationQueue {
    /**
     * Ignores the token; Firestore stores it.
     */
    @Override
    public void write(ByteString streamToken) {
    }
}
