package com.task.money.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class TipTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Prefixes every text with a red asterisk. A null txt becomes "* ", and passing getText()
     * back in adds a second prefix.
     */
    override fun setText(txt: CharSequence?, type: TextView.BufferType?) {
        val ss = SpannableString("* ${txt ?: ""}")
        val span = ForegroundColorSpan(Color.RED)
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(ss, type)
    }
}
