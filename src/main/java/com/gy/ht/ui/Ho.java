package com.gy.ht.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ace.freevpn.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.gy.ht.models.AdvertSetting;
import com.gy.ht.models.ServerInfo;
import com.gy.ht.models.Update;
import com.gy.ovpn.Di;
import com.ts.ui.St;

import java.util.ArrayList;
import java.util.Random;

import app.activity.BaseActivity;
import app.activity.MainActionTask;
import app.activity.ProtocolSelectListener;
import app.activity.ServerSelectCallback;
import app.ads.Interstitial3Ads;
import app.ads2.DispatchFunction;
import app.dialog.MultiActionDialog;
import app.dialog.TutorialDialog;
import app.dialog.UpdateDialog;
import app.proxy.ProxyLogger;
import data.AppHelper;
import net.ellazo.ServerCallback;
import profiles.ServerConfig;

/**
 * The home screen: the chosen server, the protocol, connect and disconnect, its banner and dialogs, and a menu to
 * the other screens.
 */
public class Ho extends BaseActivity {
    public static int INITIAL_INDEX = 0;

    public Binding binding;
    public AppUpdateManager appUpdateManager;
    public ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    public static final class Binding {
        public View adArea;
        public TextView hostName;
        public ImageView countryImg;
        public TextView connect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_home, null);
        setupInsets(view, R.id.ho_main);
        setContentView(view);
        setupToolbar(getString(R.string.app_name));
        binding = new Binding();
        binding.adArea = findViewById(R.id.ad_area);
        binding.hostName = findViewById(R.id.host_name);
        binding.countryImg = findViewById(R.id.svn_country_img);
        binding.connect = findViewById(R.id.btn_connect);
        binding.connect.setOnClickListener(v -> onConnectClick());
        ((RadioGroup) findViewById(R.id.rd_proto)).setOnCheckedChangeListener(new ProtocolSelectListener());
        registerActionReceiver("com.ace.freevpnBC_UPDATE_TIME", intent -> refreshState());
        new MainActionTask(this, AppHelper.getAdSetting().getBannerType(AdvertSetting.HOME_BANNER_TYPE) == AdvertSetting.FIX_BANNER ? 3 : 0).run();
        new MainActionTask(this, 9).run();
        new MainActionTask(this, 10).run();
        try {
            Update update = (Update) AppHelper.getSettings().getObject(Update.class, "BHBGE309");
            if (!update.getUpdateMessage().isEmpty()) {
                UpdateDialog dialog = new UpdateDialog(this);
                dialog.update = update;
                dialog.show();
            }
        } catch (Exception ignored) {}
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> { });
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> new DispatchFunction(this, 1).invoke(info));
    }

    @Override
    public void onResume() {
        super.onResume();
        new MainActionTask(this, 1).run();
        refreshState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_report).setVisible(ProxyLogger.isRunning());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?>[] screens = {aS.class, aF.class, Mo.class, St.class, Fb.class, CR.class};
        int[] ids = {R.id.menu_servers, R.id.menu_filter, R.id.menu_more, R.id.menu_speed, R.id.menu_contact, R.id.menu_report};
        for (int i = 0; i < ids.length; i++) {
            if (id == ids[i]) startActivity(new Intent(this, screens[i]));
        }
        if (id == R.id.menu_fix) {
            MultiActionDialog dialog = new MultiActionDialog(this, 1);
            dialog.listener = new ServerSelectCallback(this);
            dialog.show();
        } else if (id == R.id.menu_rate) {
            new TutorialDialog(this).show();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onConnectClick() {
        if (ProxyLogger.isRunning()) {
            startActivity(new Intent(this, Di.class));
            return;
        }
        ServerConfig config = AppHelper.loadApiConfig();
        if (config == null || config.isAuto()) {
            fetchAutoServer(new ServerSelectCallback(this));
        } else {
            new MainActionTask(this, 5).run();
        }
    }

    /** The auto server: one of the saved server list, picked at random; none saved completes with no server. */
    public void fetchAutoServer(ServerCallback callback) {
        showLoadingDialog();
        ArrayList servers = AppHelper.getSettings().getObjectList(ServerInfo.class, "KUGOG");
        if (servers.isEmpty()) {
            callback.onComplete();
        } else {
            callback.onServerInfo((ServerInfo) servers.get(new Random().nextInt(servers.size())));
        }
    }

    public void refreshState() {
        binding.connect.setText(ProxyLogger.isRunning() ? R.string.disconnect : R.string.connect);
    }

    public void updateServerIcon() {
        ServerConfig config = AppHelper.loadApiConfig();
        if (config == null) config = new ServerConfig(1);
        binding.hostName.setText(config.isAuto() ? "Auto" : config.name);
        binding.countryImg.setImageResource(config.getFlagRes());
    }

    public void showInterstitialThen(boolean show, boolean restart) {
        if (show) Interstitial3Ads.showInterstitial(this, () -> {
            if (restart) resetAndRestart();
        });
    }

    public void showPermissionDialog() {
    }

    public void showDisconnectedState() {
        binding.connect.setText(R.string.connect);
    }

    public void ensureServerConfig() {
        new MainActionTask(this, 5).run();
    }

    public void connectStoredServer() {
        new MainActionTask(this, 7).run();
    }

    public void resetAndRestart() {
        connectStoredServer();
    }
}
