/*
 * Runs one startup step for an Sl, chosen by action. Step 0 clears launched, schedules step 1,
 * records the time, disables Firestore persistence and requests a document with a
 * TaskCompleteListener. Step 1 calls checkIspAndProceed only while launched is still false. Any
 * other action loads the app open ad through the application's AppOpenAdManager with an
 * AppOpenAdCallback.
 */
package app.activity;

import android.os.Handler;

import app.ads2.AppOpenAdManager;

import com.github.shadowsocks.MyApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gy.ht.ui.Sl;

import kotlin.jvm.internal.Intrinsics;

import listeners.TaskCompleteListener;

import dbconfig.FirestoreSettingsBuilder;

import data.AppHelper;

/**
 * Splash startup steps: fetch remote data with a timeout fallback,
 * the timeout fallback itself, and loading the app open ad.
 */
public final class StartupTask implements Runnable {

    public final Sl splash;
    public final int action;

    public StartupTask(Sl splash, int action) {
        this.action = action;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                splash.launched = Boolean.FALSE;
                // new Handler() uses the calling thread's Looper, so step 0 must run on a thread
                // that has one. Step 1 fires 24000 ms, or 24 s, later.
                new Handler().postDelayed(new StartupTask(splash, 1), 24000L);
                try {
                    // Integer division gives whole seconds, so 12345 ms is stored as 12. A failed
                    // store is ignored and the fetch still goes ahead.
                    long nowSec = System.currentTimeMillis() / 1000L;
                    try {
                        AppHelper.getSettings().putLong(nowSec, "PIBGU");
                    } catch (Exception ignored) {}
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    FirestoreSettingsBuilder settings = new FirestoreSettingsBuilder(1);
                    settings.persistenceEnabled = false;
                    db.setFirestoreSettings(settings.build());
                    TaskCompleteListener listener = new TaskCompleteListener(splash, 13);
                    db.collection().document().get().addOnCompleteListener(listener);
                } catch (Exception ignored) {}
                break;
            case 1:
                Boolean launchedCheck = splash.launched;
                synchronized (launchedCheck) {
                    // Both a non-null current and a false launched are required. launched is set
                    // to TRUE before checkIspAndProceed, so a later step-1 run on the same Sl does
                    // nothing.
                    if (splash.current != null && !splash.launched) {
                        splash.launched = Boolean.TRUE;
                        splash.checkIspAndProceed();
                    }
                }
                break;
            default:
                MyApp myApp = (MyApp) splash.getApplication();
                AppOpenAdCallback callback = new AppOpenAdCallback(splash);
                AppOpenAdManager adManager = myApp.appOpenAdManager;
                // Without appOpenAdManager, the Kotlin helper throws
                // UninitializedPropertyAccessException naming that property, and no ad is loaded.
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                    throw null;
                }
                adManager.loadAd(splash, callback);
                break;
        }
    }
}
