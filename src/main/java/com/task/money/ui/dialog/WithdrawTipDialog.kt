/*
 * Shows a full-width, non-cancelable withdrawal tip dialog with a heavy dim, whose single action
 * sends the user to the invite flow. A click records the event, switches MainActivity's tab index
 * to 1, asks its view model to show the invite, and closes the dialog. Every close through dismiss
 * first clears WithdrawFragment.panicSelected.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.DialogSuccessBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.frag.WithdrawFragment
import com.task.money.ui.state.MainTabViewModel
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

class WithdrawTipDialog(
    var action: String="",
) : AppCompatDialogFragment() {

    var binding: DialogSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSuccessBinding.inflate(layoutInflater)
        binding?.setDialog(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Dims the content behind the dialog to 90 percent.
        layoutParams?.dimAmount=0.9f
        // Zero decor padding lets the full-width window reach both screen edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.attributes = layoutParams
    }

    /**
     * The host activity must be MainActivity, because its viewModel is used both for the tab
     * switch and for the invite call with the "withdrawpoup" source and the last tag.
     */
    val itemClick: ClickBinding = ClickBindingFactory.create {
        TaskEventTracker.trackWdPopupInviteClick()
        (activity as MainActivity).viewModel.tabIndex.value=1
        (activity as MainActivity).viewModel.showInvite("withdrawpoup", MainTabViewModel.lastTag, "tab")
        dismiss()
    }

    /**
     * Clears the flag before the normal dismissal, so the close from itemClick also resets it.
     */
    override fun dismiss() {
        WithdrawFragment.panicSelected = false
        super.dismiss()
    }

    companion object
}
