package lib.basic.databinding.onbind

import androidx.recyclerview.widget.RecyclerView

/** Scroll of a list, with the last scroll state. */
class OnScrollBinding(val listener: ((view: RecyclerView, dx: Int, dy: Int, scrollState: Int) -> Unit)?)
