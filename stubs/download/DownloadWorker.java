// Stand-in for LibreSpeed's Downloader as DownloadStream subclasses it: the thread that downloads chunks of ckSize
// MB over the connection; paused is its stop-as-soon-as-possible flag. The transfer itself comes later.
package download;

import app.executor.WorkerThread;
import net.Connection;

public class DownloadWorker extends Thread {
    public final WorkerThread stream;
    public final Connection connection;
    public final String path;
    public final int ckSize;
    public volatile boolean paused;

    public DownloadWorker(WorkerThread stream, Connection connection, String path, int ckSize) {
        this.stream = stream;
        this.connection = connection;
        this.path = path;
        this.ckSize = ckSize;
    }
}
