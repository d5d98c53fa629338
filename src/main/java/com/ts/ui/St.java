/*
 * Runs a network speed test screen: onCreate lays out the activity, loads a banner ad and calls
 * startSpeedTest. startSpeedTest reads configuration, telemetry and a server list from bundled
 * JSON assets into a fresh SpeedTestEngine held in a static field. It then picks a server and
 * passes it to selectServer, which resets the readouts and starts the engine with a
 * TestCompletionCallback. The engine is shared across instances, so each new test aborts the
 * previous one, and onDestroy aborts whatever is running.
 */
package com.ts.ui;

import app.cache.DispatchRunnable;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.BannerAdListener;
import app.ads.BannerAdLoader;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.gy.ht.models.AdvertSetting;

import app.activity.BaseActivity;

import app.listener.RestartClickListener;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import server.SpeedTestServer;

import data.AppHelper;
import app.data.TelemetryConfig;
import app.data.TestCompletionCallback;

import config.SpeedTestConfig;

import engine.SpeedTestEngine;

public class St extends BaseActivity {

    public SpeedTestServer selectedServer = null;
    /**
     * Static, so it outlives a single activity instance; a failed setup leaves it null.
     */
    public static SpeedTestEngine speedTestEngine;

    /**
     * Keeps about three significant digits: 3.14159 gives "3.14", 42.37 gives "42.4" and 123.6
     * gives "124"; Locale.ENGLISH forces a dot as the decimal separator.
     */
    public static String formatSpeed(double value) {
        if (value < 10.0) {
            return String.format(Locale.ENGLISH, "%.2f", Double.valueOf(value));
        }
        if (value < 100.0) {
            return String.format(Locale.ENGLISH, "%.1f", Double.valueOf(value));
        }
        return "" + Math.round(value);
    }

