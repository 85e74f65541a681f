/*
 * Shows a centred, non-cancelable confirmation dialog and reports the user's choice to a
 * ConfirmDialogListener. The action string picks the dialog's title and right-button text. The
 * inflated binding gets this fragment as its model, so the layout's click handlers reach
 * signOutClick and closeClick. Each handler dismisses the dialog first and then calls the
 * listener, which must be set through setListener before the click or the choice is lost.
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
import com.task.money.databinding.DialogSignTipBinding
import com.task.money.report.TaskEventTracker
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

class AccountActionDialog(
    val action: String="",
) : AppCompatDialogFragment() {
    private var listener: ConfirmDialogListener? = null
    var binding: DialogSignTipBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dialogBinding = DialogSignTipBinding.inflate(layoutInflater)
        dialogBinding.setModel(this)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // A transparent window background lets the layout draw its own shape; the 60 px side
        // padding on the decor view keeps the full-width window from touching the screen edges.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(60, 0, 60, 0)
        dialog?.window?.attributes = layoutParams
        // Any other action value, including the empty default, keeps the texts the layout already
        // sets.
        when(action){
            "google_bind_clean"->{
                binding?.titleText?.text = getString(R.string.google_bind)
            }
            "sing_out"->{
                binding?.titleText?.text = getString(R.string.sign_out_1)
                binding?.rightText?.text = getString(R.string.sign_out)
            }
            "google_bind_clean_sure"->{
                binding?.titleText?.text = getString(R.string.google_bind_sure)
            }
        }
    }

    val signOutClick: ClickBinding = ClickBindingFactory.create {
        // The login-popup continue event is tracked for every action except "sing_out", so
        // confirming a sign-out is not counted.
        if(action!="sing_out"){
            TaskEventTracker.trackLoginPopupContinue("profile")
        }
        dismiss()
        listener?.onConfirm()
    }

    val closeClick: ClickBinding = ClickBindingFactory.create {
        dismiss()
        listener?.onCancel()
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setListener(listener: ConfirmDialogListener): AccountActionDialog {
        this.listener = listener
        return this
    }

    companion object
}
