// Stand-in for Firestore's ThrottledForwardingExecutor (its slot semaphore).
package async;

import java.util.concurrent.Semaphore;

public class DelayedExecutor {
    public Semaphore semaphore;
}
