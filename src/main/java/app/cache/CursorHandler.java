/*
 * Acts as a callback whose behaviour is fixed by kind at construction. With kind 0, each database
 * cursor row describing a field index becomes a FieldIndex that is added to the IndexStore in
 * arg1, with per-index state looked up in the map in arg2. Any other kind takes a NetworkStatus
 * and enqueues a DispatchRunnable of kind 15 on the AsyncQueue in arg2, which re-checks
 * reachability for the RemoteStore in arg1.
 */
package app.cache;

import android.database.Cursor;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;

import async.AsyncQueue;
import async.Consumer;
import checks.Assert;
import model.FieldIndex;
import model.IndexState;
import proto.IndexProto;
import remote.NetworkStatus;
import remote.RemoteStore;
import listeners.TaskCompleteListener;

public final class CursorHandler implements Consumer {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public CursorHandler(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                IndexStore store = (IndexStore) arg1;
                HashMap hashMap = (HashMap) arg2;
                Cursor cursor = (Cursor) obj;

                try {
                    // Column positions are fixed by the query that produced the cursor: 0 holds
                    // the index id, 1 the string passed to FieldIndex, and 2 the serialized
                    // IndexProto.
                    int indexId = cursor.getInt(0);
                    String string = cursor.getString(1);
                    TaskCompleteListener taskCompleteListener = store.serializer;
                    IndexProto proto = IndexProto.parseFrom(cursor.getBlob(2));

                    taskCompleteListener.getClass();
                    // Segments are decoded from the parsed proto through the store's serializer
                    // class before the FieldIndex is built.
                    ArrayList segments = TaskCompleteListener.decodeSegments(proto);
                    // An id with no entry in the map falls back to FieldIndex.INITIAL_STATE; for
                    // example, a map holding only id 7 gives a row with id 9 the initial state.
                    IndexState indexState = hashMap.containsKey(Integer.valueOf(indexId)) ? (IndexState) hashMap.get(Integer.valueOf(indexId)) : FieldIndex.INITIAL_STATE;
                    store.addIndex(new FieldIndex(indexId, string, segments, indexState));
                } catch (InvalidProtocolBufferException e) {
                    // A blob that cannot be parsed is treated as an assertion failure, so the row
                    // is never silently skipped.
                    Assert.fail("Failed to decode index: " + e);
                    throw null;
                }
                break;
            }
            default: {
                RemoteStore remoteStore = (RemoteStore) arg1;
                AsyncQueue asyncQueue = (AsyncQueue) arg2;
                NetworkStatus networkStatus = (NetworkStatus) obj;

                // The reachability check is not done inside this callback; it runs later, when the
                // queue executes DispatchRunnable case 15.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(15, remoteStore, networkStatus);
                asyncQueue.enqueue(dispatchRunnable);
                break;
            }
        }
    }
}
