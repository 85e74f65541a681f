/*
 * A NestedScrollView whose height can be capped by the maxHeight style attribute, read once at
 * construction as a pixel size. When measuring, the parent's height constraint is swapped for an
 * AT_MOST spec of that size.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.moneychalo.chalo.R

class MaxHeightNestedScrollView : NestedScrollView {

    var maxHeight = -1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle) {
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.maxHeight
            ),
            defStyle, 0
        )

        // A missing attribute yields 0, which leaves measuring unchanged.
        maxHeight = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // The parent's own height spec is replaced outright, not combined with the cap.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
