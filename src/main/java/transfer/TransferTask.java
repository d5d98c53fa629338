/*
 * Holds the settings and mutable progress of one transfer, either download or upload, and starts
 * its worker thread as soon as it is constructed. The constructor copies every argument into
 * fields, zeroes the progress counters and then calls startWorker. startWorker hands this task to
 * a new WorkerThread in a mode chosen by kind, unless a stop was requested. fail logs the elapsed
 * time through the session's logger, then releases and finishes the session.
 */
package transfer;

import app.executor.WorkerThread;
import listener.ErrorListener;
import net.Connection;
import session.TransferSession;

public final class TransferTask {

    public final TransferSession session;
    public final String server;
    public final String path;
    public final int ckSize;
    public final String errorHandling;
    public final int connectTimeout;
    public final int soTimeout;
    public final int recvBuffer;
    public final int sendBuffer;
    public final long startTime;
    public final ErrorListener callback;

    public final int kind; // 0 = download, otherwise upload
    /**
     * Mutable per-transfer state starts as no connection, zero bytes and no stop request; it is
     * public and non-final, so any holder of the task can change it.
     */
    public Connection stream;
    public long bytesDone;
    public long lastProgress;
    public boolean stopRequested;
    public Thread worker;

    public TransferTask(TransferSession session, String server, String path, int ckSize,
            String errorHandling, int connectTimeout, int soTimeout, int recvBuffer,
            int sendBuffer, ErrorListener callback, long now, int kind) {
        this.kind = kind;
        // Both branches assign the same values, and startWorker comes last, so every field is set
        // before the thread starts, and Thread.start makes those writes visible to it.
        switch (kind) {
            case 1:
                // upload
                this.session = session;
                this.startTime = now;
                this.stream = null;
                this.bytesDone = 0L;
                this.lastProgress = 0L;
                this.stopRequested = false;
                this.server = server;
                this.path = path;
                this.ckSize = ckSize;
                this.errorHandling = errorHandling;
                this.connectTimeout = connectTimeout;
                this.soTimeout = soTimeout;
                this.recvBuffer = recvBuffer;
                this.sendBuffer = sendBuffer;
                this.callback = callback;
                this.startWorker();
                break;
            default:
                // download
                this.session = session;
                this.startTime = now;
                this.stream = null;
                this.bytesDone = 0L;
                this.lastProgress = 0L;
                this.stopRequested = false;
                this.server = server;
                this.path = path;
                this.ckSize = ckSize;
                this.errorHandling = errorHandling;
                this.connectTimeout = connectTimeout;
                this.soTimeout = soTimeout;
                this.recvBuffer = recvBuffer;
                this.sendBuffer = sendBuffer;
                this.callback = callback;
                this.startWorker();
                break;
        }
    }

    // Starts the worker thread for this transfer; the second argument selects the worker's mode.
    public final void startWorker() {
        switch (this.kind) {
            case 0:
                // download
                if (this.stopRequested) {
                    return;
                }
                new WorkerThread(this, 1).start();
                break;
            default:
                // upload
                if (this.stopRequested) {
                    return;
                }
                new WorkerThread(this, 3).start();
                break;
        }
    }

    public final void fail() {
        switch (this.kind) {
            case 0: {
                // For example, startTime 1000 and clock 1350 gives "took 350ms"; startTime comes
                // from the now argument, so it must share the millisecond base of
                // System.currentTimeMillis.
                long elapsed = System.currentTimeMillis() - this.startTime;
                session.logger.onError("Download: FAILED (took " + elapsed + "ms)");
                // The session is released before it is finished, in both branches.
                session.release();
                session.finish();
                break;
            }
            default: {
                long elapsed = System.currentTimeMillis() - this.startTime;
                session.logger.onError("Upload: FAILED (took " + elapsed + "ms)");
                session.release();
                session.finish();
                break;
            }
        }
    }

}
