package com.gy.ht.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.activity.BaseActivity;
import app.activity.MainActionTask;

/**
 * The home screen.
 */
public class Ho extends BaseActivity {
    public static int INITIAL_INDEX = 0;

    public Binding binding;
    public AppUpdateManager appUpdateManager;
    public ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    public static final class Binding {
        public View adArea;
    }

    public void updateServerIcon() {
    }

    public void showInterstitialThen(boolean connect, boolean restart) {
    }

    public void showPermissionDialog() {
    }

    public void showDisconnectedState() {
    }

    public void showNoServerState() {
        showDisconnectedState();
    }

    public void ensureServerConfig() {
        new MainActionTask(this, 5).run();
    }

    public void useDefaultServer() {
        ensureServerConfig();
    }

    public void loadAdWebView() {
        new MainActionTask(this, 7).run();
    }

    public void hideProgress() {
        hideDialogDelayed();
    }

    public void resetAndRestart() {
        loadAdWebView();
    }
}
