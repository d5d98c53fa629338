/*
 * Sl is a launch screen that waits for readiness signals, counted in pendingCount, and then either
 * shows an app-open ad or posts the launch task after a short delay. onCreate counts the signals
 * already met, posts a 32-second timeout task, and then either signals at once when ProxyLogger
 * reports running or fades in the background and posts a StartupTask. checkIspAndProceed gets ISP
 * info when it is needed and calls loadConfig. loadConfig either stores region flags and a
 * weighted, shuffled server list and then signals, or builds a hashed device id and posts a form
 * request. The static lock and sessionToken are shared by every instance.
 */
package com.gy.ht.ui;

import common.Checks;

import app.ads.Interstitial3Ads;
import app.ads.TickTimer;
import app.ads2.AppOpenAdManager;
import app.activity.ActivityLaunchTask;
import app.activity.AppOpenAdCallback;
import app.activity.BaseActivity;
import app.activity.StartupTask;
import data.AppHelper;
import app.data.SettingsStore;
import app.events.store.ActionListener;
import app.events.store.SwitchDispatcher;
import app.secure.prefs.EncryptedPreferences;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import anim.FadeListener;
import anim.FadeUpdateListener;

import com.ace.freevpn.R;
import com.github.shadowsocks.MyApp;
import com.google.gson.Gson;
import com.gy.ht.models.AdvertSetting;
import com.gy.ht.models.AppUpdateInfo;
import com.gy.ht.models.IspInfo;
import com.gy.ht.models.Update;

import device.DeviceIds;

import codec.Settings2;

import config.Defaults;

import app.proxy.ProxyLogger;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastHelper;

import net.ellazo.ApiFactory;

import delegates.LruDelegate;

import text.LogLevels;

import app.proto.value.ApiHelper;

public class Sl extends BaseActivity {

    /**
     * Static monitor for the check-and-set on adShowing, so only one caller across all instances
     * enters the ad-or-launch path at a time.
     */
    public static final Object lock = new Object();
    /**
     * Replaced with a new Object on every scheduleLaunch call.
     */
    public static Object sessionToken = null;
    
    public TextView loadingText;
    public boolean adEnabled = false;

    /**
     * Set once the ad-or-launch path starts and never cleared in this class, so
     * showAppOpenAdOrNext does its work at most once per instance.
     */
    public final AtomicBoolean adShowing = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final Handler handler = new Handler();
    /**
     * Posted on handler 32 seconds after onCreate as the fallback launch.
     */
    public final ActivityLaunchTask timeoutTask = new ActivityLaunchTask(this, 1);
    /**
     * Monitor that guards every change to pendingCount.
     */
    public final Boolean countLock = Boolean.valueOf(false);

    public ImageView background;
    public boolean canShowAd = true;
    /**
     * Readiness counter: tryProceed moves on once the count, after its own increment, is above 1.
     */
    public int pendingCount = 0;

    public final ArrayList servers = new ArrayList();
    public ArrayList pendingItems = new ArrayList();
    public Boolean launched;

