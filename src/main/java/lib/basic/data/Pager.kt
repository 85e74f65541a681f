package lib.basic.data

import lib.basic.ui.view.list.delegate.LoadMore

/**
 * The page count of a paged list: a refresh (no load-more state) goes back to page 1, each
 * load-more asks for the next page; page 1 replaces the list ([isRefresh]).
 */
class Pager {

    var pages = 0

    val isRefresh: Boolean
        get() = pages == 1

    fun onLoadMore(state: LoadMore.LoadMoreState?): Pager = also {
        pages = if (state == null) 1 else pages + 1
    }

    /**
     * After a failure: the next load-more starts again from page 1.
     */
    fun reset() {
        pages = 0
    }
}
