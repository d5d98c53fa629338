/*
 * Loads, caches and shows a single app-open ad from Google Mobile Ads. loadAd and showAd share
 * four fields: the cached ad, its load time and the loading and showing flags, which
 * AppOpenLoadCallback and AppOpenShowCallback update when the ad SDK reports back. An ad older
 * than four hours counts as missing.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import data.AppHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.callbacks.NoOpCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd ad;
    public boolean loading;
    /**
     * Milliseconds since the epoch when the ad arrived; the ad is reused only while the current
     * time minus this value is below 14,400,000.
     */
    public long loadTime;
    public boolean showing;

    /**
     * Used for background refills: it skips loading when ads are off or the ad source setting is
     * 1, and it ignores completion through a NoOpCallback.
     */
    public final void preloadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (AppHelper.isInt6AdEnabled()) {
            if (AppHelper.getAdSource() == 1) {
                return;
            }
            loadAd(context, new NoOpCallback());
        }
    }

    public final void loadAd(Context context, AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!AppHelper.isInt6AdEnabled()) {
            adCallback.onDone();
        } else if (this.loading || (this.ad != null && new Date().getTime() - this.loadTime < 14400000)) {
            // A loaded ad stays usable for four hours.
            adCallback.onDone();
        } else {
            // The loading flag is set before the request, so a second loadAd call made before the
            // result arrives returns at once instead of starting a parallel load.
            this.loading = true;
            AdRequest build = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            AppOpenAd.load(context, AppHelper.getAdSetting().openad_id, build, new AppOpenLoadCallback(this, adCallback));
        }
    }

    /**
     * While an ad is on screen, the call is dropped and the listener is not notified. If the ad is
     * missing or stale, for example loaded at 0 and shown at 14,400,000 ms, the listener is told
     * the ad closed and a new load starts.
     */
    public final void showAd(Activity activity, AdShowListener adShowListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.showing) {
            Log.d("-->", "The app open ad is already showing.");
        } else if (this.ad == null || new Date().getTime() - this.loadTime >= 14400000) {
            Log.d("-->", "The app open ad is not ready yet.");
            adShowListener.onAdClosed();
            preloadAd(activity);
        } else {
            Log.d("-->", "Will show ad.");
            AppOpenAd appOpenAd = this.ad;
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(this, adShowListener, activity));
            }
            this.showing = true;
            AppOpenAd appOpenAd2 = this.ad;
            if (appOpenAd2 != null) {
                appOpenAd2.show(activity);
            }
        }
    }
}
