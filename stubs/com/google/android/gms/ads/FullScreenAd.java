// Stand-in for what AdMob's full-screen formats (AppOpenAd, InterstitialAd) share: load reports on the main looper;
// show opens and at once dismisses.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /**
     * Loads when the ad unit id is not empty, fails otherwise (see LoadAdError.forUnitId).
     */
    protected static void deliver(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        final LoadAdError error = LoadAdError.forUnitId(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                onLoaded.run();
            } else {
                onFailed.accept(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The ad shows and the user closes it at once: shown, then dismissed, on the main looper.
     */
    public void show(Activity activity) {
        final FullScreenContentCallback target = callback;
        if (target == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(target::onAdShowedFullScreenContent);
        main.post(target::onAdDismissedFullScreenContent);
    }
}
