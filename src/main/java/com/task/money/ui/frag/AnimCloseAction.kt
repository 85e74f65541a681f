/*
 * A no-op callback that runs when the animation channel closes, so closing does nothing extra.
 */
package com.task.money.ui.frag

object AnimCloseAction : () -> Unit {
    override fun invoke() = Unit
}
