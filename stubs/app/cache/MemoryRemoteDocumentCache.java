// Stand-in for Firestore's MemoryRemoteDocumentCache.
package app.cache;

public class MemoryRemoteDocumentCache implements RemoteDocumentCache {
    public MemoryRemoteDocumentCache(MemoryPersistence persistence) {
    }
}
