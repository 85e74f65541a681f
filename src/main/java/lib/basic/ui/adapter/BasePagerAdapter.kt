package lib.basic.ui.adapter

import lib.basic.ui.view.pager.ViewPager

/** A fragment pager adapter that takes its pages from a [Pager]. */
interface BasePagerAdapter {
    fun setData(pager: Pager, viewPager: ViewPager)
}
