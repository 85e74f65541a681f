/*
 * Single no-argument callback that is fired when something is dismissed.
 */
package com.task.money.ui.dialog;

public interface DismissListener {
    void onDismiss();
}
