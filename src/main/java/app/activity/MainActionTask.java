/*
 * Runs one home-screen step on an Ho, chosen by the action index fixed at construction. Cases 0, 2
 * and 3 put a banner in banner_ad_container; case 3 does this by posting case 2 through adArea.
 * Case 1 refreshes the server icon and may show an interstitial, and cases 4, 6 and 8 show the
 * permission dialog. Cases 5 and 7 start Lv with the stored profile, or else show a no-server
 * toast and the disconnected state. Case 9 and any other index preload an interstitial.
 */
package app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.BannerAdListener;
import app.ads.BannerAdLoader;
import app.ads.Interstitial3Ads;
import app.ads.Interstitial4Ads;

import data.AppHelper;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gy.ht.models.ServerInfo;
import com.gy.ht.ui.Ho;

import de.blinkt.openvpn.Lv;

import kotlin.jvm.internal.Intrinsics;

import profiles.ServerConfig;

import app.proxy.ProxyLogger;

import app.secure.prefs.EncryptedPreferences;

import toast.ToastHelper;

/**
 * Runnable actions posted by the home screen; the action index selects
 * which one runs (banner loading, dialogs, starting the VPN profile, ads).
 */
public final class MainActionTask implements Runnable {

    public final Ho host;
    public final int action;

