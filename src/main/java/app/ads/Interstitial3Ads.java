/*
 * Keeps one preloaded interstitial for the third slot in static state and shows it on demand.
 * preloadInterstitial starts a load only when no ad is cached and none is in flight.
 * InterstitialLoadCallback(0) later fills interstitialAd and clears loading.
 * FullScreenDismissCallback(callback, 0) empties the slot after the ad closes or fails to show. In
 * the normal path, the caller's onFinished runs either at once or from that dismiss callback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import data.AppHelper;

import app.guard.Checks;

import app.secure.prefs.EncryptedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class Interstitial3Ads {
    /**
     * True from the start of a load until InterstitialLoadCallback reports success or failure; it
     * blocks overlapping loads.
     */
    public static boolean loading;
    public static InterstitialAd interstitialAd;

    public static void preloadInterstitial(Context context) {
        try {
            if (AppHelper.hasAnyAdEnabled() && interstitialAd == null && !loading) {
                loading = true;
                AdRequest request = new AdRequest.Builder().build();
                String adId = AppHelper.getAdSetting().interstitial3_id;
                InterstitialAd.load(context, adId, request, new InterstitialLoadCallback(0));
            }
        } catch (Exception e) {
            // Resets the flag if building the request or starting the load throws, so a later
            // preload can try again.
            loading = false;
        }
    }

    public static void showInterstitial(Activity activity, Interstitial3Callback callback) {
        try {
            if (!AppHelper.getStoredFlagA() && Checks.isAllowed()) {
                long lastShowTime = 0L;
                try {
                    lastShowTime = ((EncryptedPreferences) AppHelper.getSettings().prefs).getLong("EAISU", 0L);
                } catch (Exception e) {
                }
                long currentTime = System.currentTimeMillis() / 1000L;
                // Example: a last show stored at 1000 with now at 1020 gives 20 < 30, so the
                // caller continues without an ad; at 1030 the difference is 30 and the ad may
                // show. A missing or unreadable value leaves 0, which passes.
                if (currentTime - lastShowTime < 30L) {
                    callback.onFinished();
                    return;
                }
            }
            if (interstitialAd != null && AppHelper.getStoredFlagC()) {
                // The callback is attached before show, so a dismissal or a show failure clears
                // the slot and resumes the caller.
                interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback(callback, 0));
                interstitialAd.show(activity);
                return;
            }
            // Reached when no ad is cached or getStoredFlagC() is false; the caller proceeds
            // immediately.
            callback.onFinished();
        } catch (Exception e) {
        }
    }
}
