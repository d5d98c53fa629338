package app.data;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ace.freevpn.R;
import com.ts.ui.GaugeView;
import com.ts.ui.St;

import engine.SpeedTestHandler;

/**
 * Shows a running speed test on St: each figure in its text, gauge and progress bar, and the restart area at the end.
 * A gauge spans 0..its max value, and speeds have no upper bound: the gauge shows max * v / (v + 100), so 100 Mbit/s
 * fills half the arc and faster speeds come ever closer to the end without passing it.
 */
public final class TestCompletionCallback extends SpeedTestHandler {
    public final St activity;
    public final View endTestArea;
    public final boolean selectServer;

    public TestCompletionCallback(St activity, View endTestArea, boolean selectServer) {
        this.activity = activity;
        this.endTestArea = endTestArea;
        this.selectServer = selectServer;
    }

    private void show(int text, int gauge, int bar, double value, double progress) {
        activity.runOnUiThread(() -> {
            ((TextView) activity.findViewById(text)).setText(St.formatSpeed(value));
            GaugeView view = activity.findViewById(gauge);
            view.setValue((int) (view.getMaxValue() * value / (value + 100)));
            ((ProgressBar) activity.findViewById(bar)).setProgress((int) (100 * progress));
        });
    }

    @Override
    public void onDownloadUpdate(double dl, double progress) {
        show(R.id.dlText, R.id.dlGauge, R.id.dlProgress, dl, progress);
    }

    @Override
    public void onUploadUpdate(double ul, double progress) {
        show(R.id.ulText, R.id.ulGauge, R.id.ulProgress, ul, progress);
    }

    @Override
    public void onPingJitterUpdate(double ping, double jitter, double progress) {
        activity.runOnUiThread(() -> {
            ((TextView) activity.findViewById(R.id.pingText)).setText(St.formatSpeed(ping));
            ((TextView) activity.findViewById(R.id.jitterText)).setText(St.formatSpeed(jitter));
        });
    }

    @Override
    public void onIPInfoUpdate(String ipInfo) {
    }

    @Override
    public void onTestIDReceived(String id, String shareURL) {
    }

    @Override
    public void onEnd() {
        activity.runOnUiThread(() -> endTestArea.setVisibility(View.VISIBLE));
    }

    @Override
    public void onCriticalFailure(String err) {
        onEnd();
    }
}
