/*
 * Shows a non-cancelable, centered, full-width dialog with no inner window padding, and reports
 * its show event once the view exists. Its single click handler reports the click, dismisses the
 * dialog and opens PartnerCertificationActivity. The binding receives the fragment itself, so the
 * layout can reach clickHandler.
 */
package com.task.money.ui.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.DialogApplyBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.PartnerCertificationActivity
import lib.basic.databinding.onbind.ClickBindingFactory

class PartnerCertificationDialog : AppCompatDialogFragment() {
    private var binding: DialogApplyBinding? = null

    val clickHandler = ClickBindingFactory.create {
        TaskEventTracker.trackInviteFinalStepPopupClick()
        dismiss()
        // The intent takes the fragment's context, which is read after dismiss has been requested.
        startActivity(Intent(context, PartnerCertificationActivity::class.java))
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogApplyBinding.inflate(layoutInflater).apply {
            setDialog(this@PartnerCertificationDialog)
        }
        // Binding was assigned just above, so this returns the inflated root.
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
        val windowParams = dialog?.window?.attributes
        windowParams?.apply {
            gravity = android.view.Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dimAmount = 0.9f
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Reassigning the attributes makes the window apply center gravity, full width, wrapped
        // height and the 0.9 dim amount.
        dialog?.window?.attributes = windowParams
        TaskEventTracker.trackInviteFinalStepPopupShow()

    }

    companion object {
    }

}
