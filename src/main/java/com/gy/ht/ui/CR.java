/*
 * Shows a connection report screen. onCreate inflates the layout, checks each view it needs and
 * copies the ones it changes later into a ConnectReportBinding. It then shows the selected server,
 * may reveal the rating stars, schedules a banner and subscribes to traffic reports. Reports
 * arrive through updateTraffic, which formats them and hands them to a TaskRunnable on the UI
 * thread. The posting flag stops banner posts from repeating until onConfigurationChanged clears
 * it. onStart closes the screen when the proxy is not running, and onDestroy unsubscribes from
 * ProxyLogger.
 */
package com.gy.ht.ui;

import app.cache.TaskRunnable;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import bindings.ConnectReportBinding;

import com.ace.freevpn.R;
import com.github.shadowsocks.MyApp;
import com.github.shadowsocks.bg.Ms;
import com.google.android.material.appbar.AppBarLayout;
import com.gy.ht.models.AdvertSetting;
import com.gy.ht.models.Update;
import com.willy.ratingbar.ScaleRatingBar;

import app.activity.BaseActivity;
import app.activity.BannerTask;
import app.activity.UptimeTextUpdater;

import data.AppHelper;
import codec.Settings2;

import app.secure.prefs.EncryptedPreferences;

import profiles.ServerConfig;

import app.proxy.ProxyLogger;
import app.proxy.TrafficListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/**
 * The activity is its own TrafficListener, but it only receives reports after onCreate registers
 * it with ProxyLogger, apart from the zero call onCreate makes itself.
 */
public final class CR extends BaseActivity implements TrafficListener {

    /**
     * Assigned only after every lookup in onCreate succeeds. updateTraffic reads downloadText and
     * uploadText from it, so a call before then raises an exception that its catch absorbs.
     */
    public ConnectReportBinding binding;

    /**
     * Set to true just before a BannerTask is posted, so a second post is skipped.
     * onConfigurationChanged resets it to allow one new post.
     */
    public boolean posting;

    public final AtomicBoolean updating = new AtomicBoolean(false);

    /**
     * Points at this activity once onCreate has built the binding; updateTraffic uses it to reach
     * runOnUiThread.
     */
    public CR instance;

