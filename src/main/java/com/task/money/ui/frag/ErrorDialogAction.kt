/*
 * A no-argument function that, when invoked, shows ExitDialogFragment on HomeFragment's parent
 * fragment manager, but only if the safe check did not pass.
 */
package com.task.money.ui.frag

import com.task.money.safecheck.SafeCheckResult
import com.task.money.ui.dialog.ExitDialogFragment

class ErrorDialogAction(
    private val safeCheckResult: SafeCheckResult,
    private val homeFragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        showErrorIfUnsafe()
    }

    private fun showErrorIfUnsafe() {
        if (!safeCheckResult.isPassed) {
            ExitDialogFragment().show(
                homeFragment.parentFragmentManager,
                "ErrorDialog"
            )
        }
    }
}
