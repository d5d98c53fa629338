/*
 * Handles one cursor row at a time, in one of two ways chosen by mode. Mode 0 collects each
 * distinct target id's decoded blob into a list. Any other mode deletes the rows of targets that
 * are absent from a SparseArray and counts the deletions.
 */
package app.cache;

import android.database.Cursor;
import android.util.SparseArray;

import async.Consumer;
import java.util.ArrayList;
import java.util.HashSet;

public final class CursorConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 takes the collecting branch, and every other value takes the
     * deleting branch.
     */
    public final int mode;
    public final Object first;
    public final Cloneable second;
    public final Object third;

    /**
     * The runtime types the arguments must have depend on i. For mode 0 they are BatchQueue,
     * HashSet and ArrayList; otherwise they are TargetStore, SparseArray and int[].
     */
    public CursorConsumer(Object object, Cloneable object2, Object object3, int i) {
        this.mode = i;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        Object third = this.third;
        Cloneable second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                BatchQueue owner = (BatchQueue)first;
                HashSet set = (HashSet)second;
                ArrayList list = (ArrayList)third;
                Cursor cursor = (Cursor)object;
                int targetId = cursor.getInt(0);
                // The set makes the first row for an id win. Later rows with the same id are
                // skipped, so their blobs are never decoded.
                if (!set.contains(Integer.valueOf(targetId))) {
                    set.add(Integer.valueOf(targetId));
                    byte[] bytes = cursor.getBlob(1);
                    list.add(owner.decodeBatch(targetId, bytes));
                }
                return;
            }
            default: {
                TargetStore state = (TargetStore) first;
                SparseArray array = (SparseArray) second;
                // A one-element array serves as a counter that the caller can read after
                // iteration, since accept returns nothing.
                int[] deleted = (int[]) third;
                Cursor cursor = (Cursor) object;
                int targetId = cursor.getInt(0);
                // Only ids with no entry in the array are deleted. For example, with ids 3 and 7
                // in the array, a row for id 5 is removed, deleted[0] goes from 0 to 1, and
                // targetCount drops by 1.
                if (array.get(targetId) == null) {
                    BuildTaskRunner runner = state.db;

                    // Document rows for the target are deleted before the target row itself.
                    runner.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
                    runner.execute("DELETE FROM targets WHERE target_id = ?", targetId);
                    state.targetCount -= 1L;
                    deleted[0] = deleted[0] + 1;
                }
                return;
            }
        }
    }
}
