/*
 * Implements the adapter's ActionListener so that onComplete switches the dialog's step text to
 * complete_other and hides the title and extra diamond layout.
 */
package com.task.money.ui.dialog

import android.view.View
import com.moneychalo.chalo.R
import com.task.money.ui.adapter.OfferGoalAdapter

class CompleteOtherListener(private val dialog: OfferDetailDialog) :
    OfferGoalAdapter.ActionListener {
    override fun onComplete() {
        dialog.getBinding()?.tvStepTwo?.text = dialog.getBinding()?.root?.context
            ?.getString(R.string.complete_other)
        dialog.getBinding()?.tvTitle?.visibility = View.GONE
        dialog.extraDiamondLayout?.visibility = View.GONE
    }
}
