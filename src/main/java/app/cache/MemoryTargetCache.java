/*
 * Keeps query target metadata and document-to-target references in memory for MemoryPersistence.
 * Target data is keyed by its Target, and each putTargetData call also raises the recorded highest
 * target id and sequence number when the new entry exceeds them. References live in a ReferenceSet
 * whose byKey and byTarget sorted sets are updated together. Each batch of added or removed
 * references is followed by a notice to the owner's index manager for every key.
 */
package app.cache;

import app.collection.SortedSet;
import query.Target;
import app.data.ReferenceSet;
import model.DocumentKey;
import model.SnapshotVersion;

import java.util.HashMap;
import java.util.Iterator;

public final class MemoryTargetCache implements TargetCache {
    /**
     * Starts at 0 and is only raised by putTargetData; nothing here lowers it.
     */
    public int highestTargetId;
    public long highestSequenceNumber = 0;
    public final MemoryPersistence owner;
    public final HashMap targetData = new HashMap();
    public final ReferenceSet references = new ReferenceSet(3);
    /**
     * Stays SnapshotVersion.NONE until setLastRemoteSnapshotVersion is called.
     */
    public SnapshotVersion lastRemoteSnapshotVersion = SnapshotVersion.NONE;

    public MemoryTargetCache(MemoryPersistence owner) {
        this.owner = owner;
    }

    @Override
    public final QueryData getTargetData(Target query) {
        // Returns null for a target that was never stored.
        return (QueryData) this.targetData.get(query);
    }

    @Override
    public final void addReferences(SortedSet keys, int targetId) {
        ReferenceSet references = this.references;
        Iterator referenceIterator = keys.iterator();
        while (referenceIterator.hasNext()) {
            DocumentKey key = (DocumentKey) referenceIterator.next();
            // Each key is paired with targetId and inserted into both sorted sets. insert returns
            // the updated set, which is stored back, and both sets must change together for the
            // two indexes to agree.
            DocumentReference reference = new DocumentReference(key, targetId);
            references.byKey = ((SortedSet) references.byKey).insert(reference);
            references.byTarget = ((SortedSet) references.byTarget).insert(reference);
        }
        // keys is walked a second time, after every reference is recorded, so the index manager is
        // notified only once the whole batch is in place.
        IndexManager indexManager = this.owner.indexManager;
        Iterator<DocumentKey> iterator = keys.iterator();
        while (iterator.hasNext()) {
            indexManager.onTargetAdded(iterator.next());
        }
    }

    @Override
    public final void removeReferences(SortedSet keys, int targetId) {
        ReferenceSet references = this.references;
        Iterator referenceIterator = keys.iterator();
        while (referenceIterator.hasNext()) {
            DocumentKey key = (DocumentKey) referenceIterator.next();
            DocumentReference reference = new DocumentReference(key, targetId);
            // Mirrors addReferences: the same key and targetId pair is removed from both sets,
            // then each key is reported through onTargetRemoved.
            references.byKey = ((SortedSet) references.byKey).remove(reference);
            references.byTarget = ((SortedSet) references.byTarget).remove(reference);
        }
        IndexManager indexManager = this.owner.indexManager;
        Iterator<DocumentKey> iterator = keys.iterator();
        while (iterator.hasNext()) {
            indexManager.onTargetRemoved(iterator.next());
        }
    }

    @Override
    public final int getHighestTargetId() {
        return this.highestTargetId;
    }

    @Override
    public final SortedSet getReferencedKeys(int targetId) {
        return this.references.forTarget(targetId);
    }

    @Override
    public final SnapshotVersion getLastRemoteSnapshotVersion() {
        return this.lastRemoteSnapshotVersion;
    }

    @Override
    public final void addTargetData(QueryData targetData) {
        // Adding and updating share one path; an existing entry for the same target is replaced.
        putTargetData(targetData);
    }

    @Override
    public final void setLastRemoteSnapshotVersion(SnapshotVersion lastRemoteSnapshotVersion) {
        this.lastRemoteSnapshotVersion = lastRemoteSnapshotVersion;
    }

    @Override
    public final void putTargetData(QueryData targetData) {
        this.targetData.put(targetData.target, targetData);
        int targetId = targetData.targetId;
        // Example: storing ids 3, then 7, then 5 leaves highestTargetId at 7.
        if (targetId > this.highestTargetId) {
            this.highestTargetId = targetId;
        }
        long sequenceNumber = targetData.sequenceNumber;
        // Tracked the same way: sequence numbers 10, then 4, leave 10.
        if (sequenceNumber > this.highestSequenceNumber) {
            this.highestSequenceNumber = sequenceNumber;
        }
    }
}
