package app.listener;

import android.view.View;

import com.ts.ui.St;

import app.dialog.MultiActionDialog;

/**
 * Kind 4: OK of the "other VPN" notice closes it; kind 5: St's restart button runs the test again.
 */
public final class RestartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RestartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ((MultiActionDialog) target).dismiss();
        } else {
            ((St) target).startSpeedTest(false);
        }
    }
}
