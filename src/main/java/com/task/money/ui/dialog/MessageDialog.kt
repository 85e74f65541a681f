/*
 * Shows a non-cancelable reward message. When the view is created, it clears the window
 * background, reports message to the event tracker, and writes message into the coin text view.
 * The close button is the only control in this class that dismisses the dialog.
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
import com.task.money.databinding.DialogRewardBinding
import com.task.money.report.TaskEventTracker

class MessageDialog(val message: String? = "") : AppCompatDialogFragment() {

    var binding: DialogRewardBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRewardBinding.inflate(layoutInflater)
        return binding?.root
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
        // This runs on each view creation, so recreating the view reports the same message again.
        TaskEventTracker.trackInviteReward(message)
        binding?.closeButton?.setOnClickListener { dismiss() }
        // A null message leaves the text view empty, because TextView shows null text as an empty
        // string.
        binding?.coinView?.text = message
    }

    companion object
}
