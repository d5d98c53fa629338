package app.dialog;

import android.content.DialogInterface;

import app.activity.ConsentUpdateListener;
import app.util.LinkOpener;
import com.gy.ht.ui.Cm;

/**
 * Dismiss listener of the app's dialogs. Kind 1: an optional update dialog opens its link when closed; kind 2: the
 * "other VPN" notice goes on from the consent screen once.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object dialog;
    public final int kind;

    public DialogDismissListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (kind == 1) {
            UpdateDialog updateDialog = (UpdateDialog) dialog;
            LinkOpener.openLink(updateDialog.getContext(), updateDialog.url);
        } else {
            Cm owner = ((ConsentUpdateListener) ((MultiActionDialog) dialog).listener).consentActivity;
            if (!owner.navigating.getAndSet(true)) {
                owner.goToMain();
            }
        }
    }
}
