/*
 * Callback that reports a checked or unchecked state as one boolean.
 */
package com.task.money.ui.dialog;

public interface CheckListener {
    void onCheck(boolean isCheck);
}
