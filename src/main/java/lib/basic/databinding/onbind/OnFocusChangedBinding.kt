package lib.basic.databinding.onbind

import android.view.View

/** Focus change of a view. */
class OnFocusChangedBinding(val block: (view: View, hasFocus: Boolean) -> Unit)
