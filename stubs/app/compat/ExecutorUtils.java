// Stand-in for the R8 backport of ExecutorService.close(): shut down and wait for the tasks to end.
package app.compat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {
    public static void shutdown(ExecutorService service) {
        service.shutdown();
        boolean interrupted = false;
        while (!service.isTerminated()) {
            try {
                service.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    service.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
