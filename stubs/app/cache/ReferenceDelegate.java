// Stand-in for the per-user index manager type Firestore's MemoryPersistence hands out (MemoryIndexManager).
package app.cache;

public interface ReferenceDelegate {
}
