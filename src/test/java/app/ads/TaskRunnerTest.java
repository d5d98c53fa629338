/*
 * Checks that a thread running TaskRunner kind 3 over a ReferenceCleaner ends after it is
 * interrupted.
 */
package app.ads;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.ReferenceQueue;

import app.refs.ReferenceCleaner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void referenceCleanerThreadEndsWhenInterrupted() throws InterruptedException {
        ReferenceCleaner cleaner = new ReferenceCleaner();
        // A new queue is empty, so nothing is ever ready for the runner, and only the interrupt
        // can explain the thread ending.
        cleaner.queue = new ReferenceQueue<>();
        Thread thread = new Thread(new TaskRunner(cleaner, 3));
        thread.start();
        thread.interrupt();
        // join waits at most 2000 ms, so a thread that ignores the interrupt fails the assertion
        // instead of hanging the test.
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
