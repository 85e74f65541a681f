package lib.basic.ui.view.list.swipe

import lib.basic.ui.view.list.delegate.LoadMore

/**
 * A list with pull-to-refresh and load-more that a request can report back to.
 */
interface ScrollableView {
    /** Shows [state] in the load-more footer; END and ERROR stop further load-more. */
    fun setState(state: LoadMore.LoadMoreState)

    /** Ends a running refresh or load-more. */
    fun finish()

    /** Lets load-more run again. */
    fun resetState()
}
