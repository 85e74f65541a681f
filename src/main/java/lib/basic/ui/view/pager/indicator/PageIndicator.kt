package lib.basic.ui.view.pager.indicator

import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import lib.basic.ui.view.pager.ViewPager

/**
 * Shows which page a pager is on. Bound to a pager it takes the pager's page events and hands them
 * on to its own listener.
 */
interface PageIndicator : OnPageChangeListener {
    fun setViewPager(pager: ViewPager)

    fun setCurrentItem(pager: ViewPager, item: Int)

    fun setOnPageChangeListener(listener: OnPageChangeListener)

    fun notifyDataSetChanged()
}
