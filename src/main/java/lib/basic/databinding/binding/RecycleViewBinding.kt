/*
 * Data-binding adapters that map android:* layout attributes onto an SRecycleView and its inner
 * RecyclerView. setAdapter wraps the bound ItemAdapter in a HeaderFooterAdapter only when the
 * bound adapter changes, and pushes the list on every binding pass. The click and long-click
 * handlers read that wrapper back to tell header, footer and item positions apart. The trigger
 * adapters register callbacks on trigger objects, which later scroll the list or stop the refresh.
 * The scrollBy and scrollToPosition triggers fall back to the view's smoothScroll flag when no
 * smooth value is given.
 */
package lib.basic.databinding.binding

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.OnItemLongClickBinding
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.databinding.onbind.OnRetryBinding
import lib.basic.databinding.onbind.OnScrollBinding
import lib.basic.databinding.onbind.OnScrollStateChangedBinding
import lib.basic.databinding.onbind.OnSwipeBinding
import lib.basic.databinding.trigger.ListRefreshTrigger
import lib.basic.databinding.trigger.ListScrollByTrigger
import lib.basic.databinding.trigger.ListScrollToPositionTrigger
import lib.basic.databinding.trigger.ListToBottomTrigger
import lib.basic.databinding.trigger.ListToTopTrigger
import lib.basic.ui.adapter.AdapterListeners
import lib.basic.ui.adapter.HeaderFooterAdapter
import lib.basic.ui.adapter.ItemAdapter
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.ui.view.list.delegate.ScrollListener
import lib.basic.ui.view.list.delegate.SwipeRefresh
import lib.basic.ui.view.list.swipe.header.BaseHeader
import lib.basic.utils.LayoutManagers

object RecycleViewBinding {
    /**
     * Attribute name for the bound ItemAdapter, used as the first entry in setAdapter's attribute
     * list.
     */
    private const val ADAPTER: String = "android:adapter"

