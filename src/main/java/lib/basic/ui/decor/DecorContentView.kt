package lib.basic.ui.decor

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Holds a screen's own view inside its [DecorView].
 */
class DecorContentView(context: Context) : FrameLayout(context) {

    /**
     * Whether the screen's view starts with its own title bar.
     */
    var hasTitle = false
        private set

    fun setReplaceView(view: View) {
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setHasTitle(hasTitle: Boolean) {
        this.hasTitle = hasTitle
    }
}
