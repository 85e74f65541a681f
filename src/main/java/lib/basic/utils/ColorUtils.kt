package lib.basic.utils

import androidx.core.content.ContextCompat
import lib.basic.AppGlobals

object ColorUtils {

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppGlobals.getAppContext(), resId)

    /**
     * Light when its luminance (0.299 R + 0.587 G + 0.114 B) is above half of 255.
     */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val r = color shr 16 and 0xFF
        val g = color shr 8 and 0xFF
        val b = color and 0xFF
        return 0.299 * r + 0.587 * g + 0.114 * b > 127.5
    }
}
