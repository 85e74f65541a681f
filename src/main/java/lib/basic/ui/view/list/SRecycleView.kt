package lib.basic.ui.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.basic.ui.adapter.HeaderFooterAdapter
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.ui.view.list.delegate.LoadMoreDelegate
import lib.basic.ui.view.list.delegate.ScrollListener
import lib.basic.ui.view.list.delegate.SwipeRefresh
import lib.basic.ui.view.list.swipe.ScrollableView
import lib.basic.ui.view.list.swipe.header.BaseHeader

/**
 * RecyclerView inside a pull-to-refresh layout, with headers, footers, an empty view and a
 * load-more footer. Subclasses pick the layout manager through [createLayoutManager].
 */
open class SRecycleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ScrollableView {
    private val recyclerView = RecyclerView(context)
    private val swipeLayout = SwipeRefreshLayout(context)
    private val swipeRefresh = SwipeRefresh(swipeLayout)
    private val loadMoreFooter = FrameLayout(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private val loadMore = LoadMoreDelegate(TextView(context).apply {
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        loadMoreFooter.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    })
    private var emptyFooterResId = 0
    private var hasStableIds = false

    /** Default for the scroll calls that pass no smooth flag. */
    var smoothScroll = false

    /** Rows in the list, headers and footers included. */
    val size: Int
        get() = recyclerView.adapter?.itemCount ?: 0

    init {
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.addOnScrollListener(loadMore)
        swipeLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(swipeLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /** A wrap_content height follows the list's rows (the refresh frame alone measures to 0). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        recyclerView.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(recyclerView.measuredHeight, MeasureSpec.EXACTLY))
    }

    fun getScrollable(): RecyclerView = recyclerView

    fun getAdapter(): HeaderFooterAdapter? = recyclerView.adapter as? HeaderFooterAdapter

    fun setAdapter(adapter: HeaderFooterAdapter) {
        if (emptyFooterResId != 0) {
            adapter.emptyView = LayoutInflater.from(context).inflate(emptyFooterResId, recyclerView, false)
        }
        adapter.addFooter(loadMoreFooter)
        adapter.setHasStableIds(hasStableIds)
        recyclerView.adapter = adapter
    }

    fun setEmptyFooterResId(id: Int) {
        emptyFooterResId = id
    }

    fun setHasStableIds(has: Boolean) {
        hasStableIds = has
    }

    fun applyLayoutManager(layoutManager: RecyclerView.LayoutManager, stackEnd: Boolean) {
        (layoutManager as? LinearLayoutManager)?.stackFromEnd = stackEnd
        recyclerView.layoutManager = layoutManager
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decoration)
    }

    fun addScrollListener(listener: ScrollListener) {
        recyclerView.addOnScrollListener(listener)
    }

    fun setScrollBarEnabled(enabled: Boolean) {
        recyclerView.isVerticalScrollBarEnabled = enabled
        recyclerView.isHorizontalScrollBarEnabled = enabled
    }

    fun setScrollableHeight(height: Int) {
        recyclerView.layoutParams = recyclerView.layoutParams.apply { this.height = height }
    }

    /** Scrolls to an adapter [position]; a null [smooth] uses [smoothScroll]. */
    fun scrollTo(position: Int, smooth: Boolean?) {
        if (smooth ?: smoothScroll) recyclerView.smoothScrollToPosition(position) else recyclerView.scrollToPosition(position)
    }

    fun setPreLoad(enable: Boolean) {
        loadMore.preLoad = enable
    }

    fun setOnLoadMoreListener(listener: (LoadMore.LoadMoreState) -> Unit) {
        loadMore.listener = listener
    }

    fun setEnabledRefresh(enabled: Boolean) {
        swipeRefresh.enabled = enabled
    }

    fun setOnSwipeRefreshListener(listener: (SwipeRefresh.State) -> Unit) {
        swipeRefresh.listener = listener
    }

    fun setHeader(header: BaseHeader) {
        swipeRefresh.header?.let { removeView(it) }
        header.visibility = View.GONE
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        swipeRefresh.header = header
    }

    fun stopRefresh() {
        swipeRefresh.stop()
    }

    override fun setState(state: LoadMore.LoadMoreState) {
        loadMore.setState(state)
    }

    override fun finish() {
        stopRefresh()
        if (loadMore.state == LoadMore.LoadMoreState.LOADING) loadMore.setState(LoadMore.LoadMoreState.NORMAL)
    }

    override fun resetState() {
        loadMore.setState(LoadMore.LoadMoreState.NORMAL)
    }
}
