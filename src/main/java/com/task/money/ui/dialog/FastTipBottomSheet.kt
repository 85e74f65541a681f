/*
 * Bottom sheet that builds its own content view in onCreateDialog instead of returning one from
 * onCreateView. It fills a title and an HTML-rendered body from constructor values and strongly
 * dims the screen behind it. The close icon dismisses it. onCreate must apply the sheet style
 * before the dialog is created, because the dialog reads the style when it is built.
 */
package com.task.money.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.moneychalo.chalo.R

/**
 * Bottom sheet showing a title and an HTML tip; the close button dismisses it.
 */
class FastTipBottomSheet(
    private val title: String? = "",
    private val htmlBody: String? = ""
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before onCreateDialog, which is why it runs here.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent because the dialog attaches it through
        // setContentView below.
        val layout: View = inflater.inflate(R.layout.dialog_fast_tip, null)

        val dialogWindow = dialog.window
        // The window attributes are read, changed and assigned back so the window applies the new
        // dim amount.
        val layoutParams = dialogWindow?.attributes
        layoutParams?.dimAmount = 0.9F // 背景阴影0~1,0代表完全透明，1代表完全阴影
        dialogWindow?.attributes = layoutParams

        dialog.setContentView(layout)
        bindViews(layout)
        return dialog
    }

    private fun bindViews(layout: View) {
        layout.findViewById<TextView>(R.id.tip1).text = title
        // A null body becomes an empty string, so fromHtml renders nothing instead of receiving
        // null.
        layout.findViewById<TextView>(R.id.tip2).text = Html.fromHtml(htmlBody ?: "")
        layout.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            diaClose(it)
        }
    }

    /**
     * The clicked view is ignored, so any click on the close icon simply dismisses the sheet.
     */
    private fun diaClose(view: View) {
        dismiss()
    }

    companion object {
    }
}
