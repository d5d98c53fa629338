// Stand-in for Firestore's RemoteDocumentCache interface.
package app.cache;

public interface RemoteDocumentCache {
}
