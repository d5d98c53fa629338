// Stand-in for LibreSpeed's Uploader as UploadStream subclasses it: the thread that uploads chunks of ckSize MB over
// the connection; paused is its stop-as-soon-as-possible flag. The transfer itself comes later.
package upload;

import app.executor.WorkerThread;
import net.Connection;

public class UploadWorker extends Thread {
    public final WorkerThread stream;
    public final Connection connection;
    public final String path;
    public final int ckSize;
    public volatile boolean paused;

    public UploadWorker(WorkerThread stream, Connection connection, String path, int ckSize) {
        this.stream = stream;
        this.connection = connection;
        this.path = path;
        this.ckSize = ckSize;
    }
}
