/*
 * Examines one cursor row per call, where each row names a document path. The row's
 * target_documents entry at target id 0 is deleted when the document is neither in the store's
 * ReferenceSet nor listed in document_mutations. Results reach the caller through the objects
 * given to the constructor: removedCounter[0] counts deletions, orphanKeys collects the deleted
 * keys, and resultKeys[0] holds the last path seen.
 */
package app.cache;

import android.database.Cursor;

import java.util.ArrayList;

import app.data.ReferenceSet;
import async.Consumer;
import codec.Settings2;
import model.DocumentKey;
import model.ResourcePath;

public final class OrphanDocumentCollector implements Consumer {
    public final DiskLruCacheWrapper store;
    /**
     * One-element arrays let this consumer update values across accept calls that the caller,
     * holding the same arrays, can read afterwards.
     */
    public final int[] removedCounter;
    public final ArrayList orphanKeys;
    public final ResourcePath[] resultKeys;

    public OrphanDocumentCollector(DiskLruCacheWrapper store, int[] removedCounter, ArrayList orphanKeys, ResourcePath[] resultKeys) {
        this.store = store;
        this.removedCounter = removedCounter;
        this.orphanKeys = orphanKeys;
        this.resultKeys = resultKeys;
    }

    @Override
    public final void accept(Object obj) {
        Cursor rows = (Cursor) obj;
        DiskLruCacheWrapper store = this.store;
        BuildTaskRunner db = (BuildTaskRunner) store.delegate;
        ResourcePath pathOfRow = Settings2.decodePath(rows.getString(0));
        DocumentKey key = new DocumentKey(pathOfRow);
        boolean containedInRemoteCache = ((ReferenceSet) store.cache).containsKey(key);
        // Starts as true so that a key found in the reference set is kept without any database
        // query.
        boolean containedInMutationQueue = true;
        ResourcePath path = key.path;
        if (!containedInRemoteCache) {
            SqlQuery query = db.query("SELECT 1 FROM document_mutations WHERE path = ?");
            query.bind(Settings2.encodePath(path));
            boolean hasMutation;

            Cursor cursor = query.run();
            try {
                // Any row in document_mutations for this path counts as a pending mutation and
                // keeps the document.
                hasMutation = cursor.moveToFirst();
            } catch (Throwable error) {
                // If reading the cursor fails, the cursor is still closed and any close failure is
                // attached as suppressed, so the original error is the one that propagates.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }

                throw error;
            }

            cursor.close();

            containedInMutationQueue = hasMutation;
        }

        if (!containedInMutationQueue) {
            // All three effects happen together, so the counter always equals the number of keys
            // added to orphanKeys by this consumer.
            ++this.removedCounter[0];
            this.orphanKeys.add(key);
            db.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", Settings2.encodePath(path));
        }

        // Set for every row, kept or deleted, so after the scan it holds the path of the last row
        // processed.
        this.resultKeys[0] = pathOfRow;
    }
}
