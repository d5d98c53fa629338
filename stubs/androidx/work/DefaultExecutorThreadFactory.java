// Stand-in for WorkManager's default-executor thread factory (ConfigurationKt's, not public).
package androidx.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultExecutorThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger count = new AtomicInteger();

    public DefaultExecutorThreadFactory(boolean taskExecutor) {
        prefix = taskExecutor ? "WM.task-" : "androidx.work-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + count.incrementAndGet());
    }
}
