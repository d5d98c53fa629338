/*
 * OK-button handler for UpdateDialog. Kind 0 opens the dialog's url and leaves the dialog showing,
 * while any other kind only dismisses it. The url is read at click time, so any replacement made
 * in onCreate applies.
 */
package app.dialog;

import android.view.View;

import app.util.LinkOpener;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateDialog dialog;

    public UpdateDialogClickListener(UpdateDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                LinkOpener.openLink(this.dialog.getContext(), this.dialog.url);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
