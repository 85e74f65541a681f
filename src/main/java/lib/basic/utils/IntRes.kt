/*
 * Tags an integer as a drawable resource, a colour resource or a raw colour value so the three
 * kinds can be told apart. The colour getter resolves colour resources, passes raw colours through
 * and returns null for drawables.
 */
package lib.basic.utils

sealed class IntRes private constructor(internal val value: Int = 0) {

    fun getIntRelatedColor(): Int? {
        return when (this) {
            is ColorInt -> {
                value
            }
            is ColorRes -> {
                resColor(value)
            }
            else -> {
                null
            }
        }
    }

    class DrawableRes(@androidx.annotation.DrawableRes value: Int) : IntRes(value)
    class ColorRes(@androidx.annotation.ColorRes value: Int) : IntRes(value)
    class ColorInt(@androidx.annotation.ColorInt value: Int) : IntRes(value)
}
