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

    public void onResult(boolean sent) {
        activity.hideDialogDelayed();
        Toast.makeText(activity, sent ? "Thanks, your feedback was sent" : "Sending failed, try again", Toast.LENGTH_LONG).show();
        if (sent) {
            activity.finish();
        }
    }
}
