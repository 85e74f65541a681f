/*
 * Shows a non-cancelable exit confirmation dialog whose only exit path is the click action bound
 * from the layout. The layout binding receives the fragment itself as viewModel. A show event is
 * tracked once the view is created, and closeBinding tracks the click, dismisses the dialog and
 * finishes the host activity.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.CouponDialogBinding
import com.task.money.report.TaskEventTracker
import lib.basic.databinding.onbind.ClickBindingFactory

class ExitConfirmDialog : AppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = CouponDialogBinding.inflate(layoutInflater)
        binding.viewModel = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps are ignored, so leaving requires closeBinding.
        setCancelable(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        }
        TaskEventTracker.trackDoubleOpenShow()
    }

    /**
     * Calls dismiss() and then also finishes the host activity. If the dialog is already detached,
     * activity is null and finish is skipped.
     */
    val closeBinding = ClickBindingFactory.create {
        // Tracked before dismissal so the event is recorded while the fragment is still attached.
        TaskEventTracker.trackGotItClick()
        dismiss()
        activity?.finish()
    }

    companion object
}
