// Stand-in for Firestore's LocalStore (the local view of targets, references and the target cache).
package app.cache;

import android.util.SparseArray;

import app.data.ReferenceSet;
import app.persistence.Persistence;
import ids.TargetIdGenerator;

import java.util.Map;

public class SyncEngine {
    public MutationQueue protoSink;
    public SparseArray queryDataByTarget;
    public ReferenceSet viewReferences;
    public Persistence persistence;
    public TargetCache targetCache;
    public TargetIdGenerator targetIdGenerator;
    public Map targetIds;

    public static boolean shouldPersist(QueryData oldData, QueryData newData, Object change) {
        return false;
    }
}
