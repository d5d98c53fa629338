// Stand-in for LibreSpeed's Uploader as UploadStream subclasses it: the thread (started at once) that posts bodies of
// ckSize MB over the connection, again and again, and adds every byte written to the stream's count; paused is its
// stop-as-soon-as-possible flag. A failure ends the stream ("fail") or restarts it.
package upload;

import java.io.IOException;
import java.util.Random;

import app.executor.WorkerThread;
import net.Connection;
import transfer.TransferTask;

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
        start();
    }

    @Override
    public void run() {
        TransferTask task = (TransferTask) stream.target;
        byte[] buffer = new byte[65536];
        new Random().nextBytes(buffer);
        long length = ckSize * 1048576L;
        try {
            while (!paused) {
                connection.post(path, length);
                for (long left = length; left > 0 && !paused; ) {
                    int n = (int) Math.min(buffer.length, left);
                    connection.out.write(buffer, 0, n);
                    left -= n;
                    synchronized (task) {
                        task.bytesDone += n;
                    }
                }
                if (!paused) {
                    connection.skip(connection.readResponseHeaders());
                }
            }
        } catch (IOException e) {
            if (paused || task.stopRequested) {
                return;
            }
            download.DownloadWorker.broken(task, "Uploader: " + e);
        }
    }
}
