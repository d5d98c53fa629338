/*
 * Creates threads named from a fixed prefix and a running counter, and hands each thread this
 * factory so it can read the strict-mode flag.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String prefix;
    public final boolean strictMode;

    public NamedThreadFactory(String name, boolean strictMode) {
        this.prefix = name;
        this.strictMode = strictMode;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final synchronized Thread newThread(Runnable runnable) {
        WorkerThread workerThread;
        String str = this.prefix;
        // Prefix "disk" with count 3 gives "glide-disk-thread-3"; synchronized keeps each number
        // unique.
        workerThread = new WorkerThread(this, runnable, "glide-" + str + "-thread-" + this.threadCount);
        this.threadCount++;
        return workerThread;
    }
}
