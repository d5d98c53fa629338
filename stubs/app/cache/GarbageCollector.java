// Stand-in for Firestore's LruGarbageCollector.
package app.cache;

public class GarbageCollector {
    public GarbageCollector(DiskLruCacheWrapper delegate, SequenceCounter params) {
    }
}
