package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebSettings;

import app.activity.BaseActivity;
import app.ads2.AppHelper;

public final class Checks {
    /** Whether a VPN carries the device's traffic now. */
    public static boolean isConnected() {
        try {
            ConnectivityManager cm = AppHelper.getApp().getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getUserAgent(BaseActivity activity) {
        try {
            return WebSettings.getDefaultUserAgent(activity);
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }

    public static boolean isActivityUnavailable(BaseActivity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Whether another app's VPN is up: the consent screen then shows its notice first. */
    public static boolean isEeaRequired() {
        return isConnected();
    }
}
