// Stand-in for Glide's DiskLruCache.Editor (one pending write of a cache entry).
package app.cache;

import java.io.File;
import java.io.IOException;

public class CacheEditor {
    public Object cache;
    public boolean committed;

    public File getFile() {
        return null;
    }

    public void abort() throws IOException {
    }
}
