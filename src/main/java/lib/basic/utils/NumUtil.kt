package lib.basic.utils

import java.util.Locale
import kotlin.math.ceil

object NumUtil {

    /**
     * Two decimals, e.g. 12.345f gives "12.35".
     */
    fun formatFloat(value: Float): String = String.format(Locale.US, "%.2f", value)

    /**
     * [value] rounded up to a whole number when [roundUp], else unchanged.
     */
    fun formatRoundUp(roundUp: Boolean, value: Float): Float = if (roundUp) ceil(value) else value
}
