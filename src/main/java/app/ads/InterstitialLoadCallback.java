/*
 * Receives the result of InterstitialAd.load for one of two static slots: 0 writes to
 * Interstitial3Ads and any other value to Interstitial4Ads. Both outcomes clear that slot's
 * loading flag, so preloadInterstitial may run again. A failure leaves interstitialAd null, while
 * success stores the ad for showInterstitial.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Must match the slot number used by FullScreenDismissCallback for the same class.
     */
    public final int slot;

    public InterstitialLoadCallback(int slot) {
        super();
        this.slot = slot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.slot) {
            case 0:
                Interstitial3Ads.interstitialAd = null;
                Interstitial3Ads.loading = false;
                return;
            default:
                Interstitial4Ads.interstitialAd = null;
                Interstitial4Ads.loading = false;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.slot) {
            case 0:
                Interstitial3Ads.interstitialAd = ad;
                Interstitial3Ads.loading = false;
                return;
            default:
                Interstitial4Ads.interstitialAd = ad;
                Interstitial4Ads.loading = false;
                return;
        }
    }
}
