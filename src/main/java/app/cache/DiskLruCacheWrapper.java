/*
 * Implements three separate roles over one set of loosely typed fields, and the constructor used
 * decides which methods work. With a directory it is a disk file cache: each put is serialised per
 * key and written only if no entry exists, and each get returns the entry's first file. With a
 * database and counter it stamps target rows with a transaction sequence number taken from the
 * counter. With a runnable scheduler it posts delayed runnables keyed by token and can cancel
 * them.
 */
package app.cache;

import android.os.Handler;
import android.util.Log;

import checks.Checks;
import app.data.ReferenceSet;
import app.data.MemoryIndexStore;
import disk.DiskStore;
import encoding.PathEncoder;
import entries.CacheEntry;
import load.CacheKey;
import load.EncodeOptions;
import load.FileEncoder;
import model.DocumentKey;
import delegates.LruDelegate;
import kotlin.jvm.internal.Intrinsics;
import storage.FileCache;
import storage.KeyLock;
import androidx.work.impl.StartStopToken;
import listeners.TaskCompleteListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Disk cache wrapper that aborts incomplete edits. Depending on the constructor used it also acts as
 * a sequence-number based reference delegate or as a scheduler of delayed runnables.
 */
public final class DiskLruCacheWrapper implements IndexManager, FileCache {
    private static final String TAG = "DiskLruCacheWrapper";
    /**
     * Holds the MemoryIndexStore, the BuildTaskRunner database or the TaskCompleteListener
     * scheduler, depending on the constructor.
     */
    public final Object delegate;
    public final Object lock;
    public Object directory;
    /**
     * Is passed to DiskStore.open in the cache role, is the current transaction number (-1 when
     * none is open) in the sequence role, and is the post delay in the scheduler role.
     */
    public long sequence;
    /**
     * Is lazily filled with the DiskStore in the cache role, holds the token-to-runnable map in
     * the scheduler role, and is replaced by setOwner.
     */
    public Object cache;

    public DiskLruCacheWrapper(File directory) {
        lock = new ReferenceSet(9);
        this.directory = directory;
        sequence = 262144000L;
        delegate = new MemoryIndexStore(9);
    }

    public DiskLruCacheWrapper(BuildTaskRunner appDatabase, SequenceCounter counter) {
        // Starting at -1 means no transaction is open, so startTransaction must be called before
        // any sequence number is read.
        sequence = -1;
        delegate = appDatabase;
        directory = counter;
        lock = new GarbageCollector(this,counter);
    }

    public DiskLruCacheWrapper(TaskCompleteListener handler, ReferenceSet runner) {
        Intrinsics.checkNotNullParameter(handler, "runnableScheduler");
        // 90 minutes converts to 5,400,000 ms, which becomes the delay for every scheduleDelayed
        // post.
        long f = TimeUnit.MINUTES.toMillis(90);
        this.delegate = handler;
        this.directory = runner;
        this.sequence = f;
        this.lock = new Object();
        this.cache = new LinkedHashMap();
    }

    @Override
    public void onTargetAdded(DocumentKey target) {
        // All four target events write the same row. Each needs an open transaction, because
        // insertDocumentTarget reads the sequence number.
        insertDocumentTarget(target);
    }

    @Override
    public void onTargetRemoved(DocumentKey target) {
        insertDocumentTarget(target);
    }

    @Override
    public void onTargetUpdated(DocumentKey target) {
        insertDocumentTarget(target);
    }

    @Override
    public void onTargetReset(DocumentKey target) {
        insertDocumentTarget(target);
    }

