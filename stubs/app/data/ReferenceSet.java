// Stand-in for an R8-merged class: Firestore's ReferenceSet (byKey/byTarget), Glide's DiskCacheWriteLocker (locks, pool, release) and WorkManager's WorkLauncherImpl (stopWork).
package app.data;

import androidx.work.impl.StartStopToken;

import app.collection.SortedSet;
import model.DocumentKey;

import java.util.HashMap;

public class ReferenceSet {
    public final int kind;
    public Object byKey;
    public Object byTarget;
    public HashMap locks;
    public Object pool;

    public ReferenceSet(int kind) {
        this.kind = kind;
    }

    public void release(String key) {
    }

    public boolean containsKey(DocumentKey key) {
        return false;
    }

    public SortedSet forTarget(int targetId) {
        return null;
    }

    public SortedSet removeReferencesFor(int targetId) {
        return null;
    }

    public void stopWork(StartStopToken token, int reason) {
    }
}
