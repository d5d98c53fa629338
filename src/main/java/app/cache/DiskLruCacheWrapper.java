package app.cache;

import android.os.Handler;
import android.util.Log;

import checks.Checks;
import data.KeyLockRegistry;
import app.data.MemoryIndexStore;
import disk.DiskStore;
import encoding.PathEncoder;
import entries.CacheEntry;
import load.CacheKey;
import load.EncodeOptions;
import load.FileEncoder;
import model.DocumentRef;
import pool.LruDelegate;
import runtime.KotlinUtils;
import storage.FileCache;
import storage.KeyLock;
import tokens.WorkToken;
import work.TaskCompleteListener;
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
    /**
     * The fields below hold different things depending on the constructor, so each method only
     * works on an instance built by the matching constructor.
     */
    private static final String TAG = "DiskLruCacheWrapper";
    public final Object delegate;
    public final Object lock;
    public Object directory;
    public long sequence;
    public Object cache;

    public DiskLruCacheWrapper(File directory) {
        lock = new KeyLockRegistry(9);
        this.directory = directory;
        // Passed to DiskStore.open in getDiskCache; it equals 250 * 1024 * 1024.
        sequence = 262144000L;
        delegate = new MemoryIndexStore(9);
    }

    public DiskLruCacheWrapper(BuildTaskRunner appDatabase, SequenceCounter user) {
        // A value of -1 means no transaction is open; getSequenceNumber, startTransaction and
        // commitTransaction check this.
        sequence = -1;
        delegate = appDatabase;
        lock = new GarbageCollector(this,user);
    }


    public DiskLruCacheWrapper(TaskCompleteListener handler, KeyLockRegistry runner) {
        KotlinUtils.checkNotNull(handler, "runnableScheduler");
        // This is 5,400,000 ms, the delay scheduleDelayed uses for every token.
        long f = TimeUnit.MINUTES.toMillis(90);
        this.delegate = handler;
        this.directory = runner;
        this.sequence = f;
        this.lock = new Object();
        this.cache = new LinkedHashMap();
    }

    @Override
    public void onTargetAdded(DocumentRef target) {
        // All four target callbacks write the same row with the current sequence number, so each
        // needs an open transaction.
        insertDocumentTarget(target);
    }

    @Override
    public void onTargetRemoved(DocumentRef target) {
        insertDocumentTarget(target);
    }

    @Override
    public void onTargetUpdated(DocumentRef target) {
        insertDocumentTarget(target);
    }

    @Override
    public void onTargetReset(DocumentRef target) {
        insertDocumentTarget(target);
    }

    @Override
    public File getFile(CacheKey key) {
        MemoryIndexStore memoryIndexStore = (MemoryIndexStore) delegate;
        String safeKey = memoryIndexStore.getSafeKey(key);

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        // Stays null both on a cache miss and when the disk cache throws IOException.
        File result = null;
        try {
            DiskStore diskCache = getDiskCache();
            CacheEntry value = diskCache.get(safeKey);
            if (value != null) {
                result = ((File[])value.files)[0];
            }
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to get from disk cache", e);
            }
        }
        return result;
    }


    @Override
    public void put2(CacheKey key, DataWriter target) {
        MemoryIndexStore memoryIndexStore = (MemoryIndexStore) delegate;
        String safeKey = memoryIndexStore.getSafeKey(key);
        // Puts for the same key block each other, so at most one write per key is in progress.

        KeyLockRegistry runner = (KeyLockRegistry) lock;
        KeyLock blocker = null;
        synchronized (runner) {
            blocker = ((HashMap<String,KeyLock>)runner.locks).get(safeKey);
            if (blocker == null) {
                LruDelegate runner2 = (LruDelegate) runner.pool;

                blocker = runner2.obtain();

                ((HashMap<String,KeyLock>)runner.locks).put(safeKey, blocker);
            }

            // The holder count is raised under the registry's monitor before waiting on the
            // per-key lock; every path then reaches release in the outer finally.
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
                    if (diskCacheEditor == null) {
                        // This is not an IOException, so it escapes the catch below after the key
                        // lock is released.
                        throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                    } else {
                        try {
                            File file = diskCacheEditor.getFile();
                            FileEncoder writer = (FileEncoder) target.encoder;
                            if (writer.encode(target.data, file, (EncodeOptions) target.options)) {
                                // committed is set only after completeEdit returns, so a throwing
                                // completeEdit or a false encode both lead to abort.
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
            ((KeyLockRegistry)lock).release(safeKey);
        }
    }

    public void cancelScheduled(WorkToken token) {
        KotlinUtils.checkNotNull(token, "token");
        Runnable runnable;
        synchronized (lock) {
            // The map is changed under the lock, but removeCallbacks runs outside it; a null
            // result means the token was never scheduled or was already removed.
            runnable = (Runnable) ((LinkedHashMap) cache).remove(token);
        }
        if (runnable != null) {
            ((Handler) ((TaskCompleteListener) delegate).handler).removeCallbacks(runnable);
        }
    }

    public void scheduleDelayed(WorkToken token) {

        DispatchRunnable runnable = new DispatchRunnable(26,this,token);

        synchronized (lock) {
            // The map keeps the latest runnable per token so cancelScheduled can find it and
            // remove its callback.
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
        // Synchronized so the store is opened once; if open throws, cache stays null and the next
        // call retries.
        if (cache == null) {
            cache = DiskStore.open((File)directory,sequence);
        }
        return (DiskStore)cache;
    }

    @Override
    public void addSequence(TargetData targetData) {
        // Stamps the target with the open transaction's number and fails when none is open.
        targetData = targetData.withSequenceNumber(getSequenceNumber());
        ((BuildTaskRunner)delegate).targetCache.updateTarget(targetData);
    }

    @Override
    public void setOwner(KeyLockRegistry owner) {
        this.cache = owner;
    }

    public void insertDocumentTarget(DocumentRef target) {
        String encodedPath = PathEncoder.encode(target.path);
        BuildTaskRunner builder = (BuildTaskRunner) delegate;
        // Every row is written with target_id 0 and the encoded path, not the raw path.
        builder.execute("INSERT OR REPLACE INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)",
                encodedPath,
                getSequenceNumber());
    }
    @Override
    public long getSequenceNumber() {
        // Fails when called outside startTransaction/commitTransaction.
        Checks.verify(sequence != -1, "Attempting to get a sequence number outside of a transaction");
        return sequence;
    }

    /** Starts the transaction that all operations here will be performed in. */
    @Override
    public void startTransaction() {
        // Transactions cannot nest; a second start before commit fails.
        Checks.verify(sequence == -1, "Starting a transaction without committing the previous one");
        SequenceCounter user = (SequenceCounter)directory;
        // The counter is incremented before use, so a counter at 5 gives this transaction 6.
        sequence = ++user.value;
    }

    @Override
    public void commitTransaction() {
        Checks.verify(sequence != -1, "Committing a transaction without having started one");
        sequence = -1;
    }

}
