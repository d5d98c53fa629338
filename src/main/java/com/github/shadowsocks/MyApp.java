package com.github.shadowsocks;

import android.app.Application;

import app.ads2.AppOpenAdManager;

public class MyApp extends Application {
    public AppOpenAdManager appOpenAdManager;
}
