package lib.basic.databinding.onbind

import android.view.KeyEvent
import android.view.View

/** Key event on a view; returns whether the key is consumed. */
class OnKeyBinding(val block: (view: View, keyCode: Int, event: KeyEvent) -> Boolean)
