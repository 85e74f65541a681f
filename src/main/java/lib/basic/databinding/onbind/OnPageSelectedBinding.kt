package lib.basic.databinding.onbind

/** Page selection of a pager. */
class OnPageSelectedBinding(val listener: ((position: Int) -> Unit)?)
