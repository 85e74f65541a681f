/*
 * Supplies SRecycleView with a layout manager built by LayoutManagerFactory's grid factory with an
 * argument of 3, created whenever SRecycleView asks for one.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import lib.basic.ui.view.list.SRecycleView
import lib.basic.utils.LayoutManagerFactory

class AmountSRecycleView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
	: SRecycleView(context, attrs) {

	override fun createLayoutManager(): RecyclerView.LayoutManager {
		return LayoutManagerFactory.grid(3).create(context)
	}
}
