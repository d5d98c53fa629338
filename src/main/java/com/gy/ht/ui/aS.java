/*
 * aS shows the stored server list in a RecyclerView. Servers are read as ServerConfig objects from
 * the "KUGOG" entry. If none load, refreshServers clears the adapter, shows a loading dialog and
 * posts BuildOverlayTask(this, 25) after one second; the reload menu item does the same. Clicks on
 * items go to ActionListener(this, 14). A banner ad is loaded at creation and again after each
 * configuration change.
 */
package com.gy.ht.ui;

import profiles.ServerConfig;

import app.activity.BaseActivity;
import app.ads.BannerAdListener;
import app.ads.BannerAdLoader;
import app.cache.BuildOverlayTask;
import data.AppHelper;
import app.events.store.ActionListener;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gy.ht.models.AdvertSetting;

import java.util.ArrayList;

import adapters.ServerAdapter;

public class aS extends BaseActivity {

    public RecyclerView recyclerView;

    public ServerAdapter adapter;
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.abc_alert_item_list_sl, null);
        setupInsets(view, R.id.aS_main);
        setContentView(view);

        recyclerView = findViewById(R.id.recyclerView);
        setupToolbar(getString(R.string.vpn_servers));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter starts empty; the stored servers are added into its data below.
        adapter = new ServerAdapter(this, new ArrayList(), R.layout.design_layout_dlg_pq);
        recyclerView.setAdapter(this.adapter);

        adapter.clickListener = new ActionListener(this, 14);

        ArrayList serverList = null;
        try {
            // Each element is cast to ServerConfig. A read or cast failure throws away partial
            // results and leaves an empty list, which then starts a refresh.
            ArrayList source = AppHelper.getSettings().getObjectList(ServerConfig.class, "KUGOG");

            serverList = new ArrayList();
            for (Object configObj : source) {
                ServerConfig config = (ServerConfig) configObj;
                serverList.add(config);
            }
        } catch (Exception e) {
            serverList = new ArrayList();
        }

        try {
            adapter.data.addAll(serverList);
            this.adapter.notifyChanged();
            // An empty stored list, whether missing or failed, starts a network refresh at once.
            if (serverList.size() == 0) {
                this.refreshServers();
            }
        } catch (Exception e) {

        }

        loadBannerAd();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The reload item refreshes and then still passes the event to the base class.
        if (menuItem.getItemId() == R.id.action_reload) {
            this.refreshServers();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        loadBannerAd();
    }

    /**
     * Clears the list before the delayed task, so old servers are not shown while the refresh
     * runs.
     */
    public final void refreshServers() {
        showLoadingDialog();

        this.adapter.data.clear();
        this.adapter.notifyChanged();
        new Handler().postDelayed(new BuildOverlayTask(this, 25), 1000L);
    }

    /**
     * Works like the package screen's banner code but uses banner2, banner2_id and
     * COUNTRY_BANNER_TYPE. It needs the Google source and ad_show == 1, and a fixed type builds an
     * AdView directly.
     */
    public final void loadBannerAd() {
        try {
            if (AppHelper.getAdSource() != AdvertSetting.AD_GOOGLE) return;
            boolean showBanner2 = false;
            // A missing banner2 setting counts as "do not show".
            try { showBanner2 = AppHelper.getAdSetting().ad_param.banner2.ad_show == 1; } catch (Exception ignored) {}
            if (!showBanner2) return;

            if (AppHelper.getAdSetting().getBannerType(AdvertSetting.COUNTRY_BANNER_TYPE) == AdvertSetting.FIX_BANNER) {
                String bannerId = AppHelper.getAdSetting().banner2_id;
                AdSize adSize = AdSize.BANNER;
                LinearLayout adContainer = findViewById(R.id.banner_ad_container);
                if (adContainer == null) return;
                if (!AppHelper.getStoredFlagC()) return;
                AdView mAdView = new AdView(this);
                mAdView.setAdUnitId(bannerId);
                BannerAdListener listener = new BannerAdListener(0);
                mAdView.setAdListener(listener);
                // Clearing the container first keeps one banner after a configuration change.
                adContainer.removeAllViews();
                adContainer.addView(mAdView);
                mAdView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } else {
                BannerAdLoader bannerHelper = new BannerAdLoader(this, AppHelper.getAdSetting().banner2_id, getBannerAdSize());
                bannerHelper.container = findViewById(R.id.banner_ad_container);
                bannerHelper.loadBanner(AppHelper.getAdSetting().getBannerType(AdvertSetting.COUNTRY_BANNER_TYPE));
            }
        } catch (Exception ignored) {}
    }

}
