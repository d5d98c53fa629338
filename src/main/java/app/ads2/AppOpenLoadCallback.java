/*
 * Receives the result of a load started by AppOpenAdManager.loadAd, updates that manager's state
 * and then calls the caller's AdCallback once, whether the load succeeded or failed.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdCallback callback;
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager, AdCallback adCallback) {
        this.manager = appOpenAdManager;
        this.callback = adCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        manager.loading = false;
        Log.d("-->", "onAdFailedToLoad: " + loadAdError.getMessage());
        callback.onDone();
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        AppOpenAdManager appOpenAdManager = manager;
        appOpenAdManager.ad = appOpenAd;
        appOpenAdManager.loading = false;
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("-->", "onAdLoaded.");
        this.callback.onDone();
    }
}
