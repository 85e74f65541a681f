package lib.basic.databinding.onbind

import android.view.View

/** First layout of a view. */
class OnLayoutBinding(val block: (view: View) -> Unit)
