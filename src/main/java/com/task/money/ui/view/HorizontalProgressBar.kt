/*
 * Draws the current progress as a truncated whole-number percentage, centred over a standard
 * horizontal ProgressBar; the label is rebuilt whenever progress is set and measured each time the
 * bar is drawn.
 */
package com.task.money.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar
import com.moneychalo.chalo.R
import com.task.money.utils.ResourceUtils

class HorizontalProgressBar : ProgressBar {

    var text: String = "0%"

    private var paint: Paint = Paint()

    var rect: Rect = Rect()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        paint.color = ResourceUtils.getColor(R.color.progressbar_text)
        paint.textSize = 30f
        setText(progress)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.getTextBounds(text, 0, text.length, rect)
        // Text bounds are relative to the baseline, so centerY is negative: height 40 with bounds
        // -22..0 gives baseline 20 + 11 = 31, which centres the glyphs vertically.
        val y = height / 2 - rect.centerY()
        canvas?.drawText(text, (width - this.rect.width()) / 2f, y.toFloat(), paint)
    }

    override fun setProgress(progress: Int) {
        setText(progress)
        super.setProgress(progress)
    }

    private fun setText(progress: Int) {
        // Integer math truncates, so progress 37 of max 200 gives 18%.
        val i = progress * 100 / max
        text = "${i}%"
    }
}
