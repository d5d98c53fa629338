// Stand-in for a second semaphore-throttled Firestore executor (its slot semaphore).
package async;

import java.util.concurrent.Semaphore;

public class TaskExecutor {
    public Semaphore semaphore;
}
