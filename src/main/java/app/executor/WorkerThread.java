/*
 * Runs one of four jobs, chosen by the mode fixed at construction, against the object held in
 * target. Mode 0 runs a runnable handed over by NamedThreadFactory at low priority, optionally
 * under a strict-mode network ban. The other modes rebuild the connection of a download, ping or
 * upload task: they pause the task's old worker, open a new Connection and attach a new worker
 * that receives this thread. If opening fails, the task's error listener is told, and the task's
 * errorHandling value decides between a retry after 100 ms and fail().
 */
package app.executor;

import android.os.StrictMode;
import android.util.Log;

import net.Connection;
import download.DownloadWorker;
import listener.ErrorListener;
import ping.PingWorker;
import transfer.PingTask;
import transfer.TransferTask;
import upload.UploadWorker;

public final class WorkerThread extends Thread {
    /**
     * Selects the branch of run(); the target's type must match it, or the cast in run() throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * A NamedThreadFactory in mode 0, a TransferTask in mode 1 and in the default branch, and a
     * PingTask in mode 2.
     */
    public final Object target;

    /**
     * Used for the task modes; no Runnable is passed, so run() does only the work of its switch.
     */
    public WorkerThread(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode 0, so run() executes the given runnable and reads strict mode from the factory.
     */
    public WorkerThread(NamedThreadFactory namedThreadFactory, Runnable runnable, String str) {
        super(runnable, str);
        this.mode = 0;
        this.target = namedThreadFactory;
    }

    // mode 0: pooled executor thread, 1: downloader, 2: pinger, anything else: uploader
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Android takes Linux nice values here, where a positive value means lower
                // priority than the default of 0.
                android.os.Process.setThreadPriority(9);
                if (((NamedThreadFactory) this.target).strictMode) {
                    // With strict mode on, any network access from this pooled thread kills the
                    // process instead of running on.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    // Runs the Runnable passed to the Thread constructor; a throwable from it ends
                    // up in the catch below.
                    super.run();
                    return;
                } catch (Throwable th) {
                    // The throwable is swallowed so the thread ends normally; it is logged only
                    // when ERROR logging is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            case 1:
                TransferTask transferTask = (TransferTask) this.target;
                // The previous connection is closed first, and any error is ignored so that the
                // rebuild still goes ahead.
                Connection connection = transferTask.stream;
                if (connection != null) {
                    try {
                        connection.close();
                    } catch (Throwable ignored) {
                    }
                }
                DownloadWorker downloadWorker = (DownloadWorker) transferTask.worker;
                if (downloadWorker != null) {
                    // Stops the old worker before a new one replaces it in the task.
                    downloadWorker.paused = true;
                }
                // Progress restarts at zero because the new worker begins the transfer again.
                transferTask.bytesDone = 0L;
                try {
                    // If this constructor throws, the task's stream still holds the old, already
                    // closed connection, or null.
                    transferTask.stream = new Connection(transferTask.server, transferTask.connectTimeout, transferTask.soTimeout, transferTask.recvBuffer, transferTask.sendBuffer);
                    // When a stop was already requested, the new connection is closed at once and
                    // no worker is created.
                    if (transferTask.stopRequested) {
                        try {
                            transferTask.stream.close();
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    } else {
                        transferTask.worker = new DownloadWorker(this, transferTask.stream, transferTask.path, transferTask.ckSize);
                        return;
                    }
                } catch (Throwable e) {
                    ErrorListener errorListener = transferTask.callback;
                    if (errorListener != null) {
                        errorListener.onError("A downloader failed hard");
                    }
                    try {
                        // Closing here may hit the old connection or a null stream; either failure
                        // is swallowed by the empty catch.
                        transferTask.stream.close();
                    } catch (Throwable ignored) {
                    }
                    // Only this error-handling mode leads to a retry; anything else ends in fail().
                    if (transferTask.errorHandling.equals("must-restart")) {
                        try {
                            // Waits 100 ms before retrying; an interrupt during the wait is
                            // ignored and the retry goes ahead.
                            Thread.sleep(100L);
                        } catch (Throwable ignored) {
                        }
                        transferTask.startWorker();
                        return;
                    }
                    transferTask.fail();
                    return;
                }
            case 2:
                PingTask pingTask = (PingTask) this.target;
                PingWorker pingWorker = pingTask.worker;
                if (pingWorker != null) {
                    pingWorker.paused = true;
                }
                // After pausing the old worker, a ping count of zero or less means no new
                // connection or worker is made.
                if (pingTask.pingCount <= 0) {
                    return;
                }
                try {
                    Connection connection2 = new Connection(pingTask.server, pingTask.connectTimeout, pingTask.soTimeout, pingTask.recvBuffer, pingTask.sendBuffer);
                    pingTask.stream = connection2;
                    // The new stream is stored before the worker is created, so if PingWorker
                    // fails, the catch below closes it.
                    pingTask.worker = new PingWorker(this, connection2, pingTask.path);
                    return;
                } catch (Throwable e) {
                    ErrorListener errorListener2 = pingTask.callback;
                    if (errorListener2 != null) {
                        errorListener2.onError("A pinger failed hard");
                    }
                    try {
                        pingTask.stream.close();
                    } catch (Throwable ignored) {
                    }
                    if (pingTask.errorHandling.equals("must-restart")) {
                        try {
                            Thread.sleep(100L);
                        } catch (Throwable ignored) {
                        }
                        // Ping tasks retry through restart(), while transfer tasks retry through
                        // startWorker().
                        pingTask.restart();
                        return;
                    }
                    pingTask.fail();
                    return;
                }
            default:
                // Same steps as mode 1, but with UploadWorker in place of DownloadWorker.
                TransferTask transferTask2 = (TransferTask) this.target;
                Connection connection3 = transferTask2.stream;
                if (connection3 != null) {
                    try {
                        connection3.close();
                    } catch (Throwable ignored) {
                    }
                }
                // The cast needs the task's worker to be an UploadWorker or null; a DownloadWorker
                // here throws ClassCastException.
                UploadWorker uploadWorker = (UploadWorker) transferTask2.worker;
                if (uploadWorker != null) {
                    uploadWorker.paused = true;
                }
                transferTask2.bytesDone = 0L;
                try {
                    transferTask2.stream = new Connection(transferTask2.server, transferTask2.connectTimeout, transferTask2.soTimeout, transferTask2.recvBuffer, transferTask2.sendBuffer);
                    // A stop that arrives while connecting leaves the task without a new worker.
                    if (transferTask2.stopRequested) {
                        try {
                            transferTask2.stream.close();
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    } else {
                        transferTask2.worker = new UploadWorker(this, transferTask2.stream, transferTask2.path, transferTask2.ckSize);
                        return;
                    }
                } catch (Throwable e) {
                    ErrorListener errorListener3 = transferTask2.callback;
                    if (errorListener3 != null) {
                        errorListener3.onError("An uploader failed hard");
                    }
                    try {
                        transferTask2.stream.close();
                    } catch (Throwable ignored) {
                    }
                    // Any other errorHandling value ends the task through fail() after the error
                    // has been reported.
                    if (transferTask2.errorHandling.equals("must-restart")) {
                        try {
                            Thread.sleep(100L);
                        } catch (Throwable ignored) {
                        }
                        transferTask2.startWorker();
                        return;
                    }
                    transferTask2.fail();
                    return;
                }
        }
    }
}
