package lib.basic.databinding.onbind

import android.view.View

/** Long click on a list row; returns whether the press is consumed. */
class OnItemLongClickBinding(val listener: ((view: View, position: Int) -> Boolean)?)
