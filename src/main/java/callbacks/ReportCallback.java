package callbacks;

import android.widget.Toast;

import com.gy.ht.ui.Fb;

/**
 * The feedback form's result: the loading dialog goes and a toast tells how the sending went.
 */
public final class ReportCallback {
    public final Fb activity;
    public final int kind;

    public ReportCallback(Fb activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Runs on the main thread whatever thread the HTTP client calls back on. */
    public void onResult(boolean sent) {
        activity.runOnUiThread(() -> show(sent));
    }

    private void show(boolean sent) {
        activity.hideDialogDelayed();
        Toast.makeText(activity, sent ? "Thanks, your feedback was sent" : "Sending failed, try again", Toast.LENGTH_LONG).show();
        if (sent) {
            activity.finish();
        }
    }
}
