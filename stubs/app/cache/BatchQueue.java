// Stand-in for Firestore's SQLiteMutationQueue (decodes a stored mutation batch).
package app.cache;

public class BatchQueue {
    public Object decodeBatch(int batchId, byte[] bytes) {
        return null;
    }
}
