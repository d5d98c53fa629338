// Stand-in for Firestore's TargetCache interface (the methods MemoryTargetCache implements).
package app.cache;

import app.collection.SortedSet;
import model.SnapshotVersion;
import query.Target;

public interface TargetCache {
    QueryData getTargetData(Target query);

    void addReferences(SortedSet keys, int targetId);

    void removeReferences(SortedSet keys, int targetId);

    int getHighestTargetId();

    SortedSet getReferencedKeys(int targetId);

    SnapshotVersion getLastRemoteSnapshotVersion();

    void addTargetData(QueryData targetData);

    void setLastRemoteSnapshotVersion(SnapshotVersion lastRemoteSnapshotVersion);

    void putTargetData(QueryData targetData);
}
