// Stand-in for LibreSpeed's Pinger as PingStream subclasses it: the thread (started at once) that sends the ping
// request over the connection until the stream's pingCount is used up, timing each round trip; paused is its
// stop-as-soon-as-possible flag. A failure ends the stream ("fail") or restarts it.
package ping;

import java.io.IOException;

import app.executor.WorkerThread;
import net.Connection;
import transfer.PingTask;

public class PingWorker extends Thread {
    public final WorkerThread stream;
    public final Connection connection;
    public final String path;
    public volatile boolean paused;

    public PingWorker(WorkerThread stream, Connection connection, String path) {
        this.stream = stream;
        this.connection = connection;
        this.path = path;
        start();
    }

    @Override
    public void run() {
        PingTask task = (PingTask) stream.target;
        try {
            while (!paused && task.pingCount > 0) {
                long sent = System.nanoTime();
                connection.get(path);
                connection.skip(connection.readResponseHeaders());
                long took = System.nanoTime() - sent;
                if (paused) {
                    return;
                }
                task.pingCount--;
                task.onPong(took);
            }
            if (!paused) {
                task.onDone();
            }
        } catch (IOException e) {
            if (paused || task.pingCount <= 0) {
                return;
            }
            if (task.callback != null) {
                task.callback.onError("Pinger: " + e);
            }
            if ("fail".equals(task.errorHandling)) {
                task.fail();
                return;
            }
            task.restart();
        }
    }
}
