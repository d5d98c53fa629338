/*
 * Counts whole seconds since start() by scheduling a kind-0 TaskRunner at a fixed one-second rate,
 * with the first run immediate. Each tick derives elapsed time from startTime and reports it to
 * listener. start() stops any running schedule first, so a restart resets the count to zero.
 */
package app.ads;

import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TickTimer {
    public Object executor;
    public Object tickFuture;
    public Object listener;
    public long startTime;
    public boolean running;

    public TickTimer() {
        this.executor = Executors.newScheduledThreadPool(5);
        this.startTime = 0L;
        this.listener = null;
    }

    public void start() {
        stop();
        this.startTime = SystemClock.uptimeMillis();
        this.running = true;
        this.tickFuture = ((ScheduledExecutorService) this.executor).scheduleAtFixedRate(new TaskRunner(this, 0), 0L, 1L, TimeUnit.SECONDS);
    }

    public void stop() {
        if (this.running) {
            try {
                ((ScheduledFuture) this.tickFuture).cancel(false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.running = false;
        }
    }

    public TickTimer(int i) {
    }
}
