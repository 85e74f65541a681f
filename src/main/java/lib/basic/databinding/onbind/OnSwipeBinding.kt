package lib.basic.databinding.onbind

import lib.basic.ui.view.list.swipe.ScrollableView

/** Pull-to-refresh of a list. */
class OnSwipeBinding(val listener: (view: ScrollableView) -> Unit)
