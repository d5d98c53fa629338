// Stand-in for Firestore's local.Persistence (the base class of MemoryPersistence).
package app.persistence;

import app.auth.User;
import app.cache.IndexManager;
import app.cache.IndexStore;
import app.cache.MutationQueue;
import app.cache.QueryCache;
import app.cache.ReferenceDelegate;
import app.cache.RemoteDocumentCache;
import app.cache.TargetCache;
import app.function.Supplier;

public abstract class Persistence {
    public Persistence(int kind) {
    }

    public abstract boolean isStarted();

    public abstract Object runTransaction(String action, Supplier operation);

    public abstract void runVoidTransaction(String action, Runnable operation);

    public abstract void start();

    public abstract MutationQueue getMutationQueue(User user);

    public abstract ReferenceDelegate getReferenceDelegate(User user);

    public abstract RemoteDocumentCache getRemoteDocumentCache(User user, ReferenceDelegate referenceDelegate);

    public abstract QueryCache newQueryCache();

    public abstract IndexManager getIndexManager();

    public abstract IndexStore getIndexStore();

    public abstract TargetCache getTargetCache();
}
