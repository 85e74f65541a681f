package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.u786
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.CouponDialogBinding
import com.task.money.report.TaskEventTracker
import lib.basic.databinding.onbind.ClickBindingFactory

class ExitConfirmDialog : u786() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding stays a local because nothing reads it after the view is created.
        val binding = CouponDialogBinding.inflate(layoutInflater)
        binding.viewModel = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ޓ(false)
        ފ()?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        }
        TaskEventTracker.trackDoubleOpenShow()
    }

    /**
     * Calls އ() and then also finishes the host activity. If the dialog is already detached,
     * activity is null and finish is skipped.
     */
    val closeBinding = ClickBindingFactory.create {
        TaskEventTracker.trackGotItClick()
        އ()
        activity?.finish()
    }

    companion object
}
