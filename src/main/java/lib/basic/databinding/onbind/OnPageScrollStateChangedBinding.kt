package lib.basic.databinding.onbind

/** Scroll state change of a pager. */
class OnPageScrollStateChangedBinding(val listener: ((state: Int) -> Unit)?)
