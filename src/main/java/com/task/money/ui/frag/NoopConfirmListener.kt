/*
 * A dialog result listener that ignores every result it receives.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.ValueChangeListener

class NoopConfirmListener : ValueChangeListener {
    override fun onValueChanged(data: Boolean) = Unit
}
