/*
 * Runs one of three banner ad steps on the activity, chosen by the mode given at construction.
 * Mode 0 loads an adaptive banner into the banner_ad_container view through BannerAdLoader. Mode 1
 * posts a new mode-2 task through the banner layout view. Every other mode, including 2, sizes an
 * AdView from the layout's height and loads it into the binding's ad container. Modes 0 and 1 act
 * only when AppHelper.isBannerAdEnabled() is true, and the ad-loading steps swallow their
 * exceptions.
 */
package app.activity;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gy.ht.ui.CR;

import app.ads.BannerAdListener;
import app.ads.BannerAdLoader;
import data.AppHelper;
import bindings.ConnectReportBinding;

public final class BannerTask implements Runnable {
  public final int mode;
  public final CR host;

  public BannerTask(CR host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void run() {
    CR activity = this.host;
    switch (mode) {
      case 0:
        try {
          if (AppHelper.isBannerAdEnabled()) {
            // The adaptive size comes from the activity's window width, so the banner spans the
            // current screen width.
            AdSize bannerAdSize = activity.getBannerAdSize();
            BannerAdLoader bannerAdLoaderHelper = new BannerAdLoader(
              activity,
              AppHelper.getAdSetting().banner3_id,
              bannerAdSize
            );
            bannerAdLoaderHelper.container = (LinearLayout) activity.findViewById(R.id.banner_ad_container);
            bannerAdLoaderHelper.loadBanner(AppHelper.getAdSetting().getBannerType(2));
          }
          return;
        } catch (Exception e) {
          return;
        }

      // Mode 1 only defers the sizing step: the mode-2 task runs later on the UI thread, when the
      // view's queued message is handled, so the height is not read immediately.
      case 1:
        try {
          if (AppHelper.isBannerAdEnabled()) {
            ConnectReportBinding binding = activity.binding;
            ((ConstraintLayout) binding.bannerLayout).post(new BannerTask(activity, 2));
          }
          return;
        } catch (Exception e3) {
          return;
        }

      default:
        ConnectReportBinding binding = activity.binding;
        int height = ((ConstraintLayout) binding.bannerLayout).getHeight();
        AdSize adSize;
        String adUnitId;
        // Tall layouts get a medium rectangle, others a standard banner
        if ((int) (height / activity.getResources().getDisplayMetrics().density) > 260) {
          adSize = AdSize.MEDIUM_RECTANGLE;
          adUnitId = AppHelper.getAdSetting().banner1_id;
        } else {
          adSize = AdSize.BANNER;
          adUnitId = AppHelper.getAdSetting().banner3_id;
        }
        ConnectReportBinding containerBinding = activity.binding;
        LinearLayout linearLayout = (LinearLayout) containerBinding.bannerAdContainer;
        try {
          if (AppHelper.canLoadAdView()) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            adView.setAdListener(new BannerAdListener(0));
            // Clearing the container first leaves exactly one ad view in it, replacing any earlier
            // banner.
            linearLayout.removeAllViews();
            linearLayout.addView(adView);
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest.Builder().build());
          }
          return;
        } catch (Exception e4) {
          return;
        }
    }
  }
}