    public final void loadBannerAd() {
        try {
            // Nothing is shown unless the ad source is Google and the banner3 entry has ad_show
            // set to 1; a missing or unreadable entry counts as inactive.
            if (AppHelper.getAdSource() == AdvertSetting.AD_GOOGLE) {

                boolean isActiveBanner = false;
                try {
                    if (AppHelper.getAdSetting().ad_param.banner3.ad_show == 1) {
                        isActiveBanner = true;
                    }
                } catch (Exception e) {
                    isActiveBanner = false;
                }
                if (!isActiveBanner) {
                    return;
                }

                // A fixed banner builds a standard-size AdView here; any other type is handed to
                // BannerAdLoader with the same unit id and container.
                if (AppHelper.getAdSetting().getBannerType(AdvertSetting.OTHER_BANNER_TYPE) == AdvertSetting.FIX_BANNER)  {
                    String adUnitId = AppHelper.getAdSetting().banner3_id;
                    AdSize adSize = AdSize.BANNER;

                    LinearLayout container = findViewById(R.id.banner_ad_container);
                    if (container == null || !AppHelper.getStoredFlagC())
                        return;

                    BaseAdView adView = new AdView(this);
                    adView.setAdUnitId(adUnitId);
                    adView.setAdListener(new BannerAdListener(0));

                    // Clearing first keeps repeated calls, such as one after a configuration
                    // change, from stacking banners in the container.
                    container.removeAllViews();
                    container.addView(adView);
                    adView.setAdSize(adSize);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                } else {
                    BannerAdLoader bannerAdLoader = new BannerAdLoader(this, AppHelper.getAdSetting().banner3_id, getBannerAdSize());
                    bannerAdLoader.container = findViewById(R.id.banner_ad_container);
                    bannerAdLoader.loadBanner(AppHelper.getAdSetting().getBannerType(AdvertSetting.OTHER_BANNER_TYPE));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // This callback runs only when the activity is not recreated, so the banner load in
        // onCreate does not repeat by itself.
        loadBannerAd();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.layout_st, null);
        setupInsets(contentView, R.id.sT_main);
        setContentView(contentView);
        setupToolbar(getString(R.string.check_network_2));

        findViewById(R.id.restartButton).setOnClickListener(new RestartClickListener(this, 5));

        loadBannerAd();

        startSpeedTest(false);
    }

    /**
     * @param selectServer TRUE -> random server is selected
     */
    public final void startSpeedTest(final boolean selectServer) {
        findViewById(R.id.endTestArea).setVisibility(View.INVISIBLE);
        try {
            // Each asset is read whole and parsed; any failure in this block, from a missing asset
            // to bad JSON, jumps to the catch below.
            String configSpeed = readAsset("SpeedtestConfig.json");
            JSONObject json = new JSONObject(configSpeed);
            SpeedTestConfig config = new SpeedTestConfig(json);
            String configTelemetry = readAsset("TelemetryConfig.json");
            JSONObject telemetryJson = new JSONObject(configTelemetry);
            final TelemetryConfig telemetryConfig = new TelemetryConfig(telemetryJson);

            // The previous test, possibly started by another instance, is stopped before the
            // static field is replaced; errors from abort are ignored.
            if (speedTestEngine != null) {
                try {
                    speedTestEngine.abort();
                } catch (final Throwable throwable) { /* ignoring */ }
            }

            speedTestEngine = new SpeedTestEngine();
            speedTestEngine.setConfig(config);

            SpeedTestEngine engine = speedTestEngine;
            // Holding engine.lock makes the state check and the telemetry assignment one step; a
            // non-zero state throws, and the outer catch turns that into an aborted setup.
            synchronized (engine.lock) {
                if (engine.state != 0) {
                    throw new IllegalStateException("Cannot change config at this moment");
                }
                String level = telemetryConfig.level;
                String server = telemetryConfig.server;
                String path = telemetryConfig.path;
                String shareUrl = telemetryConfig.shareUrl;
                // The fields are copied into a new TelemetryConfig that is validated before the
                // engine gets it, so the engine never holds the object parsed from the asset.
                TelemetryConfig telemetryCopy = new TelemetryConfig(false);
                telemetryCopy.level = level;
                telemetryCopy.server = server;
                telemetryCopy.path = path;
                telemetryCopy.shareUrl = shareUrl;
                telemetryCopy.validate();
                engine.telemetryConfig = telemetryCopy;
            }

            String serverList = readAsset("ServerList.json");
            // A list wrapped in double or single quotes loses its first and last characters and
            // goes to loadServerList, so "'abc'" becomes "abc". Anything else must be a non-empty
            // JSON array of server objects. An empty asset takes the JSON branch and fails to
            // parse.
            if (!(serverList.startsWith("\"") || serverList.startsWith("'"))) {
                JSONArray servers = new JSONArray(serverList);
                if (servers.length() == 0)
                    throw new Exception("No test points");

                List<SpeedTestServer> listLocal = new ArrayList<>();
                for (int i = 0; i < servers.length(); i++) {
                    JSONObject server = servers.getJSONObject(i);
                    listLocal.add(new SpeedTestServer(server));
                }

                SpeedTestServer[] listLocalA = listLocal.toArray(new SpeedTestServer[0]);
                speedTestEngine.addServers(listLocalA);
            } else {
                if (!speedTestEngine.loadServerList(serverList.subSequence(1, serverList.length() - 1).toString())) {
                    throw new Exception("Failed to load server list");
                }
            }

            final String user = config.testOrder;

            runOnUiThread(new DispatchRunnable(29, this, user));

        } catch (Throwable t) {
            // After any setup error the engine is cleared and the method returns before a server
            // is chosen, so no test starts.
            System.err.println(t);
            speedTestEngine = null;
            return;
        }

        if (selectServer) {
            // Picks a uniform index in [0, length) over the engine's servers.
            int index = new Random().nextInt(speedTestEngine.getServers().length);
            selectedServer = speedTestEngine.getServers()[index];
        } else {
            SpeedTestServer server = null;
            try {
                // Five saved setting strings become the five SpeedTestServer constructor
                // arguments. An empty first value or any exception while reading them falls back
                // to the built-in default server.
                String url = AppHelper.getSettings().getString("OPOOOI1");
                String url2 = AppHelper.getSettings().getString("OPOOOI2");
                String url3 = AppHelper.getSettings().getString("OPOOOI3");
                String url4 = AppHelper.getSettings().getString("OPOOOI4");
                String getIP = AppHelper.getSettings().getString("OPOOOI5");
                if (!TextUtils.isEmpty(url)) {
                    server = new SpeedTestServer(url, url2, url3, url4, getIP);
                }
            } catch (final Exception ignored) {
            }
            if (server == null) {
                server = new SpeedTestServer("https://amsspeed.sharktech.net/", "backend/garbage.php", "backend/empty.php", "backend/empty.php", "backend/getIP.php");
            }
            selectedServer = server;
        }
        // Called outside the try, so an exception from selectServer reaches the caller.
        selectServer(selectedServer);

    }

    @Override
    public final void onDestroy() {
        try {
            // Throwable is caught so that a null engine, left by a failed setup, does not stop
            // destruction.
            speedTestEngine.abort();
        } catch (Throwable ignored) {

        }
        super.onDestroy();
    }

    /**
     * Installs the server under engine.lock and sets state 3. It refuses while state is 2 or when
     * the server is null. Every readout is then reset to "0.00" and the bars and gauges to 0, so
     * old results are not shown during a new run.
     */
    public final void selectServer(SpeedTestServer server) {
        SpeedTestEngine engine = speedTestEngine;
        synchronized (engine.lock) {
            if (engine.state == 2) {
                throw new IllegalStateException("Server selection is in progress");
            }
            if (server == null) {
                throw new IllegalArgumentException("t is null");
            }
            engine.selectedServer = server;
            engine.state = 3;
        }

        ((TextView) findViewById(R.id.dlText)).setText(formatSpeed(0));
        ((TextView) findViewById(R.id.ulText)).setText(formatSpeed(0));
        ((TextView) findViewById(R.id.pingText)).setText(formatSpeed(0));
        ((TextView) findViewById(R.id.jitterText)).setText(formatSpeed(0));
        ((ProgressBar) findViewById(R.id.dlProgress)).setProgress(0);
        ((ProgressBar) findViewById(R.id.ulProgress)).setProgress(0);
        ((GaugeView) findViewById(R.id.dlGauge)).setValue(0);
        ((GaugeView) findViewById(R.id.ulGauge)).setValue(0);

        View endTestArea = findViewById(R.id.endTestArea);
        endTestArea.setVisibility(View.INVISIBLE);
        // Starts the test; results arrive through TestCompletionCallback, which receives this
        // activity and the hidden end-of-test area.
        speedTestEngine.start(new TestCompletionCallback(this, endTestArea, false));
    }

    /**
     * Lines are joined without separators, so "a" and "b" on two lines become "ab", which suits
     * the JSON assets read here; try-with-resources closes the reader.
     */
    public final String readAsset(String assetName) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(assetName)));
        StringBuilder total = new StringBuilder();
        String line;
        try (reader) {
            while ((line = reader.readLine()) != null) {
                total.append(line);
            }
        } catch (EOFException eof) {
            //ignore
        }
        return total.toString();
    }
}
