// Stand-in for Firestore's MutationQueue interface (setLastStreamToken is write here).
package app.cache;

import com.google.protobuf.ByteString;

public interface MutationQueue {
    void write(ByteString streamToken);
}
