// Stand-in for Glide's disklrucache.DiskLruCache (open, get, edit, completeEdit).
package disk;

import app.cache.CacheEditor;
import entries.CacheEntry;

import java.io.File;
import java.io.IOException;

public class DiskStore {
    public static DiskStore open(File directory, long maxSize) throws IOException {
        return new DiskStore();
    }

    /**
     * get and edit always return null here, unlike Glide.
     */
    public CacheEntry get(String key) throws IOException {
        return null;
    }

    public CacheEditor edit(String key) throws IOException {
        return null;
    }

    public static void completeEdit(DiskStore cache, CacheEditor editor, boolean success) throws IOException {
    }
}
