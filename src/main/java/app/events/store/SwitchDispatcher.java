package app.events.store;

import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ads.TickListener;
import app.ads2.AppHelper;

/**
 * Kind 5: each tick of the timer broadcasts the uptime in seconds; kind 19: a screen's root view is padded by the
 * system bars.
 */
public final class SwitchDispatcher implements TickListener, OnApplyWindowInsetsListener {
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTick(Long seconds) {
        AppHelper.getApp().sendBroadcast(new Intent("com.ace.freevpnBC_UPDATE_TIME")
                .setPackage(AppHelper.getApp().getPackageName()).putExtra("uptime", seconds.longValue()));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
