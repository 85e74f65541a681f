/*
 * Passes a dialog's boolean result into a coroutine producer channel, so suspending code can
 * receive the answer.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.ValueChangeListener
import kotlinx.coroutines.channels.ProducerScope

class AnimConfirmChannelListener(
    private val channel: ProducerScope<Boolean>,
) : ValueChangeListener {
    override fun onValueChanged(result: Boolean) {
        // trySend does not suspend, and a result sent after the channel has closed is dropped.
        channel.trySend(result)
    }
}
