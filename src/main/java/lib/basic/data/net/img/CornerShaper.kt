/*
 * Shaper with a corner radius, annotated to 0–180 and defaulting to 10.
 */
package lib.basic.data.net.img

import androidx.annotation.IntRange

data class CornerShaper @JvmOverloads constructor(
    @IntRange(from = 0, to = 180) val radius: Int = 10
) : Shaper
