/*
 * Callback that passes a changed agree or disagree value as a boolean.
 */
package com.task.money.ui.dialog;

public interface ValueChangeListener {
    void onValueChanged(boolean isAgree);
}
