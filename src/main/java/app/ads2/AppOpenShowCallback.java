/*
 * Handles the full-screen events of a shown app-open ad. On dismissal or on a failure to show, it
 * clears the manager's cached ad and showing flag, tells the listener the ad closed and starts
 * loading the next ad.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import data.AppHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AdShowListener listener;

    public AppOpenShowCallback(AppOpenAdManager appOpenAdManager, AdShowListener adShowListener, Activity activity) {
        this.manager = appOpenAdManager;
        this.listener = adShowListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        Log.d("-->", "onAdDismissedFullScreenContent.");
        // Stored in seconds and set back 20 s: a dismissal at 100,000,500 ms is saved as 99,980. A
        // failed write is ignored, so the listener and the preload still run.
        long dismissTime = (System.currentTimeMillis() / 1000) - 20;
        try {
            AppHelper.getSettings().putLong(dismissTime, "EAISU");
        } catch (Exception unused) {
        }
        this.listener.onAdClosed();
        appOpenAdManager.preloadAd(this.activity);
    }

    /**
     * Same cleanup as a dismissal, except that no time is stored.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        Log.d("-->", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.listener.onAdClosed();
        appOpenAdManager.preloadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("-->", "onAdShowedFullScreenContent.");
    }
}
