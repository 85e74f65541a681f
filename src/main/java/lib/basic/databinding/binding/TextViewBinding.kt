package lib.basic.databinding.binding

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import lib.basic.AppGlobals
import lib.basic.ext.applyGradient

object TextViewBinding {

    @BindingAdapter("android:isBold")
    @JvmStatic
    fun setBitmap(textView: TextView, isBold: Boolean) {
        // A null typeface applies the style to the default family, replacing any font set earlier.
        if (isBold) textView.setTypeface(null, Typeface.BOLD)
        else textView.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * A [BindingAdapter] that applies a gradient from [topColor] to [bottomColor] to a [TextView].
     *
     * @param textView An [TextView].
     * @param topColor The color at the top, as a color string or a color resource id.
     * @param bottomColor The color at the bottom, as a color string or a color resource id.
     */
    @BindingAdapter(value = ["android:textColorTop", "android:textColorBottom"], requireAll = true)
    @JvmStatic
    fun setGradientColor(textView: TextView, topColor: Any, bottomColor: Any) {
        // Color.parseColor throws on an unknown string; an Int is read as a resource id, never as
        // a raw ARGB value.
        val mTopColor: Int = when (topColor) {
            is String -> Color.parseColor(topColor)
            is Int -> {
                // Resolved through the application context, not the view's, so the view's theme
                // does not apply.
                AppGlobals.getAppContext().resources.getColor(topColor)
            }
            else -> {
                throw IllegalArgumentException("The value for textColorTop is invalid. Received: $topColor")
            }
        }

        val mBottomColor: Int = when (bottomColor) {
            is String -> Color.parseColor(bottomColor)
            is Int -> {
                AppGlobals.getAppContext().resources.getColor(bottomColor)
            }
            else -> {
                throw IllegalArgumentException("The value for textColorBottom is invalid. Received: $bottomColor")
            }
        }

        textView.applyGradient(mTopColor, mBottomColor)
    }

    /** Sets an [Spanned] for an [TextView] */
    @BindingAdapter("android:spanText")
    @JvmStatic
    fun setSpanText(textView: TextView, span: Spanned?) {
        // A null span leaves the current text unchanged.
        span?.let {
            textView.text = span
        }
    }
}
