// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (a per-key lock and its holder count).
package storage;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int holders;
}