    public MainActionTask(Ho host, int actionIndex) {
        this.action = actionIndex;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Any exception here is swallowed, so a failed banner setup ends this case with no
                // banner and no error.
                try {
                    if (AppHelper.isBannerAdEnabled()) {
                        AdSize bannerSize = host.getBannerAdSize();
                        BannerAdLoader loader = new BannerAdLoader(host,
                                AppHelper.getAdSetting().banner1_id,
                                bannerSize);
                        loader.container = (LinearLayout) host.findViewById(R.id.banner_ad_container);
                        loader.loadBanner(AppHelper.getAdSetting().getBannerType(0));
                    }
                } catch (Exception ignored) {}
                break;

            case 1:
                host.updateServerIcon();
                // The icon is updated every time, but the interstitial is shown only when
                // ProxyLogger.isEnabled() returns true.
                if (ProxyLogger.isEnabled()) {
                    host.showInterstitialThen(true, false);
                }
                break;

            case 2:
                if (host.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Converts adArea's pixel height to density-independent units, truncated by the
                // int cast. For example, 900 px at density 3.0 gives 300, which is above 260, so
                // the medium rectangle with banner1_id is used. 600 px gives 200, so the standard
                // banner with banner3_id is used.
                int adAreaHeight = (int) (host.binding.adArea.getHeight()
                        / host.getResources().getDisplayMetrics().density);
                AdSize adSize;
                String unitId;
                if (adAreaHeight > 260) {
                    adSize = AdSize.MEDIUM_RECTANGLE;
                    unitId = AppHelper.getAdSetting().banner1_id;
                } else {
                    adSize = AdSize.BANNER;
                    unitId = AppHelper.getAdSetting().banner3_id;
                }
                ViewGroup container = (LinearLayout) host.findViewById(R.id.banner_ad_container);
                // A null container skips the ad entirely, and any exception while building the
                // view is swallowed.
                if (container != null) {
                    try {
                        boolean enabled = AppHelper.isAdViewEnabled();
                        if (enabled) {
                            AdView adView = new AdView(host);
                            adView.setAdUnitId(unitId);
                            adView.setAdListener(new BannerAdListener(0));
                            // Clearing old views means repeated runs leave one ad in the
                            // container. Both the size and the unit id are set before loadAd,
                            // which needs them.
                            container.removeAllViews();
                            container.addView(adView);
                            adView.setAdSize(adSize);
                            AdRequest request = new AdRequest.Builder().build();
                            adView.loadAd(request);
                        }
                    } catch (Exception ignored) {}
                }
                break;

            case 3:
                try {
                    if (AppHelper.isBannerAdEnabled()) {
                        if (host.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Case 2 is posted to adArea instead of run inline, so its height read
                        // happens later from the UI message queue. Nothing is posted when banner
                        // ads are disabled.
                        host.binding.adArea.post(new MainActionTask(host, 2));
                    }
                } catch (Exception ignored) {}
                break;

            case 4:
                host.showPermissionDialog();
                break;

            case 5: {
                host.hideDialogDelayed();
                ServerConfig config;
                // There are three outcomes. A config with a non-empty mode starts Lv directly. A
                // null or mode-less config starts Lv only when DEFAULTSERVER is true. Otherwise,
                // or on any exception, control falls through to the toast below.
                try {
                    config = AppHelper.loadApiConfig();
                    if (config == null || TextUtils.isEmpty(config.mode)) {
                        boolean defaultServer;
                        try {
                            // A failed read of DEFAULTSERVER counts as false and leads to the
                            // no-server toast.
                            boolean savedChecked = ((EncryptedPreferences) AppHelper.getSettings().prefs)
                                    .getBoolean("DEFAULTSERVER", false);
                            defaultServer = savedChecked;
                        } catch (Exception e2) {
                            defaultServer = false;
                        }
                        if (defaultServer) {
                            // With no stored config, a new one is built as type 1 named Auto. An
                            // existing config keeps its type and name. Either way it gets a fresh
                            // ServerInfo and is saved before Lv starts.
                            if (config == null) {
                                config = new ServerConfig(0);
                                config.type = 1;
                                config.name = "Auto";
                            }
                            config.setServerInfo(new ServerInfo());
                            app.ads2.AppHelper.saveServerConfig(config);
                            Intent vpnIntent = new Intent(host.current, Lv.class);
                            vpnIntent.putExtra("de.blinkt.openvpn.shortcutProfileName", config.name);
                            vpnIntent.putExtra("de.blinkt.openvpn.mode", config.mode);
                            vpnIntent.putExtra("de.blinkt.openvpn.profileId", config.profileId);
                            vpnIntent.setAction("android.intent.action.MAIN");
                            // A throw from startActivity lands in the catch, so the toast and
                            // disconnected state still follow. Only a completed start reaches the
                            // break that skips them.
                            host.startActivity(vpnIntent);
                            break;
                        }
                    } else {
                        // valid profile: start it directly
                        Intent vpnIntent = new Intent(host.current, Lv.class);
                        vpnIntent.putExtra("de.blinkt.openvpn.shortcutProfileName", config.name);
                        vpnIntent.putExtra("de.blinkt.openvpn.mode", config.mode);
                        vpnIntent.putExtra("de.blinkt.openvpn.profileId", config.profileId);
                        vpnIntent.setAction("android.intent.action.MAIN");
                        host.startActivity(vpnIntent);
                        break;
                    }
                } catch (Exception e2) {
                    // loading or starting the profile failed
                }
                ToastHelper.show(host.current, R.string.no_server_data);
                host.showDisconnectedState();
                break;
            }

            case 6:
                host.showPermissionDialog();
                break;

            case 7: {
                host.hideDialogDelayed();
                try {
                    // Same as the direct path of case 5 but without the DEFAULTSERVER fallback: a
                    // null config or an empty mode goes straight to the toast.
                    ServerConfig config = AppHelper.loadApiConfig();
                    if (config != null && !TextUtils.isEmpty(config.mode)) {
                        Intent vpnIntent = new Intent(host.current, Lv.class);
                        vpnIntent.putExtra("de.blinkt.openvpn.shortcutProfileName", config.name);
                        vpnIntent.putExtra("de.blinkt.openvpn.mode", config.mode);
                        vpnIntent.putExtra("de.blinkt.openvpn.profileId", config.profileId);
                        vpnIntent.setAction("android.intent.action.MAIN");
                        host.startActivity(vpnIntent);
                        break;
                    }
                } catch (Exception ignored2) {
                    // loading or starting the profile failed
                }
                ToastHelper.show(host.current, R.string.no_server_data);
                host.showDisconnectedState();
                break;
            }

            case 8:
                host.showPermissionDialog();
                break;

            case 9:
                Interstitial3Ads.preloadInterstitial(host.current);
                break;

            // Any index other than 0 to 9, including a negative one, preloads through
            // Interstitial4Ads.
            default:
                Interstitial4Ads.preloadInterstitial(host.current);
                break;
        }
    }
}
