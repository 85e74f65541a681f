package lib.basic.ui.view.list.delegate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moneychalo.chalo.R
import lib.basic.ui.adapter.HeaderFooterAdapter
import lib.basic.ui.view.list.delegate.LoadMore.LoadMoreState

/**
 * Load-more of a list: once the last data row shows while the state is NORMAL, the state turns
 * LOADING and the listener is asked for the next page. The footer shows the state; in ERROR a tap
 * on it asks again. A list without data rows never asks, so an empty first page does not load
 * page two.
 */
class LoadMoreDelegate(private val footer: TextView) : RecyclerView.OnScrollListener() {
    var state = LoadMoreState.NORMAL
        private set
    var listener: ((LoadMoreState) -> Unit)? = null

    /** Asks one screen of rows before the end instead of at the last row. */
    var preLoad = false

    init {
        footer.setOnClickListener {
            if (state == LoadMoreState.ERROR) load()
        }
        setState(LoadMoreState.NORMAL)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter as? HeaderFooterAdapter ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (state != LoadMoreState.NORMAL || listener == null || adapter.getSource().itemCount == 0) return
        val ahead = if (preLoad) recyclerView.childCount else 0
        // Asks once the row after the last visible one (or a screen further with preLoad) is a footer.
        if (adapter.isFooter(layoutManager.findLastVisibleItemPosition() + 1 + ahead)) load()
    }

    private fun load() {
        setState(LoadMoreState.LOADING)
        listener?.invoke(LoadMoreState.LOADING)
    }

    fun setState(state: LoadMoreState) {
        this.state = state
        // A list without load-more shows no footer, even when a short page ends it.
        footer.visibility = if (state == LoadMoreState.NORMAL || listener == null) View.GONE else View.VISIBLE
        footer.setText(
            when (state) {
                LoadMoreState.END -> R.string.sr_list_footer_end
                LoadMoreState.ERROR -> R.string.sr_list_footer_error
                else -> R.string.sr_list_header_hint_loading
            }
        )
    }
}
