package lib.basic.ui.decor

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.moneychalo.chalo.R

/**
 * The page a [DecorView] shows when loading failed; a tap on it retries.
 */
open class ErrorViewEx(context: Context) : FrameLayout(context) {
    init {
        addView(TextView(context).apply { setText(R.string.net_error) }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
