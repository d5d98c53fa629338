package transfer;

import app.executor.WorkerThread;
import listener.ErrorListener;
import net.Connection;
import session.TransferSession;

public final class TransferTask {

    public final TransferSession session;
    public final String label;
    public final String path;
    public final int port;
    public final String destination;
    public final int chunkSize;
    public final int bufferSize;
    public final int priority;
    public final int retries;
    public final long startTime;
    public final ErrorListener callback;

    public final int kind; // 0 = download, otherwise upload
    public Connection stream;
    public long bytesDone;
    public long lastProgress;
    public boolean started;
    public Thread worker;

    /**
     * Both kind branches assign the same fields, so kind only changes behaviour in startWorker and
     * fail.
     */
    public TransferTask(TransferSession session, String label, String path, int port,
            String destination, int chunkSize, int bufferSize, int priority,
            int retries, ErrorListener callback, long now, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // upload
                this.session = session;
                this.startTime = now;
                this.stream = null;
                this.bytesDone = 0L;
                this.lastProgress = 0L;
                this.started = false;
                this.label = label;
                this.path = path;
                this.port = port;
                this.destination = destination;
                this.chunkSize = chunkSize;
                this.bufferSize = bufferSize;
                this.priority = priority;
                this.retries = retries;
                this.callback = callback;
                // Every field is set before this call, and Thread.start makes those writes visible
                // to the new thread; moving the call earlier would hand the worker a task with
                // unset fields.
                this.startWorker();
                break;
            default:
                // download
                this.session = session;
                this.startTime = now;
                this.stream = null;
                this.bytesDone = 0L;
                this.lastProgress = 0L;
                this.started = false;
                this.label = label;
                this.path = path;
                this.port = port;
                this.destination = destination;
                this.chunkSize = chunkSize;
                this.bufferSize = bufferSize;
                this.priority = priority;
                this.retries = retries;
                this.callback = callback;
                this.startWorker();
                break;
        }
    }

    // Starts the worker thread for this transfer; the second argument selects the worker's mode.
    public final void startWorker() {
        switch (this.kind) {
            // Only kind 0 runs as a download here; any other value takes the upload path with mode
            // 3.
            case 0:
                // download
                if (this.started) {
                    return;
                }
                Thread t = new WorkerThread(this, 1);
                t.start();
                break;
            default:
                // upload
                if (this.started) {
                    return;
                }
                Thread t2 = new WorkerThread(this, 3);
                t2.start();
                break;
        }
    }

    /**
     * Logs the failure, then releases and finishes the session for either kind.
     */
    public final void fail() {
        switch (this.kind) {
            case 0: {
                TransferSession s = this.session;
                // Assumes now was taken from System.currentTimeMillis; startTime 1000 and a
                // current time of 1250 log "took 250ms".
                long elapsed = System.currentTimeMillis() - this.startTime;
                s.logger.onError("Download: FAILED (took " + elapsed + "ms)");
                s.release();
                s.finish();
                break;
            }
            default: {
                TransferSession s = this.session;
                long elapsed = System.currentTimeMillis() - this.startTime;
                s.logger.onError("Upload: FAILED (took " + elapsed + "ms)");
                s.release();
                s.finish();
                break;
            }
        }
    }

}
