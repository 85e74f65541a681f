package lib.basic.data.net.img

/** The shapers that layouts use. */
object ImageShapers {
    /** Corners rounded by 10 px. */
    val default: Shaper = CornerShaper()

    fun circle(): Shaper = CircleShaper()
}
