package ui.dialog;

/**
 * Confirm action of a dialog, run after the dialog is closed.
 */
public interface DialogCallback {
    void onConfirm();
}
