package lib.basic.ui.view.textview

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * Paints its text with a gradient from [topColor] at the top of the line to [bottomColor] at its
 * bottom.
 */
class GradientSpan(private val topColor: Int, private val bottomColor: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val shader = paint.shader
        paint.shader = LinearGradient(x, top.toFloat(), x, bottom.toFloat(), topColor, bottomColor, Shader.TileMode.CLAMP)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.shader = shader
    }
}
