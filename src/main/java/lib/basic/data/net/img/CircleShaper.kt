package lib.basic.data.net.img

import androidx.annotation.ColorInt

/** Crops the image to a circle with a border of [borderWidth] px in [borderColor]. */
data class CircleShaper @JvmOverloads constructor(
    val borderWidth: Int = 0,
    @ColorInt val borderColor: Int = 0
) : Shaper
