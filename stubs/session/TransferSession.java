// Stand-in for LibreSpeed's SpeedtestWorker: the thread that runs one test against the selected server in the order
// of the config's test order (I IP info, P ping and jitter, D download, U upload, _ a one-second pause), reports
// each figure to the handler while it is measured, and ends with onEnd. Download and upload run parallel streams
// (TransferTask) for the configured time and report megabits per second; ping reports the lowest round trip and the
// jitter (mean change between successive round trips) in milliseconds. release() aborts the run (its streams too);
// finish() reports a critical failure, once.
package session;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import config.SpeedTestConfig;
import download.DownloadWorker;
import engine.SpeedTestHandler;
import listener.ErrorListener;
import server.SpeedTestServer;
import transfer.PingTask;
import transfer.TransferTask;
import upload.UploadWorker;

public class TransferSession extends Thread {
    public ErrorListener logger = message -> { };
    public final SpeedTestServer server;
    public final SpeedTestConfig config;
    public final SpeedTestHandler handler;
    private volatile boolean stopped;
    private volatile boolean failed;
    private volatile TransferTask[] streams;
    private volatile PingTask pinger;

    public TransferSession(SpeedTestServer server, SpeedTestConfig config, SpeedTestHandler handler) {
        this.server = server;
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            for (char letter : config.testOrder.toCharArray()) {
                if (stopped) {
                    return;
                }
                switch (letter) {
                    case '_':
                        Thread.sleep(1000);
                        break;
                    case 'I':
                        getIp();
                        break;
                    case 'P':
                        ping();
                        break;
                    case 'D':
                        transfer(0, server.dlURL, config.dlStreams, config.dlCkSize, config.timeDlMax);
                        break;
                    case 'U':
                        transfer(1, server.ulURL, config.ulStreams, config.ulCkSize, config.timeUlMax);
                        break;
                    default:
                        break;
                }
            }
            if (!stopped) {
                handler.onEnd();
            }
        } catch (Throwable t) {
            if (!stopped) {
                release();
                handler.onCriticalFailure(t.toString());
            }
        }
    }

    private void getIp() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.server + server.getIpURL).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.soTimeout);
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    text.append(line);
                }
            }
            handler.onIPInfoUpdate(text.toString());
        } catch (Exception e) {
            logger.onError("GetIP: FAILED " + e);
        }
    }

    private void ping() throws InterruptedException {
        handler.onPingJitterUpdate(0, 0, 0);
        final int count = config.countPing;
        final double[] figures = new double[3]; // lowest round trip, jitter, last round trip (ms)
        final boolean[] done = new boolean[1];
        PingTask task = new PingTask() {
            @Override
            public void fail() {
                logger.onError("Ping: FAILED");
                release();
                finish();
            }

            @Override
            public void onPong(long nanos) {
                double ms = nanos / 1e6;
                int pongs = count - pingCount;
                if (pongs == 1) {
                    figures[0] = ms;
                } else {
                    figures[0] = Math.min(figures[0], ms);
                    figures[1] = (figures[1] * (pongs - 2) + Math.abs(ms - figures[2])) / (pongs - 1);
                }
                figures[2] = ms;
                handler.onPingJitterUpdate(figures[0], figures[1], pongs / (double) count);
            }

            @Override
            public void onDone() {
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        };
        task.server = server.server;
        task.path = server.pingURL;
        task.pingCount = count;
        task.errorHandling = config.errorHandling;
        task.connectTimeout = config.connectTimeout;
        task.soTimeout = config.soTimeout;
        task.recvBuffer = config.recvBuffer;
        task.sendBuffer = config.sendBuffer;
        task.callback = logger;
        pinger = task;
        task.restart();
        synchronized (done) {
            while (!done[0] && !stopped) {
                done.wait(100);
            }
        }
        stop(task);
        pinger = null;
    }

    private void transfer(int kind, String path, int count, int ckSize, double seconds) throws InterruptedException {
        report(kind, 0, 0);
        long start = System.currentTimeMillis();
        long limit = (long) (seconds * 1000);
        TransferTask[] list = new TransferTask[count];
        for (int i = 0; i < count; i++) {
            list[i] = new TransferTask(this, server.server, path, ckSize, config.errorHandling, config.connectTimeout,
                    config.soTimeout, config.recvBuffer, config.sendBuffer, logger, start, kind);
        }
        streams = list;
        double speed = 0;
        long elapsed = 0;
        while (!stopped && elapsed < limit) {
            Thread.sleep(100);
            elapsed = System.currentTimeMillis() - start;
            long bytes = 0;
            for (TransferTask task : list) {
                synchronized (task) {
                    bytes += task.bytesDone + task.lastProgress;
                }
            }
            // Plain bytes over all elapsed time: no grace period is skipped and no overhead
            // compensation factor is applied, both of which LibreSpeed's worker uses.
            speed = bytes * 8.0 / elapsed / 1000.0;
            if (elapsed < limit) {
                report(kind, speed, elapsed / (double) limit);
            }
        }
        for (TransferTask task : list) {
            stop(task);
        }
        streams = null;
        if (!stopped) {
            report(kind, speed, 1);
        }
    }

    private void report(int kind, double speed, double progress) {
        if (kind == 0) {
            handler.onDownloadUpdate(speed, progress);
        } else {
            handler.onUploadUpdate(speed, progress);
        }
    }

    private static void stop(TransferTask task) {
        task.stopRequested = true;
        Thread worker = task.worker;
        if (worker instanceof DownloadWorker) {
            ((DownloadWorker) worker).paused = true;
        } else if (worker instanceof UploadWorker) {
            ((UploadWorker) worker).paused = true;
        }
        if (task.stream != null) {
            task.stream.close();
        }
    }

    private static void stop(PingTask task) {
        task.pingCount = 0;
        if (task.worker != null) {
            task.worker.paused = true;
        }
        if (task.stream != null) {
            task.stream.close();
        }
    }

    public void release() {
        stopped = true;
        TransferTask[] list = streams;
        if (list != null) {
            for (TransferTask task : list) {
                stop(task);
            }
        }
        PingTask task = pinger;
        if (task != null) {
            stop(task);
        }
    }

    public void finish() {
        if (!failed) {
            failed = true;
            handler.onCriticalFailure("A test stream failed");
        }
    }
}
