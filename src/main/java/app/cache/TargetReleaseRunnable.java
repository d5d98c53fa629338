/*
 * Runs one of three actions, chosen by kind, each taking one object and one integer. Kind 0
 * releases a SyncEngine target: it drops the target's document references, reports each dropped
 * key and then the released target data to the index manager, and removes the target from both
 * lookup maps. Kind 1 reports a font retrieval failure, and any other kind settles a side sheet,
 * passing the integer on as the failure reason or the settling state.
 */
package app.cache;

import android.util.SparseArray;
import android.view.View;

import sidesheet.SideSheetBehavior;

import checks.Assert;
import collection.SetIterator;
import androidx.core.content.res.ResourcesCompat;
import model.DocumentKey;
import app.persistence.Persistence;

import java.util.Iterator;

public final class TargetReleaseRunnable implements Runnable {
    public final int kind;
    public final Object arg1;

    public final int targetId;

    /**
     * The parameter order differs from the field order: the object comes first, the integer
     * second, and kind last.
     */
    public TargetReleaseRunnable(Object arg1, int num, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        targetId = num;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int targetId = this.targetId;
        Object argument = this.arg1;

        switch (kind) {
            case 0: {
                SyncEngine syncEngine = (SyncEngine) argument;
                Persistence persistence = syncEngine.persistence;

                SparseArray queryDataByTarget = syncEngine.queryDataByTarget;
                QueryData queryData = (QueryData) queryDataByTarget.get(targetId);
                // Releasing an id that was never registered is an assertion failure.
                Assert.check(queryData != null, "Tried to release nonexistent target: %s", targetId);

                Iterator iterator = syncEngine.viewReferences.removeReferencesFor(targetId).iterator();
                while (true) {
                    SetIterator keys = (SetIterator) iterator;
                    if (!((Iterator) keys.delegate).hasNext()) {
                        break;
                    }
                    DocumentKey key = (DocumentKey) keys.next();
                    // Every key whose reference to this target was just removed is reported before
                    // the target data goes to addSequence and the target is forgotten.
                    persistence.getIndexManager().onTargetRemoved(key);
                }
                persistence.getIndexManager().addSequence(queryData);
                queryDataByTarget.remove(targetId);
                // targetIds is keyed by the target itself rather than by its id, so both maps are
                // cleared for this target.
                syncEngine.targetIds.remove(queryData.target);
                break;
            }
            case 1: {
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) argument;
                fontCallback.onFontRetrievalFailed(targetId);
                break;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) argument;

                View view = (View) behavior.viewRef.get();
                // The view reference can be empty, in which case nothing is settled.
                if (view != null) {
                    behavior.startSettling(view, false, targetId);
                    break;
                }
                break;
            }
        }
    }
}
