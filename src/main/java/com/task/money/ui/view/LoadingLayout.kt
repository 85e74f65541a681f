/*
 * Inflates the loading-view layout once, at construction, and adds it as a child sized to fill
 * this RelativeLayout and centred in it.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.moneychalo.chalo.R
import lib.basic.ext.layoutInspector

class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    init {
        val root = context.layoutInspector(R.layout.layout_loading_view)
        // The params are set before addView, so the child is attached with its full size and
        // centring rule already in place.
        root.layoutParams = lib.basic.utils.layoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_IN_PARENT)
        }
        addView(root)
    }
}
