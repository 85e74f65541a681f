/*
 * Lays out a TextView as the first child and, optionally, a second view that follows the end of
 * the text's last line. onMeasure measures both children, builds a StaticLayout to find where the
 * last line ends, and then picks a layoutMode; onLayout reads that mode and the stored last-line
 * position. Because of this shared state, onLayout is only correct after onMeasure has run for the
 * same children.
 */
package com.task.money.ui.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class CustomLayout : ViewGroup {

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (layoutMode) {
            // Mode 0 is only the initial value, used when onMeasure has never picked another mode;
            // only the text child is placed.
            0 -> {
                (getChildAt(0) as TextView).run {
                    this@run.layout(0, 0,
                            this@run.measuredWidth,
                            this@run.measuredHeight)
                }
            }
            // Modes 1 and 2 place the second view at the right edge of the text's last line, so
            // the same code serves side-by-side and wrapped text.
            1, 2 -> {
                val textView = getChildAt(0) as TextView
                val imgView = getChildAt(1)
                textView.layout(0,
                        0,
                        textView.measuredWidth,
                        textView.measuredHeight)

                val lastRight = lastLineRight.toInt()
                var lastTop = lastLineTop
                // Example: with bottom 100, paddingBottom 10 and lastLineTop 60, textHeight is 30,
                // so a 20-pixel view moves down 5, to a top of 65.
                val textHeight = textView.bottom - textView.paddingBottom - lastLineTop
                if (imgView.measuredHeight < textHeight) {
                    lastTop += (textHeight - imgView.measuredHeight) / 2
                }
                imgView.layout(lastRight,
                        lastTop,
                        lastRight + imgView.measuredWidth,
                        lastTop + imgView.measuredHeight)
            }
            // The second view did not fit after the last line, so it is placed at the left edge,
            // below the whole text.
            3 -> {
                val textView = getChildAt(0)
                val imgView = getChildAt(1)

                textView.layout(0,
                        0,
                        textView.measuredWidth,
                        textView.measuredHeight)

                val lastTop = textView.measuredHeight

                imgView.layout(0,
                        lastTop,
                        imgView.measuredWidth,
                        lastTop + imgView.measuredHeight)
            }


        }

    }

    private var layoutMode = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        val screenWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // With no children, getChildAt(0) returns null, which fails the TextView check below and
        // throws.
        if (childCount == 2) {
            if (getChildAt(0) !is TextView) {
                throw RuntimeException("CustomLayout first child view not a TextView")
            }
            val textView: TextView = getChildAt(0) as TextView
            val imgView = getChildAt(1)
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            measureLastLine(
                    textView.text,
                    textView.measuredWidth,
                    textView.paint)
            // Example with a 300-pixel width: text 200 plus view 40 is 240, which fits, so mode 1
            // is used.
            if (textView.measuredWidth + imgView.measuredWidth <= screenWidth) {
                setMeasuredDimension(textView.measuredWidth + imgView.measuredWidth,
                        Math.max(textView.measuredHeight, imgView.measuredHeight))
                layoutMode = 1
            } else {
                if (getChildAt(0) is TextView) {
                    // With wrapped 300-pixel text, a last line ending at 120 plus a 40-pixel view
                    // is 160, giving mode 2; a last line ending at 280 gives 320, giving mode 3.
                    val childWidthSum = imgView.measuredWidth + lastLineRight

                    if (childWidthSum > screenWidth) {
                        layoutMode = 3
                        setMeasuredDimension(textView.measuredWidth, textView.measuredHeight + imgView.measuredHeight)
                    } else {
                        layoutMode = 2
                        // The height must cover the second view drawn from the last line's top,
                        // which can reach below the text's own bottom.
                        val maxHeight = Math.max(textView.measuredHeight, imgView.measuredHeight + lastLineTop)
                        setMeasuredDimension(textView.measuredWidth, maxHeight)
                    }
                }
            }
        } else {
            // With one child, or more than two, only the first child's size is used; layoutMode is
            // left as it was.
            if (getChildAt(0) !is TextView) {
                throw RuntimeException("CustomLayout first child view not a TextView")
            }
            val child0 = getChildAt(0) as TextView
            measureChildren(widthMeasureSpec, heightMeasureSpec)

            measureLastLine(child0.text,
                    child0.measuredWidth,
                    child0.paint)
            setMeasuredDimension(
                    child0.measuredWidth,
                    child0.measuredHeight)
        }
    }


    /**
     * Wraps the text at the TextView's measured width using its own paint, so the line breaks
     * should match the ones the TextView draws, and records where the last line starts vertically
     * and ends horizontally.
     */
    private fun measureLastLine(text: CharSequence?, width: Int, paint: TextPaint) {
        val staticLayout = StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        val lastLine = staticLayout.lineCount - 1
        lastLineTop = staticLayout.getLineTop(lastLine)
        lastLineRight = staticLayout.getLineRight(lastLine)
    }

    private var lastLineTop: Int = 0
    private var lastLineRight: Float = 0F

    companion object {}

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
