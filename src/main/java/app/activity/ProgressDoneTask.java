package app.activity;

import data.AppHelper;

import com.gy.ht.ui.CR;

import app.util.LinkOpener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable posted after a progress update.
 * Once progress reaches 1.0 it stores the done flag and opens the link,
 * then releases the updating flag.
 */
public final class ProgressDoneTask implements Runnable {

    // Captured final value is the progress fraction at time of dispatch
    public final float progress;
    public final CR activity;

    public ProgressDoneTask(float progress, CR activity) {
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CR owner = activity;
        AtomicBoolean updating = owner.updating;
        // Only a fraction of 1.0 or more stores the done flag and opens the link. Any
        // lower value only releases the updating flag.
        if (progress >= 1.0F) {
            // A failure to store the flag is swallowed, so the link is still opened and the
            // updating flag still released.
            try {
                AppHelper.getSettings().putBoolean("RTUBG", true);
            } catch (Exception e) {
                // ignore
            }
            LinkOpener.openLink(owner.current, "");
            // Both branches reset updating, so a later progress update can run.
            updating.getAndSet(false);
        } else {
            updating.getAndSet(false);
        }
    }
}
