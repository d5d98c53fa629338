// Stand-in for LibreSpeed's Pinger as PingStream subclasses it: the thread that pings over the connection; paused is
// its stop-as-soon-as-possible flag. The pinging itself comes later.
package ping;

import app.executor.WorkerThread;
import net.Connection;

public class PingWorker extends Thread {
    public final WorkerThread stream;
    public final Connection connection;
    public final String path;
    public volatile boolean paused;

    public PingWorker(WorkerThread stream, Connection connection, String path) {
        this.stream = stream;
        this.connection = connection;
        this.path = path;
    }
}
