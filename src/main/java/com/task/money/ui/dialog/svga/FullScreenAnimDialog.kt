/*
 * Shows a dialog that plays the animation held in svgaInfo over an undimmed window. When the
 * animation finishes, the dialog reports true to the confirm listener and then closes itself. The
 * inflated layout gets the dialog itself as its binding variable.
 */
package com.task.money.ui.dialog.svga

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.task.money.data.bean.SvgaInfo
import com.task.money.databinding.ReceiveCoinsDialogBinding
import com.task.money.svga.SvgaCallbackFactory
import com.task.money.svga.SvgaInfoListener
import com.task.money.ui.dialog.ValueChangeListener
import lib.basic.ext.live.Live
import lib.basic.ui.dialog.BaseDialog

class FullScreenAnimDialog(context: Context) : BaseDialog(context) {

    private var confirmListener: ValueChangeListener? = null

    fun setConfirmListener(listener: ValueChangeListener) {
        confirmListener = listener
    }

    val svgaInfo = Live<SvgaInfo?>()

    /**
     * The listener is notified before dismiss. If no listener was set, the finish callback only
     * closes the dialog.
     */
    val onSvgaFinish: SvgaInfoListener = SvgaCallbackFactory.Factory.INSTANCE.createInfoListener {
        confirmListener?.onValueChanged(true)
        dismiss()
    }

    override fun createBinding(): ViewDataBinding {
        val binding =
            ReceiveCoinsDialogBinding.inflate(LayoutInflater.from(context), this, false).apply {
                dialog = this@FullScreenAnimDialog
            }
        return binding
    }

    override fun setupWindow() {
        // Zero dim keeps the screen behind the animation fully visible.
        setDimAmount(0.0f)
    }
}
