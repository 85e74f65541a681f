package lib.basic.databinding.onbind

import android.view.MotionEvent
import android.view.View

/** Touch on a view; returns whether the event is consumed. */
class OnTouchBinding(val block: (view: View, event: MotionEvent) -> Boolean)
