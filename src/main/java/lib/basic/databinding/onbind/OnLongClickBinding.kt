package lib.basic.databinding.onbind

import android.view.View

/** Long click on a view; returns whether the press is consumed. */
class OnLongClickBinding(val block: (view: View) -> Boolean)
