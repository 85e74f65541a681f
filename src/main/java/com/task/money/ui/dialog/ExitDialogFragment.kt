/*
 * Shows a non-cancelable exit dialog whose layout is bound to this fragment, so the layout's close
 * control runs closeBinding. That handler records a tracking event, dismisses the dialog and
 * finishes the host activity. A separate event is tracked each time the view is created.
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
import com.task.money.databinding.DialogErrorBinding
import com.task.money.report.TaskEventTracker
import lib.basic.databinding.onbind.ClickBindingFactory

/**
 * Exit dialog. Its close button dismisses it and finishes the host activity.
 */
class ExitDialogFragment : AppCompatDialogFragment() {

    /**
     * The order is track, then dismiss, then finish. activity is null-checked because the fragment
     * may no longer be attached when the click arrives.
     */
    val closeBinding = ClickBindingFactory.create {
        TaskEventTracker.trackGotItClick()
        dismiss()
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogErrorBinding.inflate(layoutInflater)
        binding.setDialog(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel disabled, back presses and touches outside do not close the dialog.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        // This fires on every view creation, not once per fragment instance.
        TaskEventTracker.trackDoubleOpenShow()
    }

    companion object {
    }
}
