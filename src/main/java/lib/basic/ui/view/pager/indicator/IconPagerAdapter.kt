package lib.basic.ui.view.pager.indicator

/**
 * Pager adapter that an indicator can count: a looping pager shows its real pages between copies
 * of the last and the first one.
 */
interface IconPagerAdapter {
    fun getRealCount(): Int

    fun getPageCount(): Int

    /** Adapter position of the first real page. */
    fun getOffsetPosition(): Int

    fun isPagerLoop(): Boolean

    fun isCircular(): Boolean = false
}
