/*
 * Shows a generic notice dialog that cannot be cancelled and closes only through its one click
 * action. The title, subtitle and hint are only stored; the binding receives this dialog in
 * onCreateView so the layout can read them and bindClick. A callback set through setListener runs
 * on that click, and without one the click only dismisses.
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
import com.task.money.databinding.DialogCheckInBinding
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

/**
 * 通用提示弹框.
 */
class GoItDialog(val title: String? = "", val subtitle: String? = "", val hint: String? = "") : AppCompatDialogFragment() {
    private var binding: DialogCheckInBinding? = null
    private var listener: OnConfirmListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        binding?.iconView?.text = context?.getString(R.string.go_it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCheckInBinding.inflate(layoutInflater)
        binding?.dialog = this
        return binding?.root
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setListener(listener: OnConfirmListener): GoItDialog {
        this.listener = listener
        return this
    }


    /**
     * Notifies the listener, if one was set, and then always dismisses.
     */
    val bindClick: ClickBinding = ClickBindingFactory.create {
        listener?.onConfirm()
        dismiss()
    }

    companion object

    interface OnConfirmListener {
        fun onConfirm()
    }
}
