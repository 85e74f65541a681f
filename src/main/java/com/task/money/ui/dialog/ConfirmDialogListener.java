/*
 * Two no-argument callbacks, one for confirming and one for cancelling.
 */
package com.task.money.ui.dialog;

public interface ConfirmDialogListener {
    void onConfirm();
    void onCancel();
}
