package app.activity;

import app.ads2.AdCallback;
import app.ads2.AdShowListener;

import com.gy.ht.ui.Sl;

/**
 * Callback wired to AppOpenAdManager's loadAd().
 * Bridges ad show/dismiss events back to the splash activity.
 */
public final class AppOpenAdCallback implements AdCallback, AdShowListener {

    public final Sl splash;

    public AppOpenAdCallback(Sl splash) {
        this.splash = splash;
    }

    @Override
    public void onDone() {
        Sl owner = this.splash;

        int count;
        // The increment runs under countLock, so each call sees its own count. The first call only
        // counts, and the second and later calls move on.
        synchronized (owner.countLock) {
            count = ++owner.pendingCount;
        }
        if (count > 1) {
            owner.showAppOpenAdOrNext();
        }
    }

    @Override
    public void onAdClosed() {
        // Every dismissal schedules the launch.
        this.splash.scheduleLaunch();
    }
}
