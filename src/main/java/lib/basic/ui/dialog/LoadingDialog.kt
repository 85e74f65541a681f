package lib.basic.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.moneychalo.chalo.R

/**
 * The spinner shown over a screen while a request runs; cancelling it (back key) calls the
 * [setOnCancel] block.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setOnCancel(block: () -> Unit) {
        setOnCancelListener { block() }
    }
}
