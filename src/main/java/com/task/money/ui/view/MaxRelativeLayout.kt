/*
 * Applies the same height cap to a RelativeLayout, driven by the maxHeightRelative attribute. A
 * positive pixel value becomes an AT_MOST height spec, while zero or an absent attribute leaves
 * the parent's spec as given.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.moneychalo.chalo.R

class MaxRelativeLayout : RelativeLayout {

    /**
     * Starts at -1 but is overwritten during construction, and any value of 0 or less disables the
     * cap.
     */
    var maxHeight = -1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle) {
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.maxHeightRelative
            ),
            defStyle, 0
        )

        maxHeight = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
