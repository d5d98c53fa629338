// Stand-in for LibreSpeed's Speedtest.SpeedtestHandler: what a speed test reports to the screen.
package engine;

public abstract class SpeedTestHandler {
    public abstract void onDownloadUpdate(double dl, double progress);

    public abstract void onUploadUpdate(double ul, double progress);

    public abstract void onPingJitterUpdate(double ping, double jitter, double progress);

    public abstract void onIPInfoUpdate(String ipInfo);

    public abstract void onTestIDReceived(String id, String shareURL);

    public abstract void onEnd();

    public abstract void onCriticalFailure(String err);
}
