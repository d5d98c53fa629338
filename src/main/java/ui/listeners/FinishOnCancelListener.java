/*
 * Dialog cancel listener that calls finish on the stored Lv, so cancelling the dialog also closes
 * that screen.
 */
package ui.listeners;

import android.content.DialogInterface;

import de.blinkt.openvpn.Lv;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    public final Lv activity;

    public FinishOnCancelListener(Lv activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
