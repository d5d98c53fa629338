// Stand-in for Firestore's ReferenceDelegate interface (the methods DiskLruCacheWrapper implements in its SQLite-LRU role).
package app.cache;

import app.data.ReferenceSet;
import model.DocumentKey;

public interface IndexManager {
    void onTargetAdded(DocumentKey key);

    void onTargetRemoved(DocumentKey key);

    void onTargetUpdated(DocumentKey key);

    void onTargetReset(DocumentKey key);

    void addSequence(QueryData targetData);

    void setOwner(ReferenceSet owner);

    long getSequenceNumber();

    void startTransaction();

    void commitTransaction();
}
