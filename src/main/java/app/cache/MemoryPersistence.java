/*
 * Keeps all persistence state in memory. One target cache, one index store and one LRU reference
 * delegate are shared by every caller. Mutation queues and remote document caches are created
 * lazily for each User and reused on later calls. Transactions only bracket the operation with
 * startTransaction and commitTransaction on indexManager, which is public and must be assigned
 * before any transaction runs.
 */
package app.cache;

import app.auth.User;
import app.check.Preconditions;
import app.data.MemoryIndexStore;
import app.function.Supplier;
import delegates.LruDelegate;
import model.ResourcePath;
import app.persistence.Persistence;
import app.picker.MemoryOverlayMigrationManager;

import com.google.protobuf.ByteString;

import java.util.HashMap;

public final class MemoryPersistence extends Persistence {
    public IndexManager indexManager;
    public boolean started;
    public final MemoryTargetCache targetCache;
    public final MemoryIndexStore indexStore = new MemoryIndexStore(2);
    public final LruDelegate lruDelegate = new LruDelegate(1);
    public final HashMap mutationQueues = new HashMap();
    public final HashMap remoteDocumentCaches = new HashMap();

    public MemoryPersistence() {
        super(0);
        ByteString empty = ByteString.EMPTY;
        this.targetCache = new MemoryTargetCache(this);
        // The index store starts at the empty resource path.
        this.indexStore.path = ResourcePath.EMPTY;
    }

    @Override
    public final boolean isStarted() {
        return this.started;
    }

    @Override
    public final Object runTransaction(String action, Supplier operation) {
        this.indexManager.startTransaction();
        // commitTransaction runs in finally, so the index manager's transaction is closed even
        // when the operation throws; the exception still reaches the caller.
        try {
            return operation.get();
        } finally {
            this.indexManager.commitTransaction();
        }
    }

    @Override
    public final void runVoidTransaction(String action, Runnable operation) {
        this.indexManager.startTransaction();
        try {
            operation.run();
        } finally {
            this.indexManager.commitTransaction();
        }
    }

    @Override
    public final void start() {
        // A second call fails this check; started is set only after the check passes.
        Preconditions.checkState(!this.started, "MemoryPersistence double-started!");
        this.started = true;
    }

    @Override
    public final MutationQueue getMutationQueue(User user) {
        HashMap byUser = this.mutationQueues;
        MemoryMutationQueue queue = (MemoryMutationQueue) byUser.get(user);
        // The first request for a user creates and stores its queue, and later requests return
        // that same instance. Users are matched by equals and hashCode as HashMap keys.
        if (queue == null) {
            queue = new MemoryMutationQueue();
            byUser.put(user, queue);
        }
        return queue;
    }

    @Override
    public final ReferenceDelegate getReferenceDelegate(User user) {
        // Every user shares the same delegate; the user argument is not used.
        return this.lruDelegate;
    }

    @Override
    public final RemoteDocumentCache getRemoteDocumentCache(User user, final ReferenceDelegate referenceDelegate) {
        HashMap byUser = this.remoteDocumentCaches;
        MemoryRemoteDocumentCache perUser = (MemoryRemoteDocumentCache) byUser.get(user);
        if (perUser == null) {
            // Created on a user's first request and reused afterwards, like the mutation queues;
            // the referenceDelegate argument is not used.
            perUser = new MemoryRemoteDocumentCache(this);
            byUser.put(user, perUser);
        }
        return perUser;
    }

    @Override
    public final QueryCache newQueryCache() {
        // Each call returns a new instance; nothing is cached.
        return new MemoryOverlayMigrationManager();
    }

    @Override
    public final IndexManager getIndexManager() {
        return this.indexManager;
    }

    @Override
    public final IndexStore getIndexStore() {
        return this.indexStore;
    }

    @Override
    public final TargetCache getTargetCache() {
        return this.targetCache;
    }
}
