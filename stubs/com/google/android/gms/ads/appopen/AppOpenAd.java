// Stand-in for AdMob's AppOpenAd: load reports on the main looper; show opens and at once dismisses.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    /**
     * Loads when the ad unit id is not empty, fails otherwise (see LoadAdError.forUnitId).
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        final LoadAdError error = LoadAdError.forUnitId(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(error);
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
