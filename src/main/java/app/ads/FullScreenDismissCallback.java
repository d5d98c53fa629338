/*
 * Handles an interstitial that closes or fails to show. Depending on slot, it clears the cached ad
 * in Interstitial3Ads or Interstitial4Ads so a later preload can fetch a new one, then calls the
 * waiting callback's onFinished. Only on dismissal does it also store the current time in seconds
 * under "EAISU", which showInterstitial reads for its 30-second spacing check.
 */
package app.ads;

import data.AppHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenDismissCallback extends FullScreenContentCallback {
    /**
     * Cast to Interstitial3Callback when slot is 0 and to Interstitial4Callback otherwise, so the
     * listener's type must match the slot it was created with.
     */
    public final Object listener;

    // 0 handles the third interstitial slot, anything else the fourth.
    public final int slot;
    public FullScreenDismissCallback(Object listener, int slot) {
        super();
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.slot) {
            case 0:
                Interstitial3Ads.interstitialAd = null;
                try {
                    // A failed write is ignored, so onFinished is still reached and the caller is
                    // not left waiting.
                    AppHelper.getSettings().putLong(System.currentTimeMillis() / 1000L, "EAISU");
                } catch (Exception e) {
                }
                ((Interstitial3Callback) this.listener).onFinished();
                return;
            default:
                Interstitial4Ads.interstitialAd = null;
                try {
                    AppHelper.getSettings().putLong(System.currentTimeMillis() / 1000L, "EAISU");
                } catch (Exception e) {
                }
                ((Interstitial4Callback) this.listener).onFinished();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears the ad but writes no timestamp, so the spacing window is not
        // restarted for an ad that was never seen.
        switch (this.slot) {
            case 0:
                Interstitial3Ads.interstitialAd = null;
                ((Interstitial3Callback) this.listener).onFinished();
                return;
            default:
                Interstitial4Ads.interstitialAd = null;
                ((Interstitial4Callback) this.listener).onFinished();
                return;
        }
    }
}
