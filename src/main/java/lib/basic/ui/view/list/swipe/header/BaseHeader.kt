package lib.basic.ui.view.list.swipe.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Refresh header of a list: shown above the list while a pull-to-refresh runs.
 */
open class BaseHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
