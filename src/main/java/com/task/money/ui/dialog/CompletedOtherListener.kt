/*
 * Goal-list finish listener that sets the dialog's button text to the complete-other string and
 * hides the coin text.
 */
package com.task.money.ui.dialog

import android.view.View
import com.moneychalo.chalo.R
import com.task.money.ui.adapter.GoalListAdapter

class CompletedOtherListener(private val dialog: OfferDetailDialog2) : GoalListAdapter.FinishListener {
    override fun onFinish() {
        dialog.binding?.get?.text = dialog.binding?.root?.context?.getString(R.string.complete_other)
        dialog.binding?.coinText?.visibility = View.GONE
    }
}