    /**
     * @param adapter  布局设置的默认adapter
     * @param has  adapter的item的ID是否稳定
     * @param data  绑定数据|集合
     * @param header  头部
     * @param footer  尾部
     * @param emptyFooterId 空布局
     */
    @BindingAdapter(
        value = [ADAPTER, "android:hasStableIds", "android:data", "android:header", "android:footer", "android:emptyFooterResId"],
        requireAll = false
    )
    @JvmStatic
    fun <T, A : ItemAdapter<T>> setAdapter(view: SRecycleView, adapter: A, has: Boolean?, data: List<T>?, header: View?, footer: View?, emptyFooterId: Int?) {
        val recyclerAdapter = view.getAdapter()
        // A new wrapper is built only when there is no adapter yet or the current wrapper's source
        // is a different adapter. So has, header, footer and emptyFooterId are read only on this
        // branch, and changing them while the same adapter stays bound has no effect; only the
        // data below is applied again.
        if (null == recyclerAdapter || recyclerAdapter.getSource() != adapter) {
            if (null != emptyFooterId) {
                view.setEmptyFooterResId(emptyFooterId)
            }
            if (null != has) {
                view.setHasStableIds(has)
            }
            // The header and footer views are added to the wrapper before it is installed, so the
            // first layout already includes them.
            val multiAdapter = HeaderFooterAdapter(adapter)
            if (null != header) {
                multiAdapter.addHeader(header)
            }
            if (null != footer) {
                multiAdapter.addFooter(footer)
            }
            view.setAdapter(multiAdapter)
        }
        // 通知刷新数据
        try {
            // Data is pushed directly only while RecyclerView is neither computing layout nor
            // scrolling, since changing adapter contents mid-layout or mid-scroll can throw. A list
            // that arrives in any other state is posted and applied afterwards.
            if (!view.getScrollable().isComputingLayout() && view.getScrollable().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.setData(data)
            } else {
                // The posted block needs its own try, because the outer try has finished by the
                // time the post runs and cannot catch what it throws.
                view.getScrollable().post {
                    try {
                        adapter.setData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so a binding pass never throws out of here and
            // the list keeps its previous data.
            e.printStackTrace()
        }
    }

    /**
     * 自动执行自动刷新相关操作
     */
    @BindingAdapter("android:trigger_SwipeRefresh")
    @JvmStatic
    fun setAutoSwipeRefresh(view: SRecycleView, trigger: ListRefreshTrigger) {
        // The trigger supplies the smooth flag and whether to return to the top. With toTop true,
        // the list is scrolled to position 0 before the refresh indicator is stopped.
        trigger.listen { smoothScroll: Boolean?, toTop: Boolean ->
            if (toTop) {
                view.scrollTo(0, smoothScroll)
            }
            view.stopRefresh()
        }
    }

    /**
     * 设置装饰器
     */
    @BindingAdapter("android:decoration")
    @JvmStatic
    fun setDecoration(view: SRecycleView, decoration: RecyclerView.ItemDecoration?) {
        // A null decoration leaves the current decorations as they are; each non-null value is
        // passed to addItemDecoration.
        if (null != decoration) {
            view.addItemDecoration(decoration)
        }
    }

    /**
     * 是否允许下拉刷新
     */
    @BindingAdapter("android:enabledRefresh")
    @JvmStatic
    fun setEnabledRefresh(view: SRecycleView, enabledRefresh: Boolean) {
        view.setEnabledRefresh(enabledRefresh)
    }

    /**
     * 启用或禁用滚动条
     */
    @BindingAdapter("android:scrollBarEnabled")
    @JvmStatic
    fun setLayoutManager(view: SRecycleView, isEnabled: Boolean) {
        view.setScrollBarEnabled(isEnabled)
    }

    /**
     * 配置布局管理器
     */
    @BindingAdapter(value = ["android:layoutManager", "android:layoutManager_stackEnd"], requireAll = false)
    @JvmStatic
    fun setLayoutManager(view: SRecycleView, factory: LayoutManagers.LayoutManagerFactory, stackEnd: Boolean = false) {
        // The factory builds the layout manager from the view's context. Only a GridLayoutManager
        // also marks the inner RecyclerView with setHasFixedSize(true).
        val layoutManager = factory.create(view.getContext())
        if (layoutManager is GridLayoutManager) {
            view.getScrollable().setHasFixedSize(true)
        }
        // stackEnd is passed through unchanged to applyLayoutManager.
        view.applyLayoutManager(layoutManager, stackEnd)
    }

    @BindingAdapter("android:nestedScrollingEnabled")
    @JvmStatic
    fun setNestedScrollingEnabled(view: SRecycleView, isEnabled: Boolean) {
        view.setNestedScrollingEnabled(isEnabled)
    }

    /**
     * item点击事件
     *
     * @param binding 点击item的回调。回调参数：view、position
     * @param headerBinding 点击header的回调
     * @param footerBinding 点击footer的回调
     */
    @BindingAdapter(
        value = ["android:onItemClick", "android:onHeaderClick", "android:onFooterClick"],
        requireAll = false
    )
    @JvmStatic
    fun setOnClick(view: SRecycleView, binding: BindingListener?, headerBinding: BindingListener?, footerBinding: BindingListener?) {
        // The listeners are keyed by the inner scrollable RecyclerView, not by the SRecycleView
        // wrapper.
        val listeners: AdapterListeners = AdapterListeners.get(view.getScrollable())
        // The position received here is the wrapper's position. Header is checked first, then
        // footer. Header and footer callbacks get that raw position, while item callbacks get it
        // translated by getDataPosition so that it indexes the data list.
        listeners.setOnItemClick { v: View, position: Int ->
            val adapter = view.getAdapter()
            if (null != adapter && adapter.isHeader(position)) { // header
                headerBinding?.listener?.invoke(v, position)
            } else if (null != adapter && adapter.isFooter(position)) {
                footerBinding?.listener?.invoke(v, position)
            } else {
                // If no adapter is installed, the untranslated position is passed on.
                binding?.listener?.invoke(v, (view.getAdapter()?.getDataPosition(position) ?: position))
            }
        }
    }

    @BindingAdapter("android:onLoadMore") // 加载回调
    @JvmStatic
    fun setOnLoadMore(view: SRecycleView, binding: OnLoadMoreBinding) {
        // Each load-more state change is forwarded together with the view to the binding's block.
        view.setOnLoadMoreListener { loadMoreState: LoadMore.LoadMoreState ->
            binding.block.invoke(view, loadMoreState)
        }
    }

    /**
     * item长击事件
     *
     * @param binding 长按item的回调。回调参数：view、position，返回是否消费该事件
     * @param headerBinding 长按header的回调
     * @param footerBinding 长按footer的回调
     */
    @BindingAdapter(value = ["android:onItemLongClick", "android:onHeaderLongClick", "android:onFooterLongClick"], requireAll = false)
    @JvmStatic
    fun setOnLongClick(view: SRecycleView, binding: OnItemLongClickBinding?, headerBinding: OnItemLongClickBinding?, footerBinding: OnItemLongClickBinding?) {
        val listeners: AdapterListeners = AdapterListeners.get(view.getScrollable())
        // The same header, footer and item routing as the click handler applies here. The lambda's
        // Boolean tells the caller whether the long press was consumed.
        listeners.setOnItemLongClick { v: View, position: Int ->
            val adapter = view.getAdapter()
            if (null != adapter && adapter.isHeader(position)) { // header
                // When no callback is bound for the touched area, the result is true, so the long
                // press still counts as consumed.
                return@setOnItemLongClick headerBinding?.listener?.invoke(v, position) ?: true
            } else if (null != adapter && adapter.isFooter(position)) {
                return@setOnItemLongClick footerBinding?.listener?.invoke(v, position) ?: true
            } else {
                return@setOnItemLongClick binding?.listener?.invoke(v, (view.getAdapter()?.getDataPosition(position) ?: position)) ?: true
            }
        }
    }

    @BindingAdapter("android:onRetry")
    @JvmStatic
    fun setOnRetry(view: SRecycleView, binding: OnRetryBinding) {
        // The listener runs at binding time, once each time this attribute is set, and receives
        // the view.
        binding.listener.invoke(view)
    }

    @BindingAdapter(value = ["android:onScroll", "android:onScrollStateChanged"], requireAll = false)
    @JvmStatic
    fun setOnScroll(view: SRecycleView, onScroll: OnScrollBinding?, onStateChanged: OnScrollStateChangedBinding?) {
        // Nothing is registered when both callbacks are null. Otherwise each call adds one more
        // listener.
        if ((null != onScroll) || (null != onStateChanged)) {
            view.addScrollListener(object : ScrollListener() {
                // This field starts at 0, which is RecyclerView.SCROLL_STATE_IDLE. Every state
                // change overwrites it, so each onScrolled call can report the latest state
                // alongside dx and dy.
                private var scrollState: Int = 0
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    scrollState = newState
                    if (null != onStateChanged) {
                        onStateChanged.listener?.invoke(view, newState)
                    }
                }

                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    if (null != onScroll) {
                        onScroll.listener?.invoke(view, dx, dy, scrollState)
                    }
                }
            })
        }
    }

    @BindingAdapter("android:onSwipe")
    @JvmStatic
    fun setOnSwipe(view: SRecycleView, binding: OnSwipeBinding) {
        // Only the START state reaches the binding; every other swipe-refresh state is ignored.
        view.setOnSwipeRefreshListener { swipeRefreshState: SwipeRefresh.State ->
            if (swipeRefreshState == SwipeRefresh.State.START) {
                binding.listener.invoke(view)
            }
        }
    }

    /**
     * 是否预加载
     */
    @BindingAdapter("android:preload")
    @JvmStatic
    fun setPreload(view: SRecycleView, enable: Boolean) {
        view.setPreLoad(enable)
    }

    /**
     * 按指定距离滚动
     */
    @BindingAdapter("android:trigger_scrollBy")
    @JvmStatic
    fun setScrollBy(view: SRecycleView, trigger: ListScrollByTrigger) {
        // A null smooth value falls back to view.smoothScroll. Both branches scroll the inner
        // RecyclerView by x and y pixels.
        trigger.listen { x: Int, y: Int, smooth: Boolean? ->
            if (smooth ?: view.smoothScroll) {
                view.getScrollable().smoothScrollBy(x, y)
            } else {
                view.getScrollable().scrollBy(x, y)
            }
        }
    }

    /**
     * 滚动到位置
     */
    @BindingAdapter("android:trigger_scrollToPosition")
    @JvmStatic
    fun setScrollToPosition(view: SRecycleView, trigger: ListScrollToPositionTrigger) {
        // The smooth path calls smoothScrollToPosition on the inner RecyclerView directly. The
        // other path goes through the view's scrollTo with smooth forced to false.
        trigger.listen { position: Int, smooth: Boolean? ->
            if (smooth ?: view.smoothScroll) {
                view.getScrollable().smoothScrollToPosition(position)
            } else {
                view.scrollTo(position, false)
            }
        }
    }

    /**
     * 设置可滚动区域的高度
     */
    @BindingAdapter("android:scrollableHeight")
    @JvmStatic
    fun setScrollableHeight(view: SRecycleView, height: Int) {
        view.setScrollableHeight(height)
    }

    /**
     * 滚动到指定位置
     */
    @BindingAdapter("android:scrollToPosition")
    @JvmStatic
    fun setSelectedItemPosition(view: SRecycleView, position: Int) {
        // Passing null leaves the choice of smooth or instant scrolling to scrollTo.
        view.scrollTo(position, null)
    }

    /**
     * 是否允许平滑滚动
     */
    @BindingAdapter("android:smoothScroll")
    @JvmStatic
    fun setSmoothScroll(view: SRecycleView, smoothScroll: Boolean) {
        // This flag is the default that the scrollBy and scrollToPosition triggers use when they
        // receive a null smooth value.
        view.smoothScroll = smoothScroll
    }

    /**
     * 设置刷新头
     */
    @BindingAdapter("android:swipeHeader")
    @JvmStatic
    fun setSwipeHeader(view: SRecycleView, header: BaseHeader) {
        view.setHeader(header)
    }

    /**
     * 滚动到尾部
     */
    @BindingAdapter("android:trigger_toBottom")
    @JvmStatic
    fun setToBottom(view: SRecycleView, trigger: ListToBottomTrigger) {
        trigger.listen { smooth: Boolean? ->
            val position: Int = if (view.size > 0) view.size - 1 else view.size
            view.scrollTo(position, smooth ?: false)
        }
    }

    /**
     * 滚动到顶部
     */
    @BindingAdapter("android:trigger_toTop")
    @JvmStatic
    fun setToTop(view: SRecycleView, trigger: ListToTopTrigger) {
        // The smooth value, including null, is passed to scrollTo unchanged with target position
        // 0.
        trigger.listen { smooth: Boolean? ->
            view.scrollTo(0, smooth)
        }
    }
}
