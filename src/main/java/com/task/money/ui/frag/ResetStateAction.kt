/*
 * When invoked, hides HomeFragment's reward view, clears its first-load flag, then refreshes it,
 * in that order.
 */
package com.task.money.ui.frag

class ResetStateAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        runResetActions()
    }

    private fun runResetActions() {
        homeFragment.hideRewardView()
        homeFragment.isFirstLoad = false
        homeFragment.refreshAfterReset()
    }
}
