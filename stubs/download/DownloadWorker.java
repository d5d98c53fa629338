// Stand-in for LibreSpeed's Downloader as DownloadStream subclasses it: the thread (started at once) that asks the
// server for chunks of ckSize MB over the connection, again and again, and adds every byte read to the stream's
// count; paused is its stop-as-soon-as-possible flag. A failure ends the stream ("fail") or restarts it.
package download;

import java.io.EOFException;
import java.io.IOException;

import app.executor.WorkerThread;
import net.Connection;
import transfer.TransferTask;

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
        start();
    }

    @Override
    public void run() {
        TransferTask task = (TransferTask) stream.target;
        String request = path + (path.contains("?") ? "&" : "?") + "ckSize=" + ckSize;
        byte[] buffer = new byte[65536];
        try {
            while (!paused) {
                connection.get(request);
                long left = connection.readResponseHeaders();
                while (left > 0 && !paused) {
                    int n = connection.in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) {
                        throw new EOFException();
                    }
                    left -= n;
                    synchronized (task) {
                        task.bytesDone += n;
                    }
                }
            }
        } catch (IOException e) {
            if (paused || task.stopRequested) {
                return;
            }
            broken(task, "Downloader: " + e);
        }
    }

    /** A broken stream: reported, then ended ("fail") or restarted with its bytes so far kept. */
    public static void broken(TransferTask task, String error) {
        if (task.callback != null) {
            task.callback.onError(error);
        }
        if ("fail".equals(task.errorHandling)) {
            task.fail();
            return;
        }
        synchronized (task) {
            task.lastProgress += task.bytesDone;
        }
        task.startWorker();
    }
}
