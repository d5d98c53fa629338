/*
 * Runs one of two steps on an Sl, chosen by action. Action 0 starts an Intent for Ho and finishes
 * the Sl. Any other value sets finished, cancels the pending timeoutTask and calls
 * showAppOpenAdOrNext.
 */
package app.activity;

import android.content.Intent;

import com.gy.ht.ui.Ho;
import com.gy.ht.ui.Sl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable used by the splash activity to open the home activity,
 * or to cancel its timeout and move on.
 */
public final class ActivityLaunchTask implements Runnable {

    public final int action;
    public final Sl splash;

    public ActivityLaunchTask(Sl splash, int action) {
        this.action = action;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Intent homeIntent = new Intent(splash, Ho.class);
                splash.startActivity(homeIntent);
                splash.finish();
                break;
            default:
                Sl owner = splash;
                AtomicBoolean done = owner.finished;
                done.set(true);
                // Removing timeoutTask from the handler keeps a pending post of it from also
                // running after this step has moved on.
                owner.handler.removeCallbacks(owner.timeoutTask);
                owner.showAppOpenAdOrNext();
                break;
        }
    }
}
