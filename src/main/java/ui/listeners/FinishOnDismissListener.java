/*
 * Dismiss listener that calls finish on the stored Lv; dismissal covers a cancel as well as any
 * other way the dialog closes.
 */
package ui.listeners;

import android.content.DialogInterface;

import de.blinkt.openvpn.Lv;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final Lv activity;

    public FinishOnDismissListener(Lv activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }

}
