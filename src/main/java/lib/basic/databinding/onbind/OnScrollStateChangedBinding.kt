package lib.basic.databinding.onbind

import androidx.recyclerview.widget.RecyclerView

/** Scroll state change of a list. */
class OnScrollStateChangedBinding(val listener: ((view: RecyclerView, newState: Int) -> Unit)?)
