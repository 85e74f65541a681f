package lib.basic.ui.view.list.delegate

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of a list: a pull reports START to the listener and shows the header, if any,
 * until [stop].
 */
class SwipeRefresh(private val layout: SwipeRefreshLayout) {
    enum class State { START }

    var listener: ((State) -> Unit)? = null
    var header: View? = null

    init {
        layout.setOnRefreshListener {
            header?.visibility = View.VISIBLE
            listener?.invoke(State.START)
        }
    }

    fun stop() {
        layout.isRefreshing = false
        header?.visibility = View.GONE
    }
}
