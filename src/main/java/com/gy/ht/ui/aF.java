/*
 * aF lists packages in a RecyclerView backed by PackageState while a loading dialog is shown.
 * PackageListTask(this, 1) runs on a new background thread and PackageListTask(this, 0) is posted
 * to run after one second. The options menu adds a SearchView whose query and close events go to
 * listeners holding this activity. A banner ad is loaded at creation and again after each
 * configuration change.
 */
package com.gy.ht.ui;

import search.SearchCloseListener;

import app.ads.BannerAdListener;
import app.ads.BannerAdLoader;
import app.activity.BaseActivity;
import app.activity.PackageListTask;
import data.AppHelper;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gy.ht.models.AdvertSetting;

import listeners.TaskCompleteListener;

import adapters.PackageState;

public class aF extends BaseActivity {
    public static int defaultFlag;

    public RecyclerView recyclerView;

    public PackageState adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.design_nav_lst_splt, null);
        setupInsets(view, R.id.aF_main);
        setContentView(view);

        recyclerView = findViewById(R.id.recyclerView);
        setupToolbar(getString(R.string.filter_title2));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip relayout of the list when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        adapter = new PackageState(this);
        recyclerView.setAdapter(this.adapter);

        showLoadingDialog();

        // One task is posted one second later and the other starts at once on its own thread; both
        // take this activity.
        new Handler().postDelayed(new PackageListTask(this, 0), 1000L);
        new Thread(new PackageListTask(this, 1)).start();

        loadBannerAd();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        loadBannerAd();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tun, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.app_search).getActionView();
        // The keyboard action shows "Done" rather than starting a new search.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new TaskCompleteListener(this, 14));
        searchView.setOnCloseListener(new SearchCloseListener(this, 12));
        return true;
    }

    /**
     * Shows a banner only when the ad source is Google and banner3 has ad_show == 1. A fixed
     * banner type builds an AdView directly; any other type is left to BannerAdLoader.
     */
    public final void loadBannerAd() {
        try {
            if (AppHelper.getAdSource() != AdvertSetting.AD_GOOGLE) return;
            boolean showBanner3 = false;
            // Any missing nested setting counts as "do not show".
            try { showBanner3 = AppHelper.getAdSetting().ad_param.banner3.ad_show == 1; } catch (Exception ignored) {}
            if (!showBanner3) return;

            if (AppHelper.getAdSetting().getBannerType(AdvertSetting.OTHER_BANNER_TYPE) == AdvertSetting.FIX_BANNER) {
                String bannerId = AppHelper.getAdSetting().banner3_id;
                AdSize adSize = AdSize.BANNER;
                LinearLayout adContainer = findViewById(R.id.banner_ad_container);
                if (adContainer == null) return;
                // The fixed banner also needs the stored flag and an existing container.
                if (!AppHelper.getStoredFlagC()) return;
                AdView mAdView = new AdView(this);
                mAdView.setAdUnitId(bannerId);
                BannerAdListener listener = new BannerAdListener(0);
                mAdView.setAdListener(listener);
                // Old views are removed first, so a reload after a configuration change replaces
                // the banner instead of adding a second one.
                adContainer.removeAllViews();
                adContainer.addView(mAdView);
                mAdView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } else {
                BannerAdLoader bannerHelper = new BannerAdLoader(this, AppHelper.getAdSetting().banner3_id, getBannerAdSize());
                bannerHelper.container = findViewById(R.id.banner_ad_container);
                bannerHelper.loadBanner(AppHelper.getAdSetting().getBannerType(AdvertSetting.OTHER_BANNER_TYPE));
            }
        } catch (Exception ignored) {}
    }

}
