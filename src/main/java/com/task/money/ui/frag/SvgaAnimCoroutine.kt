/*
 * Plays a one-loop full-screen SVGA animation and sends the dialog's confirm result into the
 * producer channel. It then suspends until the channel closes.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.SvgaInfo
import com.task.money.ui.dialog.svga.FullScreenAnimDialog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.svgaAnimCoroutine(
    countText: String?,
    fragment: HomeFragment,
    assetUrl: String,
) {
    // A non-null count that parses to zero, or does not parse at all, sends false without showing
    // anything. For example, "0" or "abc" skip the animation, while "5" or null play it.
    val noCount = countText != null && (countText.toLongOrNull() ?: 0L) == 0L
    if (noCount) {
        trySend(false)
    } else {
        FullScreenAnimDialog(fragment.requireContext())
            .apply {
                svgaInfo.value = SvgaInfo().apply {
                    this.assetUrl = assetUrl
                    loops = 1
                }
                setConfirmListener(AnimConfirmChannelListener(this@svgaAnimCoroutine))
            }.show()
    }
    // Suspends here until the channel is closed or cancelled, then runs the no-op close action.
    awaitClose(AnimCloseAction)
}
