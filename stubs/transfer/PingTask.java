// Stand-in for LibreSpeed's PingStream: server = server URL, path = ping path, then the connection's timeouts and
// buffers and the error handling mode ("fail", "attempt-restart", "must-restart"). fail() is the speed-test worker's
// error handler; the worker hears each round trip (onPong, in nanoseconds) and the end of the pings (onDone).
package transfer;

import app.executor.WorkerThread;
import listener.ErrorListener;
import net.Connection;
import ping.PingWorker;

public abstract class PingTask {
    public String server;
    public String path;
    public int pingCount;
    public String errorHandling;
    public int connectTimeout;
    public int soTimeout;
    public int recvBuffer;
    public int sendBuffer;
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
