/*
 * Click handler for a variant 1 MultiActionDialog. Kind 0 only dismisses the dialog. Any other
 * kind dismisses it and then, when the dialog's listener is a non-null ServerSelectCallback,
 * restarts that callback's activity, possibly after an interstitial ad. The branch taken depends
 * on two AppHelper values and on whether Interstitial3Ads already holds an ad. Each HomeAdCallback
 * gets the activity and a code, 10 or 11.
 */
package app.dialog;

import android.view.View;

import com.gy.ht.ui.Ho;

import app.ads.Interstitial3Ads;
import app.ads.Interstitial4Ads;
import app.activity.HomeAdCallback;
import app.activity.ServerSelectCallback;
import data.AppHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiActionDialog dialog;

    public DialogClickListener(MultiActionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        MultiActionDialog multiActionDialog = this.dialog;
        switch (i) {
            case 0:
                multiActionDialog.dismiss();
                return;
            default:
                multiActionDialog.dismiss();
                ServerSelectCallback serverSelectCallback = (ServerSelectCallback) multiActionDialog.listener;
                if (serverSelectCallback != null) {
                    Ho activity = serverSelectCallback.activity;
                    try {
                        // Show an interstitial first when enabled, otherwise restart right away.
                        if (AppHelper.isInt7AdEnabledA()) {
                            // A non-zero ad source skips both interstitials and restarts directly.
                            if (AppHelper.getAdSource() != 0) {
                                activity.resetAndRestart();
                            } else if (Interstitial3Ads.interstitialAd != null) {
                                Interstitial3Ads.showInterstitial(activity, new HomeAdCallback(activity, 10));
                            } else {
                                // Taken when Interstitial3Ads has no interstitial loaded.
                                Interstitial4Ads.showInterstitial(activity, new HomeAdCallback(activity, 11));
                            }
                        } else {
                            activity.resetAndRestart();
                        }
                        return;
                    } catch (Exception e) {
                        // Any exception thrown while choosing or showing an ad falls back to a
                        // direct restart.
                        activity.resetAndRestart();
                        return;
                    }
                }
                return;
        }
    }
}
