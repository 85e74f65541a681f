package lib.basic.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

typealias LayoutManagerFactory = LayoutManagers.LayoutManagerFactory

class LayoutManagers {

    /**
     * Builds a list's layout manager for its context.
     */
    fun interface LayoutManagerFactory {
        fun create(context: Context): RecyclerView.LayoutManager

        fun build(context: Context) = create(context)

        companion object {
            fun grid(spanCount: Int) = LayoutManagerFactory { GridLayoutManager(it, spanCount) }

            fun create(spanCount: Int) = grid(spanCount)
        }
    }

    companion object {
        /**
         * A vertical list.
         */
        fun getDefault() = LayoutManagerFactory { LinearLayoutManager(it) }
    }
}
