/*
 * Loads a banner ad into a LinearLayout that the caller supplies. The constructor fixes the
 * context, ad unit id and size, and the caller then assigns container. Each loadBanner call builds
 * a new AdView, swaps it into the container and requests an ad.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import data.AppHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class BannerAdLoader {

    public final Context context;
    public final String adUnitId;
    public final AdSize adSize;
    /**
     * Must be assigned by the caller before loadBanner is called; while it is null, loadBanner
     * returns without doing anything.
     */
    public LinearLayout container;

    public BannerAdLoader(Context context, String adUnitId, AdSize adSize) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    public final void loadBanner(int adMode) {
        try {
            // Both guards return before any view is created, so the container keeps whatever it
            // already showed.
            if (this.container == null || !AppHelper.getStoredFlagC()) {
                return;
            }
            BaseAdView adView = new AdView(this.context);
            adView.setAdUnitId(this.adUnitId);
            adView.setAdListener(new BannerAdListener(1));
            // Removing all views first leaves a single AdView in the container after each call,
            // replacing any earlier banner.
            this.container.removeAllViews();
            this.container.addView(adView);
            adView.setAdSize(this.adSize);
            AdRequest.Builder builder = new AdRequest.Builder();
            // Mode 3 adds the AdMob network extra collapsible=bottom, which asks for a banner that
            // collapses toward the bottom edge; every other mode sends a plain request.
            if (adMode == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("collapsible", "bottom");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            }
            adView.loadAd(builder.build());
        } catch (Exception e) {
        }
    }
}
