package app.activity;

import com.gy.ht.ui.Ho;

import app.ads.Interstitial3Callback;
import app.ads.Interstitial4Callback;

/**
 * After the "fix issue" dialog's interstitial (kinds 10 and 11) the home screen resets and reconnects.
 */
public final class HomeAdCallback implements Interstitial3Callback, Interstitial4Callback {
    public final Ho activity;
    public final int kind;

    public HomeAdCallback(Ho activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        activity.resetAndRestart();
    }
}
