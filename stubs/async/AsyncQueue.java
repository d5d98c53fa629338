// Stand-in for Firestore's util.AsyncQueue (enqueueAndForget).
package async;

public class AsyncQueue {
    public void enqueue(Runnable task) {
    }
}
