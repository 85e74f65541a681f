package lib.basic.databinding.onbind

import android.view.View

/** Click on a view. */
class OnClickBinding(val block: (view: View) -> Unit)
