// Stand-in for LibreSpeed's PingStream: label = server URL, path = ping path, chunkSize/bufferSize/priority/retries =
// connect timeout, socket timeout, receive and send buffers, state = error handling mode ("fail", "attempt-restart",
// "must-restart"). fail() is the speed-test worker's error handler; the worker hears each round trip (onPong, in
// nanoseconds) and the end of the pings (onDone).
package transfer;

import app.executor.WorkerThread;
import listener.ErrorListener;
import net.Connection;
import ping.PingWorker;

public abstract class PingTask {
    public String label;
    public String path;
    public int pingCount;
    public String state;
    public int chunkSize;
    public int bufferSize;
    public int priority;
    public int retries;
    public ErrorListener callback;
    public Connection stream;
    public PingWorker worker;

    public void restart() {
        new WorkerThread(this, 2).start();
    }

    public abstract void fail();

    public abstract void onPong(long nanos);

    public abstract void onDone();
}
