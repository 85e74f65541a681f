/*
 * Shows a full-width, centered, non-cancelable reward dialog with the coin amount and a styled
 * unit label, and logs a share popup event when it is displayed. Tapping titleText reports true to
 * the optional listener and then dismisses. The listener must be set through setListener before
 * that tap to be notified.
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
import com.task.money.databinding.DialogInviteSuccessBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.SpanUtils

class InviteSuccessDialog(
    private val coinAmount: String = "" , private val rewardUnit: String  = ""
) : AppCompatDialogFragment() {
    private var binding: DialogInviteSuccessBinding? = null
    private var listener: ValueChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInviteSuccessBinding.inflate(layoutInflater)
        // Exposes the fragment to the layout's data-binding variables.
        binding?.viewModel = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        dialog?.setCancelable(false)

        // The edited attributes are assigned back to the window so the new gravity, size and 0.9
        // dim take effect. Zeroing the decor view padding lets the MATCH_PARENT width fill the
        // window.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dimAmount = 0.9f
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.attributes = this
        }

        binding?.run {
            titleText.setOnClickListener {
                listener?.onValueChanged(true)
                dismiss()
            }

        }

        TaskEventTracker.trackSharePopupShow()

        // For coinAmount "50" the label reads "+50"; with the empty default it reads just "+".
        binding?.inviteCount?.text = "+${coinAmount}"
        binding?.confirmButton?.text = SpanUtils.styleWhole(rewardUnit, "/per", textSize1 = 16)
    }

    fun setListener(listener: ValueChangeListener?): InviteSuccessDialog {
        this.listener = listener
        return this
    }

    companion object
}
