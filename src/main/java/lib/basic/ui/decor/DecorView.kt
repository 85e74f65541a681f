package lib.basic.ui.decor

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A screen's root: its content, with a loading view and an error view laid over it, one shown at
 * a time as [viewState] says.
 */
class DecorView(context: Context) : FrameLayout(context) {

    var contentView: View? = null

    var setUpErrorView: ErrorViewEx? = null

    var setUpLoadingView: View? = null

    private lateinit var errorView: View

    private lateinit var loadingView: View

    var viewState: ViewState = ViewState.NORMAL
        set(value) {
            field = value
            contentView?.visibility = if (value == ViewState.NORMAL) View.VISIBLE else View.INVISIBLE
            loadingView.visibility = if (value == ViewState.LOADING) View.VISIBLE else View.GONE
            errorView.visibility = if (value == ViewState.ERROR) View.VISIBLE else View.GONE
        }

    fun setErrorClickListener(block: (View) -> Unit) {
        errorView.setOnClickListener(block)
    }

    private fun assemble() {
        contentView?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        loadingView = setUpLoadingView ?: ProgressBar(context)
        errorView = setUpErrorView ?: ErrorViewEx(context)
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewState = ViewState.NORMAL
    }

    companion object {
        /**
         * [init] sets the content and, optionally, the loading and error views (defaults otherwise).
         */
        fun create(context: Context, init: DecorView.() -> Unit): DecorView =
            DecorView(context).apply(init).apply { assemble() }
    }
}