    @Override
    public File getFile(CacheKey key) {
        MemoryIndexStore memoryIndexStore = (MemoryIndexStore) delegate;
        String safeKey = memoryIndexStore.getSafeKey(key);

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        // Stays null when the key has no entry or when opening or reading the cache throws
        // IOException, so a null return covers both a miss and a failure.
        File result = null;
        try {
            DiskStore diskCache = getDiskCache();
            CacheEntry value = diskCache.get(safeKey);
            if (value != null) {
                result = value.files[0];
            }
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to get from disk cache", e);
            }
        }
        return result;
    }

    @Override
    public void put(CacheKey key, DataWriter target) {
        MemoryIndexStore memoryIndexStore = (MemoryIndexStore) delegate;
        String safeKey = memoryIndexStore.getSafeKey(key);
        // Puts for the same key block each other, so at most one write per key is in progress.

        ReferenceSet runner = (ReferenceSet) lock;
        KeyLock blocker = null;
        // The map lookup and the holders count are guarded by the ReferenceSet monitor, but the
        // blocking lock call comes after the monitor is released. A put on one key therefore never
        // stalls puts on other keys.
        synchronized (runner) {
            blocker = ((HashMap<String,KeyLock>)runner.locks).get(safeKey);
            if (blocker == null) {
                LruDelegate runner2 = (LruDelegate) runner.pool;

                blocker = runner2.obtain();

                ((HashMap<String,KeyLock>)runner.locks).put(safeKey, blocker);
            }

            blocker.holders++;
        }

        blocker.lock.lock();
        try {

            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Put: Obtained: " + safeKey + " for for Key: " + key);
            }

            try {
                // Only the first put for a key is written; an existing entry is left as it is.
                DiskStore diskCache = getDiskCache();

                CacheEntry current = diskCache.get(safeKey);
                CacheEditor diskCacheEditor = null;
                if (current == null) {
                    diskCacheEditor = diskCache.edit(safeKey);
                    // A null editor here means another edit on the key is still open, which the
                    // per-key lock should prevent. The IllegalStateException is not an
                    // IOException, so it propagates to the caller.
                    if (diskCacheEditor == null) {
                        throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                    } else {
                        try {
                            File file = diskCacheEditor.getFile();
                            FileEncoder writer = (FileEncoder) target.encoder;
                            // The edit is completed and marked committed only when the encoder
                            // reports success. A false result leaves committed unset, so the
                            // finally block aborts the partial file.
                            if (writer.encode(target.data, file, (EncodeOptions) target.options)) {
                                DiskStore.completeEdit((DiskStore) diskCacheEditor.cache, diskCacheEditor, true);
                                diskCacheEditor.committed = true;
                            }
                        } finally {
                            if (!diskCacheEditor.committed) {
                                try {
                                    diskCacheEditor.abort();
                                } catch (IOException e) {
                                    // Failures while aborting are ignored.
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Log.w(TAG, "Unable to put to disk cache", e);
                }
            }

        } finally {
            ((ReferenceSet)lock).release(safeKey);
        }
    }

    public void cancelScheduled(StartStopToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Runnable runnable;
        // The map is changed under the lock, but the handler call runs outside it. A token that
        // was never scheduled or was already cancelled yields null and is skipped.
        synchronized (lock) {
            runnable = (Runnable) ((LinkedHashMap) cache).remove(token);
        }
        if (runnable != null) {
            ((Handler) ((TaskCompleteListener) delegate).handler).removeCallbacks(runnable);
        }
    }

    public void scheduleDelayed(StartStopToken token) {
        DispatchRunnable runnable = new DispatchRunnable(26,this,token);

        // Scheduling again with the same token replaces the stored runnable, so cancelScheduled
        // removes only the latest one.
        synchronized (lock) {
            Runnable previous = (Runnable) ((LinkedHashMap) cache).put(token, runnable);
        }
        TaskCompleteListener handler = (TaskCompleteListener) delegate;
        long delay = sequence;
        ((Handler) ((TaskCompleteListener) handler).handler).postDelayed(runnable, delay);
    }

    /**
     * Get the disk cache, opening it on first use.
     */
    public synchronized DiskStore getDiskCache() throws IOException {
        if (cache == null) {
            cache = DiskStore.open((File)directory,sequence);
        }
        return (DiskStore)cache;
    }

    @Override
    public void addSequence(QueryData targetData) {
        // Throws through getSequenceNumber unless startTransaction ran first.
        targetData = targetData.withSequenceNumber(getSequenceNumber());
        ((BuildTaskRunner)delegate).targetCache.putTargetData(targetData);
    }

    @Override
    public void setOwner(ReferenceSet owner) {
        this.cache = owner;
    }

    public void insertDocumentTarget(DocumentKey target) {
        String encodedPath = PathEncoder.encode(target.path);
        BuildTaskRunner builder = (BuildTaskRunner) delegate;
        // Every row is written with target_id 0. INSERT OR REPLACE overwrites an existing row with
        // the same key instead of failing.
        builder.execute("INSERT OR REPLACE INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)",
                encodedPath,
                getSequenceNumber());
    }
    @Override
    public long getSequenceNumber() {
        Checks.verify(sequence != -1, "Attempting to get a sequence number outside of a transaction");
        return sequence;
    }

    /** Starts the transaction that all operations here will be performed in. */
    @Override
    public void startTransaction() {
        Checks.verify(sequence == -1, "Starting a transaction without committing the previous one");
        SequenceCounter counter = (SequenceCounter)directory;
        // Pre-increments the shared counter, so each transaction gets a fresh number. For example,
        // a counter at 41 yields sequence 42, and getSequenceNumber returns 42 until commit.
        sequence = ++counter.value;
    }

    @Override
    public void commitTransaction() {
        Checks.verify(sequence != -1, "Committing a transaction without having started one");
        // Resetting to -1 makes a later getSequenceNumber fail and lets the next startTransaction
        // pass its check.
        sequence = -1;
    }

}
