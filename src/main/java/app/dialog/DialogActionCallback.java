/*
 * Receives which of the two dialog buttons was pressed, after the dialog is dismissed.
 */
package app.dialog;

public interface DialogActionCallback {
    void onCancel();

    void onConfirm();
}
