/*
 * Supplies an SRecycleView subclass whose layout manager comes from LayoutManagerFactory, called
 * with the fixed argument 5 and this view's context.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import lib.basic.ui.view.list.SRecycleView
import lib.basic.utils.LayoutManagerFactory

class ListRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SRecycleView(context, attrs) {

    /**
     * Builds a new manager on every call, because nothing is cached here.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LayoutManagerFactory.create(5).build(context)
    }
}
