// Stand-in for an R8-merged class: Glide's SafeKeyGenerator (kind 9), a Firestore memory index (kind 2) and the holder a Crashlytics start-up continuation reads its report manager from.
package app.data;

import app.cache.IndexStore;
import load.CacheKey;
import model.ResourcePath;

public class MemoryIndexStore extends IndexStore {
    public final int kind;
    public ResourcePath path;
    public Object reportManager;

    public MemoryIndexStore(int kind) {
        this.kind = kind;
    }

    public String getSafeKey(CacheKey key) {
        return String.valueOf(key);
    }
}
