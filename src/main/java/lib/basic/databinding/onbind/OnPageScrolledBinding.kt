package lib.basic.databinding.onbind

/** Page scroll of a pager. */
class OnPageScrolledBinding(val listener: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)?)
