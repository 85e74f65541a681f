package lib.basic.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding

/**
 * A dialog drawn as a full-screen layer over its activity's window (the context must be an
 * activity); its layout is inflated into it by [createBinding] on the first [show].
 */
abstract class BaseDialog(context: Context) : FrameLayout(context) {

    private var binding: ViewDataBinding? = null

    abstract fun createBinding(): ViewDataBinding

    /**
     * Called on each [show], before the layer is added.
     */
    abstract fun setupWindow()

    /**
     * How dark the screen behind gets: 0 clear, 1 black.
     */
    fun setDimAmount(amount: Float) {
        setBackgroundColor(Color.argb((amount * 255).toInt(), 0, 0, 0))
    }

    fun show() {
        if (binding == null) {
            setDimAmount(0.6f)
            isClickable = true
            binding = createBinding().also { addView(it.root) }
        }
        setupWindow()
        if (parent == null) {
            val root = (context as Activity).window.decorView as ViewGroup
            root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    fun isShowing() = parent != null
}