    /**
     * Posts ActivityLaunchTask(this, 0) to the main looper, so it runs on the UI thread 1200 ms
     * later whatever thread calls this.
     */
    public final void scheduleLaunch() {
        sessionToken = new Object();
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityLaunchTask(this, 0), 1200L);
    }

    /**
     * The increment and the test share one lock, so two concurrent callers see different counts.
     * Example: the count is 1 before the call, becomes 2, 2 > 1, so it proceeds. Later calls also
     * pass the test, but adShowing stops them from going further.
     */
    public final void tryProceed() {
        boolean shouldProceed;
        synchronized (countLock) {
            pendingCount++;
            shouldProceed = (pendingCount > 1);
        }

        if (shouldProceed) {
            showAppOpenAdOrNext();
        }
    }

    public final void showAppOpenAdOrNext() {
        try {
            synchronized (lock) {
                // The second and any later callers return here without showing or launching
                // anything.
                if (adShowing.get()) return;
                adShowing.set(true);
            }

            // All four must hold for the ad: adEnabled from onCreate, the stored flag, the Google
            // ad source and canShowAd. Otherwise the plain delayed launch runs.
            if (!adEnabled || !AppHelper.getStoredFlagC() || AppHelper.getAdSource() != AdvertSetting.AD_GOOGLE || !canShowAd) {
                scheduleLaunch();
                return;
            }

            MyApp application = (MyApp) getApplication();
            AppOpenAdCallback callback = new AppOpenAdCallback(this);
            AppOpenAdManager manager = application.appOpenAdManager;
            // Throws when the manager is unset; the catch below turns that into a plain
            // scheduleLaunch.
            if (manager == null) Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            manager.showAd(this, callback);

        } catch (Exception e) {
            // Any failure in the ad path still moves on to the delayed launch, so the screen does
            // not hang.
            scheduleLaunch();
        }
    }

    /**
     * Animates a "visible" value from 0 to 1 over 2000 ms with ease-in-out and passes each frame
     * and the end to the listeners, with background as the target.
     */
    public final void startFadeIn() {
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("visible", 0, 1));
        animator.addUpdateListener(new FadeUpdateListener(this, 1));
        animator.addListener(new FadeListener(this, 4));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000L);
        animator.setRepeatCount(0);
        animator.setTarget(background);
        animator.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.abc_alert_item_first, null);
        setupInsets(view, R.id.cm_main);
        setContentView(view);

        loadingText = findViewById(R.id.tv_loading);
        background = findViewById(R.id.iv_bg);

        // Starts the count from zero; every non-ad branch below adds one signal.
        pendingCount = 0;

        // When the ad path will not be used, that condition counts as met at once. On the Google
        // ad path the count is left alone and StartupTask(this, 2) runs on the UI thread instead.
        try {
            if (AppHelper.getAdSource() == AdvertSetting.AD_GOOGLE) {
                Interstitial3Ads.preloadInterstitial(current);
            }
            if (AppHelper.isInt6AdEnabled()) {
                adEnabled = true;
                if (AppHelper.getAdSource() == AdvertSetting.AD_GOOGLE) {
                    AppHelper.getIspInfo();
                    canShowAd = true;
                    runOnUiThread(new StartupTask(this, 2));
                } else {
                    pendingCount++;
                }
            } else {
                pendingCount++;
            }
        } catch (Exception e) {
            // A failure in ad setup counts as a met condition, so the flow cannot stall on it.
            pendingCount++;
        }

        // Safety net: timeoutTask runs even if neither path ever reaches tryProceed.
        handler.postDelayed(timeoutTask, 32000L);

        // With the proxy running, the count goes up here and again inside tryProceed. From 0 that
        // gives 2, or 3 if a branch above already added one, so the flow always proceeds straight
        // away.
        if (ProxyLogger.isRunning()) {
            loadingText.setVisibility(View.VISIBLE);
            synchronized (countLock) { pendingCount++; }
            tryProceed();
        } else {
            try { AppHelper.getSettings().putBoolean("", false); } catch (Exception ignored) {}
            try { AppHelper.getSettings().putBoolean("BDUNGKEEE", false); } catch (Exception ignored) {}
            try { startFadeIn(); } catch (Exception ignored) {}
            // Continues the start-up after 100 ms, once the fade has been started.
            new Handler().postDelayed(new StartupTask(this, 0), 100L);
        }
    }

    public final void checkIspAndProceed() {
        loadingText.setVisibility(View.VISIBLE);

        // When Checks.isConnected is true, the ISP lookup is skipped. Otherwise cached ISP info is
        // used if it has a country; if not, a request is made and its reply goes to LruDelegate
        // wrapping ActionListener(this, 13).
        if (Checks.isConnected()) {
            loadConfig();
        } else {
            IspInfo ispInfo = AppHelper.getIspInfo();
            String country = ispInfo.country_name;
            // A null country is treated as empty, which forces the network lookup.
            if (TextUtils.isEmpty(country == null ? "" : country)) {
                ActionListener listener = new ActionListener(this, 13);
                String serverUrl = "";
                try { serverUrl = AppHelper.getSettings().getString(""); } catch (Exception ignored) {}
                // Uses the decoded built-in value when the stored server URL is empty or could not
                // be read.
                if (TextUtils.isEmpty(serverUrl)) {
                    serverUrl = Settings2.decodeText("");
                }
                ApiFactory.createWithTimeouts(Settings2.decodeText("")).getIspInfo(serverUrl)
                        .enqueue(new LruDelegate(listener, 24));
            } else {
                loadConfig();
            }
        }

        try {
            // Starting the timer is separate from the config flow; a failure here is only logged.
            TickTimer timer = app.ads2.AppHelper.tickTimer;
            if (timer == null) Intrinsics.throwUninitializedPropertyAccessException("mytimer");
            timer.listener = new SwitchDispatcher(5);
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the response, parses it as AppUpdateInfo and stores its fields. If decoding or
     * parsing fails, nothing is stored.
     */
    public static void saveUpdateInfo(final Sl splashActivity, String response) {
        try {
            AppUpdateInfo appUpdateInfo = null;

            String decoded = null;
            try {
                decoded = Settings2.decodeData(response);
                appUpdateInfo = new Gson().fromJson(decoded, AppUpdateInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (appUpdateInfo != null) {
                String updateMode = appUpdateInfo.update_mode;
                // Empty or null fields are stored as "" so later reads never get null strings.
                String modeValue = TextUtils.isEmpty(updateMode) ? "" : updateMode;

                String upValue = appUpdateInfo.u_p;
                upValue = TextUtils.isEmpty(upValue) ? "" : upValue;

                String udValue = appUpdateInfo.u_d;
                udValue = TextUtils.isEmpty(udValue) ? "" : udValue;

                try { AppHelper.getSettings().putString("", modeValue); } catch (Exception ignored) {}
                try {AppHelper.getSettings().putString("ROPAGT", udValue);} catch (Exception ignored) {}
                try {AppHelper.getSettings().putString( "", upValue);} catch (Exception ignored) {}

                Update updateInfo = appUpdateInfo.updateInfo;
                // Not wrapped in its own try, so a failure here is swallowed by the outer catch.
                AppHelper.getSettings().putObject("", updateInfo);
            }
        } catch (Exception ignored) {}

    }

    public final void loadConfig() {

        // The first branch stores flags and the server list locally and signals tryProceed; the
        // second branch makes a network request.
        if (AppHelper.isInt6AdEnabled2()) {
            IspInfo ispInfo = AppHelper.getIspInfo();

            // Both flags are reset first, so a true value from an earlier run does not last when
            // nothing matches now.
            try {
                AppHelper.getSettings().putBoolean("DPLIKENGLL", false);
            } catch (Exception ignored) {}

            try {
                AppHelper.getSettings().putBoolean("DNBGIENGLLTT", false);
            } catch (Exception ignored) {}

            // DPLIKENGLL is set before loadShuffledServers runs because that method reads the flag
            // to pick its id source. Swapping the order would use the old value.
            if (ispInfo.country_name.toLowerCase().contains(Settings2.decodeText(""))) {
                if (ispInfo.org.toLowerCase().contains(Settings2.decodeText(""))) {
                    try { AppHelper.getSettings().putBoolean("DPLIKENGLL", true); } catch (Exception ignored) {}
                }
                loadShuffledServers(true);
            } else if (TextUtils.isEmpty(ispInfo.country_name)) {
                loadShuffledServers(true);
            } else if (ispInfo.country_name.toLowerCase().contains(Settings2.decodeText(""))) {
                loadShuffledServers(false);
                try { AppHelper.getSettings().putBoolean("DNBGIENGLLTT", true); } catch (Exception ignored) {}
            } else {
                loadShuffledServers(false);
            }

            // DNBGIENGLL ends up true if the lowercased country contains any of the six decoded
            // values, and false otherwise.
            String countryLower = ispInfo.country_name;
            countryLower = countryLower.toLowerCase();
            if (countryLower.toLowerCase().contains(Settings2.decodeText(""))) {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", true); } catch (Exception ignored) {}
            } else if (countryLower.contains(Settings2.decodeText(""))) {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", true); } catch (Exception ignored) {}
            } else if (countryLower.contains(Settings2.decodeText(""))) {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", true); } catch (Exception ignored) {}
            } else if (countryLower.contains(Settings2.decodeText(""))) {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", true); } catch (Exception ignored) {}
            } else if (countryLower.contains(Settings2.decodeText(""))) {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", true); } catch (Exception ignored) {}
            } else if (countryLower.contains(Settings2.decodeText(""))) {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", true); } catch (Exception ignored) {}
            } else {
                try { AppHelper.getSettings().putBoolean("DNBGIENGLL", false); } catch (Exception ignored) {}
            }

            // Counts config loading as one readiness signal.
            tryProceed();
            return;
        }

        // The device id is built only when none is stored; after that the stored value is reused.
        String uniqueId = AppHelper.getSettings().getString("UNQIDS");
        if (TextUtils.isEmpty(uniqueId)) {
            String deviceInfo = "";
            try {
                // Each term adds the length of a build field modulo 10, one digit each. PRODUCT
                // uses modulo 1, which always gives 0, and MODEL uses modulo 100, which can give
                // two digits. Example: BOARD of length 7 adds "7".
                deviceInfo = "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10)
                        + (Build.HOST.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.PRODUCT.length() % 1)
                        + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 100)
                        + (Build.TYPE.length() % 10) + (Build.TAGS.length() % 10) + (Build.USER.length() % 10);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String androidId = "";
            try {
                // TextUtils.isEmpty("") is always true, so the Android ID is always read.
                if (TextUtils.isEmpty(""))
                    androidId = Settings.Secure.getString(app.ads2.AppHelper.app.getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String combined = DeviceIds.buildDeviceKey("", deviceInfo, androidId);

            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            digest.update(combined.getBytes(), 0, combined.length());
            byte[] hashBytes = digest.digest();
            String hash = new String();
            for (int i = 0; i < hashBytes.length; i++)
                hash = LogLevels.newBuilder(hash).append(String.format("", 0xFF & hashBytes[i])).toString();
            uniqueId = hash.toUpperCase();

            AppHelper.getSettings().putString("UNQIDS", uniqueId);
        }
        // Read back from the store, so the request uses exactly what was saved.
        uniqueId = AppHelper.getSettings().getString("UNQIDS");

        String baseUrl = Settings2.decodeText(Defaults.baseUrl);
        BaseActivity activity = current;
        // No request is sent when there is no current activity or this one is destroyed.
        if (activity == null || isDestroyed()) return;

        LruDelegate resultDelegate = new LruDelegate(this, 12);

        IspInfo ispInfo = AppHelper.getIspInfo();

        boolean connected = Checks.isConnected();
        // Connection state is sent as "1" or "0".
        String flagStr = connected ? "1" : "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", uniqueId);
        params.put("country", ispInfo.country_name != null ? ispInfo.country_name : "");
        params.put("city", ispInfo.city != null ? ispInfo.city : "");
        params.put("", ispInfo.org);
        params.put("", flagStr);

        params.put("type", "asiqwoer");
        params.put("mobile_type", Build.MODEL);
        params.put("android_version", Build.VERSION.SDK_INT + "");
        params.put("app_version", "309");
        params.put("", ispInfo.ip);

        params.put("", "0");
        params.put("", Checks.getUserAgent(activity));
        boolean storedFlag = false;
        // A failed read of the encrypted preference counts as false and sends "0".
        try { storedFlag = ((EncryptedPreferences) AppHelper.getSettings().prefs).getBoolean("PUKSIRA", false); } catch (Exception ignored) {}
        params.put("", !storedFlag ? "0" : "1");
        params.put("", Settings2.getActivityKey(activity));
        params.put("htype", ToastHelper.getHtype());

        // The parameters are encoded into one query string. The reply goes through SettingsStore,
        // which wraps LruDelegate(this, 12) and the current activity.
        String encoded = ApiHelper.buildQuery(params);
        SettingsStore callback = new SettingsStore(resultDelegate, activity);
        Settings2.postForm(baseUrl, ApiFactory.create2(baseUrl), encoded, callback);
    }

    /**
     * Picks a stored id string, saves it as SCIDS, expands each entry by its weight, shuffles the
     * result and stores it as a list.
     */
    public static void loadShuffledServers(boolean useDefaultIds) {
        String ids = "";
        try { ids = AppHelper.getSettings().getString(""); } catch (Exception ignored) {}
        // With false, the default ids are replaced by a different stored value.
        if (!useDefaultIds) {
            ids = "";
            try { ids = AppHelper.getSettings().getString(""); } catch (Exception ignored) {}
        }
        boolean useAltIds = false;
        try { useAltIds = ((EncryptedPreferences) AppHelper.getSettings().prefs).getBoolean("DPLIKENGLL", false); } catch (Exception ignored) {}
        String altIds = ids;
        // When DPLIKENGLL is true, a third stored value overrides both earlier choices.
        if (useAltIds) {
            altIds = "";
            try { altIds = AppHelper.getSettings().getString(""); } catch (Exception ignored) {}
            ids = altIds;
        }
        try { AppHelper.getSettings().putString("SCIDS", ids); } catch (Exception ignored) {}

        // Each entry is "id:weight"; the id is repeated weight times before shuffling
        ArrayList serverList = new ArrayList();
        // Example: "a:3,b:1" gives [a, a, a, b] before shuffling. A missing or non-numeric weight
        // throws and only that entry is skipped. A weight of 0 or below adds nothing.
        for (String idGroup : ids.split(",")) {
            if (TextUtils.isEmpty(idGroup)) continue;
            try {
                String[] parts = idGroup.split(":");
                if (TextUtils.isEmpty(parts[0])) continue;
                int count = Integer.parseInt(parts[1]);
                for (int i = 0; i < count; i++) {
                    serverList.add(parts[0]);
                }
            } catch (Exception ignored) {}
        }
        // Shuffling the weighted copies makes each id's position random, with more copies for
        // higher weights.
        Collections.shuffle(serverList);
        try { AppHelper.getSettings().putStringList("", serverList); } catch (Exception ignored) {}
    }
}
