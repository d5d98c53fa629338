/*
 * Click handler for the two buttons of a variant 0 MultiActionDialog. Kind 0 maps to cancel and
 * any other kind maps to confirm. Either way the dialog is dismissed first. After that, the
 * dialog's listener field is cast to DialogActionCallback and, if it is non-null, gets the
 * matching call.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final MultiActionDialog dialog;

    public DialogButtonListener(MultiActionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        MultiActionDialog multiActionDialog = this.dialog;
        switch (i) {
            case 0:
                multiActionDialog.dismiss();
                DialogActionCallback dialogActionCallback = (DialogActionCallback) multiActionDialog.listener;
                if (dialogActionCallback != null) {
                    dialogActionCallback.onCancel();
                    return;
                }
                return;
            // Every kind other than 0 takes the confirm path, not only kind 1.
            default:
                multiActionDialog.dismiss();
                DialogActionCallback dialogActionCallback2 = (DialogActionCallback) multiActionDialog.listener;
                if (dialogActionCallback2 != null) {
                    dialogActionCallback2.onConfirm();
                    return;
                }
                return;
        }
    }
}
