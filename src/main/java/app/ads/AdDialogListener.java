/*
 * Callback pair for ad dialogs: confirm or cancel, whichever the user picks.
 */
package app.ads;

/**
 * Implementations should expect one call per dialog shown.
 */
public interface AdDialogListener {
    void onConfirm();

    void onCancel();
}
