/*
 * Shows a dialog that first plays the animation held in svgaInfo. When the animation finishes, it
 * hides the animation view and reveals the content layout. The close click notifies the listener
 * and dismisses the dialog. The binding is kept in a field so the finish callback can switch
 * visibility, and the layout gets the dialog as its binding variable.
 */
package com.task.money.ui.dialog.svga

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.task.money.data.bean.SvgaInfo
import com.task.money.databinding.OpenBoxDialogBinding
import com.task.money.svga.SvgaCallbackFactory
import com.task.money.svga.SvgaInfoListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.Live
import lib.basic.ext.live.LiveResult
import lib.basic.ui.dialog.BaseDialog

class OpenBoxAnimDialog(context: Context) : BaseDialog(context) {

    private var confirmListener: SvgaAnimationListener? = null


    /**
     * Stays null until createBinding runs. The finish callback uses safe calls, so a finish before
     * inflation changes nothing.
     */
    var binding: OpenBoxDialogBinding? = null

    /**
     * Returns the dialog so the call can be chained after construction.
     */
    fun withConfirmListener(listener: SvgaAnimationListener): OpenBoxAnimDialog {
        confirmListener = listener
        return this
    }

    val svgaInfo = Live<SvgaInfo?>()
    var coin: LiveResult<String> = LiveResult()

    val onSvgaFinish: SvgaInfoListener = SvgaCallbackFactory.Factory.INSTANCE.createInfoListener {
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.svgaView?.visibility = View.GONE
    }


    /**
     * onAnimationEnd fires here, when the user closes the dialog, not when the animation itself
     * finishes.
     */
    val close: ClickBinding = ClickBindingFactory.create {
        confirmListener?.onAnimationEnd()
        dismiss()
    }

    override fun createBinding(): ViewDataBinding {
        binding =
            OpenBoxDialogBinding.inflate(LayoutInflater.from(context), this, false).apply {
                dialog = this@OpenBoxAnimDialog
            }
        return binding!!
    }

    /**
     * Makes no window changes, so the dim amount is not set to zero here as it is in
     * FullScreenAnimDialog.
     */
    override fun setupWindow() {
    }
}
