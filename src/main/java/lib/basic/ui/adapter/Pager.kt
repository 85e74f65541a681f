package lib.basic.ui.adapter

import androidx.fragment.app.Fragment

/**
 * Pages of a fragment pager: [count] pages built by [creator], opening on [position] and keeping
 * [limit] pages on each side of the current one.
 */
class Pager(val count: Int, val position: Int, val limit: Int, private val creator: (position: Int) -> Fragment) {
    fun create(position: Int): Fragment = creator(position)
}

/** A pager of [count] fragment pages that opens on [currentTab] and keeps every page alive. */
fun createPager(count: Int, currentTab: Int = 0, creator: (position: Int) -> Fragment) =
    Pager(count, currentTab, count - 1, creator)