    /**
     * Count used by the star check when reading the counter fails.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root can later be cast to ConstraintLayout and passed
        // to setContentView itself.
        View inflate = getLayoutInflater().inflate(R.layout.activity_cr, null, false);
        // id always holds the most recently looked-up view ID. If any lookup below returns null,
        // control falls out of the nested ifs to the throw at the end, which names that ID.
        int id = R.id.appBar;

        // Some lookups, like this one, only confirm the view exists and are not kept in the
        // binding.
        if (((AppBarLayout) Settings2.findView(inflate, id)) != null) {
            id = R.id.banner_ad_container;
            LinearLayout bannerContainer = (LinearLayout) Settings2.findView(inflate, id);

            if (bannerContainer != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                id = R.id.cr_scroll;

                if (((NestedScrollView) Settings2.findView(inflate, id)) != null) {
                    id = R.id.data_download;
                    TextView downloadText = (TextView) Settings2.findView(inflate, id);

                    if (downloadText != null) {
                        id = R.id.data_upload;
                        TextView uploadText = (TextView) Settings2.findView(inflate, id);

                        if (uploadText != null) {
                            id = R.id.duration;
                            TextView durationText = (TextView) Settings2.findView(inflate, id);

                            if (durationText != null) {
                                id = R.id.host_name;
                                TextView hostNameText = (TextView) Settings2.findView(
                                        inflate, id);

                                if (hostNameText != null) {
                                    id = R.id.ll_banner;
                                    ConstraintLayout bannerLayout = (ConstraintLayout) Settings2.findView(inflate, id);

                                    if (bannerLayout != null) {
                                        id = R.id.ll_state;

                                        if (((LinearLayout) Settings2.findView(inflate,
                                                id)) != null) {
                                            id = R.id.main_layout;

                                            if (((RelativeLayout) Settings2.findView(inflate,
                                                    id)) != null) {
                                                id = R.id.simpleRatingBar;
                                                ScaleRatingBar ratingBar = (ScaleRatingBar) Settings2.findView(inflate, id);

                                                if (ratingBar != null) {
                                                    id = R.id.star_view;
                                                    LinearLayout starView = (LinearLayout) Settings2.findView(
                                                            inflate, id);

                                                    if (starView != null) {
                                                        id = R.id.svn_country_img;
                                                        ImageView flagView = (ImageView) Settings2.findView(
                                                                inflate, id);

                                                        if (flagView != null) {
                                                            id = R.id.toolbar;

                                                            if (((Toolbar) Settings2.findView(inflate,
                                                                    id)) != null) {
                                                                id = R.id.toolbar_title;

                                                                if (((TextView) Settings2.findView(inflate,
                                                                        id)) != null) {
                                                                    id = R.id.view_split;
                                                                    View splitView = Settings2.findView(inflate, id);

                                                                    if (splitView != null) {

                                                                        // Only views the screen changes after setup are
                                                                        // copied into the binding.
                                                                        ConnectReportBinding newBinding = new ConnectReportBinding(0);
                                                                        newBinding.bannerAdContainer = bannerContainer;
                                                                        newBinding.downloadText = downloadText;
                                                                        newBinding.uploadText = uploadText;
                                                                        newBinding.durationText = durationText;
                                                                        newBinding.hostNameText = hostNameText;
                                                                        newBinding.bannerLayout = bannerLayout;
                                                                        newBinding.ratingBar = ratingBar;
                                                                        newBinding.starView = starView;
                                                                        newBinding.flagView = flagView;
                                                                        newBinding.splitView = splitView;

                                                                        this.binding = newBinding;
                                                                        this.instance = this;

                                                                        // Insets are applied to the root, keyed by
                                                                        // R.id.cr_main, before it becomes the content view.
                                                                        BaseActivity.setupInsets(root,
                                                                                R.id.cr_main);
                                                                        setContentView(root);

                                                                        // The server label, rating stars and rating listener
                                                                        // are set up only when BaseActivity's current field
                                                                        // is non-null. The banner and traffic subscription
                                                                        // below run either way.
                                                                        if (current != null) {
                                                                            setupToolbar(getString(R.string.connect_report));

                                                                            MyApp myApp = app.ads2.AppHelper.app;
                                                                            ServerConfig serverConfig = AppHelper.loadApiConfig();
                                                                            // A missing config or an auto-selected server shows
                                                                            // the auto icon and the label Auto. Otherwise the
                                                                            // server's own name and flag drawable are shown.
                                                                            if (serverConfig == null || serverConfig.isAuto()) {
                                                                                ((ImageView) binding.flagView).setImageResource(R.drawable.ic_auto);
                                                                                ((TextView) binding.hostNameText).setText("Auto");
                                                                            } else {
                                                                                ((TextView) binding.hostNameText).setText(serverConfig.name);
                                                                                ((ImageView) binding.flagView).setImageResource(serverConfig.getFlagRes());
                                                                            }

                                                                            // Stays false unless the supplier below returns
                                                                            // true, so any exception thrown while deciding
                                                                            // leaves the stars hidden.
                                                                            boolean star_mode = false;

                                                                            try {
                                                                                // The star view shows once per rating interval
                                                                                Supplier<Boolean> showStar = () -> {
                                                                                    try {

                                                                                        Update update;
                                                                                        try {
                                                                                            // The saved Update object supplies rating_interval;
                                                                                            // if it cannot be read, a fresh Update is used
                                                                                            // instead.
                                                                                            update = (Update) AppHelper.getSettings()
                                                                                                    .getObject(Update.class, "BHBGE309");
                                                                                        } catch (Exception e) {
                                                                                            update = new Update();
                                                                                        }
                                                                                        int ratingInterval = update.rating_interval;

                                                                                        // An interval of 0 turns the stars off entirely.
                                                                                        if (ratingInterval != 0) {
                                                                                            boolean close;
                                                                                            try {
                                                                                                // When this stored boolean is true, the stars are
                                                                                                // skipped. A read failure is treated as true, so the
                                                                                                // stars stay hidden.
                                                                                                close = ((EncryptedPreferences) AppHelper.getSettings().preferences)
                                                                                                        .getBoolean("RTUBG", false);
                                                                                            } catch (Exception e) {
                                                                                                close = true;
                                                                                            }

                                                                                            if (!close) {
                                                                                                int count;
                                                                                                try {
                                                                                                    // The counter is read first and then advanced modulo
                                                                                                    // the interval, but only when the interval is
                                                                                                    // positive. With an interval of 3, the stored value
                                                                                                    // cycles 0, 1, 2, 0 across visits and the check
                                                                                                    // below is true when 2 is read, so the stars show on
                                                                                                    // every third visit. With an interval of 1, the
                                                                                                    // stored value stays 0 and they show every time.
                                                                                                    count = ((EncryptedPreferences) AppHelper.getSettings().preferences)
                                                                                                            .getInt("VBRTV", 0);
                                                                                                    if (ratingInterval > 0) {
                                                                                                        AppHelper.getSettings().storeInt(((count + 1) % ratingInterval), "VBRTV");
                                                                                                    }
                                                                                                } catch (Exception e) {
                                                                                                    // If reading or storing fails, the count becomes 0,
                                                                                                    // which matches only when the interval is 1.
                                                                                                    count = DEFAULT_VALUE;
                                                                                                }

                                                                                                return count == ratingInterval - 1;
                                                                                            }
                                                                                        }
                                                                                    } catch (Exception ignored) {
                                                                                    }
                                                                                    return false;
                                                                                };

                                                                                if (showStar.get()) {
                                                                                    star_mode = true;
                                                                                }
                                                                            } catch (Exception e) {
                                                                            }

                                                                            if (star_mode) {
                                                                                ((LinearLayout) binding.starView)
                                                                                        .setVisibility(View.VISIBLE);
                                                                            }

                                                                            ((ScaleRatingBar) binding.ratingBar)
                                                                                    .setEmptyDrawableRes(R.drawable.ic_star_off);

                                                                            ((ScaleRatingBar) binding.ratingBar)
                                                                                    .setFilledDrawableRes(R.drawable.ic_star_on);

                                                                            ((ScaleRatingBar) binding.ratingBar)
                                                                                    .setOnRatingChangeListener(new UptimeTextUpdater(this));
                                                                        }

                                                                        // A banner task is posted only when the ad source is
                                                                        // AD_GOOGLE. Its argument is 1 when the other-banner
                                                                        // type is FIX_BANNER and 0 otherwise.
                                                                        if (AppHelper.getAdSource() == AdvertSetting.AD_GOOGLE) {
                                                                            if (AppHelper.getAdSetting().getBannerType(AdvertSetting.OTHER_BANNER_TYPE) == AdvertSetting.FIX_BANNER) {
                                                                                if (!posting) {
                                                                                    posting = true;
                                                                                    // The handler is bound to the current thread's
                                                                                    // looper, so the banner task runs from the message
                                                                                    // queue after onCreate returns rather than inline.
                                                                                    // Without a looper, nothing is posted.
                                                                                    Looper loop = Looper.myLooper();
                                                                                    if (loop != null) {
                                                                                        Handler handler = new Handler(loop);
                                                                                        handler.post(new BannerTask(CR.this, 1));
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (!posting) {
                                                                                    posting = true;
                                                                                    Looper loop = Looper.myLooper();
                                                                                    if (loop != null) {
                                                                                        Handler handler = new Handler(loop);

                                                                                        handler.post(new BannerTask(CR.this, 0));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                        // The UPDATE_TIME broadcast action is routed to a
                                                                        // UptimeTextUpdater bound to this activity. It is a
                                                                        // separate instance from the one that listens to the
                                                                        // rating bar.
                                                                        registerActionReceiver("com.ace.freevpnBC_UPDATE_TIME", new UptimeTextUpdater(this));
                                                                        try {
                                                                            // Subscribes this activity to traffic reports. A
                                                                            // NullPointerException here is swallowed, so the
                                                                            // screen still opens.
                                                                            ProxyLogger.addListener(this);

                                                                        } catch (NullPointerException e) {
                                                                        }

                                                                        // Fills the traffic text with zero-sized values
                                                                        // before any real report arrives.
                                                                        updateTraffic(0, 0, 0, 0);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id is the ID of the missing view, so the
        // message names its resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The text views are touched only through runOnUiThread, so this method can be called from any
     * thread.
     */
    @Override
    public void updateTraffic(long txTotal, long rxTotal, long txRate, long rxRate) {
        Resources resource = getResources();
        if (Ms.I) {
        }

        // Totals are formatted with the flag false, and rates are halved and then formatted with
        // the flag true. For example, a txRate of 4096 is formatted as 2048.
        String txs = AppHelper.formatDataSize(txTotal, false, resource);
        String txr = AppHelper.formatDataSize(txRate / 2, true, resource);

        // The %2$s pattern uses only the second argument, so upStr is the formatted rate alone and
        // txs does not appear in it.
        String upStr = String.format("%2$s",
                new Object[]
                        {txs,
                                txr});

        String rxs = AppHelper.formatDataSize(rxTotal, false, resource);
        String rxr = AppHelper.formatDataSize(rxRate / 2, true, resource);
        String downStr = String.format("%2$s", new Object[]{rxs, rxr});

        try {
            // The task is posted only when both text views already hold text. A null binding or
            // instance raises an exception that the catch below absorbs.
            if (((TextView) binding.downloadText).getText() != null && ((TextView) binding.uploadText).getText() != null) {
                // TaskRunnable, with code 6, carries the upload and download strings to the UI
                // thread.
                instance.runOnUiThread(new TaskRunnable(CR.this, upStr, downStr, 6));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing posting first lets a banner be posted again for the new configuration, using
        // the same 1-or-0 choice as onCreate.
        posting = false;

        if (AppHelper.getAdSource() == AdvertSetting.AD_GOOGLE) {
            if (AppHelper.getAdSetting().getBannerType(AdvertSetting.OTHER_BANNER_TYPE) == AdvertSetting.FIX_BANNER) {
                if (!posting) {
                    posting = true;
                    Looper loop = Looper.myLooper();
                    if (loop != null) {
                        Handler handler = new Handler(loop);
                        handler.post(new BannerTask(CR.this, 1));
                    }
                }
            } else {
                if (!posting) {
                    posting = true;
                    Looper loop = Looper.myLooper();
                    if (loop != null) {
                        Handler handler = new Handler(loop);

                        handler.post(new BannerTask(CR.this, 0));
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before the superclass teardown stops ProxyLogger from calling
        // updateTraffic on this activity after it is destroyed.
        ProxyLogger.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The report closes itself whenever it starts without a running proxy. The finishing
            // and destroyed checks keep it from calling finish a second time.
            if (!isFinishing() && !isDestroyed() && !ProxyLogger.isRunning()) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }
}
