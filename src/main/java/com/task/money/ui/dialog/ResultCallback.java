package com.task.money.ui.dialog;

/**
 * Told once how a dialog's action ended: true on success or confirm.
 */
public interface ResultCallback {
    void onResult(boolean result);
}
