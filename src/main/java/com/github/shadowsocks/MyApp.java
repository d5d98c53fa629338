/*
 * On process start, stores this application in AppHelper.app and AppContext.context, then creates
 * the app-open ad manager and registers notification channels.
 */
package com.github.shadowsocks;

import android.app.Application;

import app.ads2.AppHelper;
import app.ads2.AppOpenAdManager;
import core.AppContext;

public class MyApp extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.app = this;
        AppContext.context = this;
        appOpenAdManager = new AppOpenAdManager();
        AppHelper.createNotificationChannels();
    }
}
