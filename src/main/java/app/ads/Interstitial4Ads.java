/*
 * Keeps the fourth-slot interstitial in static fields shared by the whole process, following the
 * same preload-then-show cycle as the third slot. preloadInterstitial asks for interstitial4_id
 * with InterstitialLoadCallback(1), which stores the result and clears loading. showInterstitial
 * may skip the ad when the last dismissal stored under "EAISU" is under 30 seconds old. Both slots
 * write and read that same key, so a dismissal in either slot delays the other.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import data.AppHelper;

import app.guard.Checks;

import app.secure.prefs.EncryptedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class Interstitial4Ads {
    public static boolean loading;
    public static InterstitialAd interstitialAd;

    /**
     * A non-null ad means a load succeeded and the ad has not yet been dismissed or failed to
     * show.
     */
    public static boolean isLoaded() {
        return interstitialAd != null;
    }

    public static void preloadInterstitial(Context context) {
        try {
            if (AppHelper.hasAnyAdEnabled() && interstitialAd == null && !loading) {
                // Set before the asynchronous load starts so a second preload during the request
                // does nothing.
                loading = true;
                AdRequest request = new AdRequest.Builder().build();
                String adId = AppHelper.getAdSetting().interstitial4_id;
                InterstitialAd.load(context, adId, request, new InterstitialLoadCallback(1));
            }
        } catch (Exception e) {
            loading = false;
        }
    }

    public static void showInterstitial(Activity activity, Interstitial4Callback callback) {
        try {
            // The timing check runs only when getStoredFlagA() is false and Checks.isAllowed() is
            // true; otherwise the ad may show regardless of the last dismissal.
            if (!AppHelper.getStoredFlagA() && Checks.isAllowed()) {
                long lastShowTime = 0L;
                try {
                    lastShowTime = ((EncryptedPreferences) AppHelper.getSettings().prefs).getLong("EAISU", 0L);
                } catch (Exception e) {
                }
                long currentTime = System.currentTimeMillis() / 1000L;
                // Example: 25 seconds since the last dismissal returns early through onFinished;
                // 45 seconds falls through to the show step.
                if (currentTime - lastShowTime < 30L) {
                    callback.onFinished();
                    return;
                }
            }
            if (isLoaded() && AppHelper.getStoredFlagC()) {
                // Slot 1 routes dismissal and show failure to the Interstitial4Ads branch of
                // FullScreenDismissCallback.
                interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback(callback, 1));
                interstitialAd.show(activity);
                return;
            }
            callback.onFinished();
        } catch (Exception e) {
        }
    }
}
