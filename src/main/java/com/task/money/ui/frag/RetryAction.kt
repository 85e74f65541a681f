/*
 * When invoked, asks the fragment's user view model to refresh the user info.
 */
package com.task.money.ui.frag

class RetryAction(private val fragment: WithdrawFragment) : () -> Unit {
    override fun invoke() {
        retry()
    }

    private fun retry() {
        fragment.userViewModel.refreshUserInfo()
    }
}
