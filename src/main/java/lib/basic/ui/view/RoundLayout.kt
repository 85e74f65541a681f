package lib.basic.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

/**
 * RelativeLayout whose content is clipped to corners of `android:radius`.
 */
class RoundLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.radius))
        val radius = array.getDimension(0, 0f)
        array.recycle()
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            clipToOutline = true
        }
    }
}
