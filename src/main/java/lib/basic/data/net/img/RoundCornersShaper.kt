package lib.basic.data.net.img

/** Rounds each corner of the image by its own radius in px. */
data class RoundCornersShaper(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float
) : Shaper
