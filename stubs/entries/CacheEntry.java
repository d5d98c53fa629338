// Stand-in for Glide's DiskLruCache.Value (the entry's files).
package entries;

import java.io.File;

public class CacheEntry {
    public File[] files;
}
