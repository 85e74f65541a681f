package lib.basic.databinding.onbind

import lib.basic.ui.view.list.swipe.ScrollableView

/** Retry of a list. */
class OnRetryBinding(val listener: (view: ScrollableView) -> Unit)
