// Stand-in for Glide's engine.cache.DiskCache (get and put).
package storage;

import app.cache.DataWriter;
import load.CacheKey;

import java.io.File;

public interface FileCache {
    File getFile(CacheKey key);

    void put(CacheKey key, DataWriter writer);
}
