package lib.basic.ui.view.list.delegate

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of a list: a pull reports START to the listener and shows the header, if any,
 * until [stop]. A list can be pulled only while it is [enabled] and has a listener.
 */
class SwipeRefresh(private val layout: SwipeRefreshLayout) {
    enum class State { START }

    var listener: ((State) -> Unit)? = null
        set(value) {
            field = value
            layout.isEnabled = enabled && value != null
        }
    var enabled = true
        set(value) {
            field = value
            layout.isEnabled = value && listener != null
        }
    var header: View? = null

    init {
        layout.isEnabled = false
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
