/*
 * Base adapter that inflates a data-bound page per position and can show the list as a loop or in
 * right-to-left order. setData pads adapterData with the last item in front and the first item
 * behind when looping, then reverses it for RTL, while data keeps the raw list. instantiateItem
 * caches views by position in mapLoop so a looping pager reuses them. notifyDataSetChanged arms
 * the modify flag, so getItemPosition reports POSITION_NONE until every page has been asked once.
 * The public setData(list, pager) swaps the page listeners and moves the pager to the first real
 * item.
 */
package lib.basic.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import lib.basic.ui.view.pager.ViewPager
import lib.basic.ui.view.pager.indicator.IconPagerAdapter

/**
 * Base class for Pager Adapter
 */

abstract class PagerAdapterEx<T> : PagerAdapter(), IconPagerAdapter {

    /* Forces the ViewPager to render new Views.
    */
    open var forceRefresh = false

    private var data: List<T>? = null
    private var adapterData: List<T>? = null
    private var modify = false  // notifyDataSetChanged()後に modify = true で getItemPosition の返り値を POSITION_NONE にする
    /**
     * Counts getItemPosition calls since the last notifyDataSetChanged; once it reaches count,
     * modify is cleared.
     */
    private var updateCount = 0
    open var isRtl = false      // 子クラスでオーバーライド可能

    private val mapLoop = SparseArray<View>()  // Pagerのloopとviewの再作成防止用

    /**
     * getRealCount counts the raw list, while getPageCount and getCount also include the two loop
     * copies.
     */
    override fun getRealCount() = data?.size ?: 0

    override fun getPageCount() = adapterData?.size ?: 0

    override fun getCount() = adapterData?.size ?: 0

    /**
     * In loop mode, adapter position 1 holds the first real item because a copy of the last item
     * sits at 0.
     */
    override fun getOffsetPosition() = when {
        isPagerLoop() -> 1
        else -> 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // 全ページ分呼び出された後はmodifyを解除する

        if (updateCount >= count) modify = false
        // With count 3, after a refresh the first three calls return POSITION_NONE, and the fourth
        // clears modify and returns POSITION_UNCHANGED.
        updateCount++
        return if (modify) POSITION_NONE else POSITION_UNCHANGED
    }

    // データの更新時に、notifyDataSetChangedを呼び出して、modifyフラグを立てる
    override fun notifyDataSetChanged() {
        // The flag and counter are reset before super, so the getItemPosition calls that the pager
        // makes during the refresh see them.
        modify = true
        updateCount = 0
        super.notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // mapLoopから、ビューの再利用
        // viewが取得できた場合も、もしparentがnullでない場合は、正常な状態ではないので無視
        var view = if (isPagerLoop()) mapLoop[position] else null

        // A cached view that still has a parent is removed from the cache and rebuilt, because
        // adding a view that already has a parent would throw.
        val hasView = if (view == null) {
            false
        } else {
            if (view.parent == null) {
                true            // ビューは存在して、parentは存在しない
            } else {
                mapLoop.remove(position)
                false
            }
        }

        val viewType = getItemViewType(position)

        // forceRefresh rebuilds the page even when a cached view exists, and the new view replaces
        // the cached one at the same position.
        if (!hasView || forceRefresh) {
            // ビューを新規作成
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(container.context), getLayoutId(viewType), container, false)
            view = binding.root
            binding.root.tag = BindingHolder(binding)
            // When getItem yields null, the page stays inflated but unbound.
            getItem(position)?.let {
                bindItem(viewType, it, binding)
            }
            // Views are cached even when looping is off, but only loop mode reads the cache back.
            mapLoop.put(position, view)
        }
        container.addView(view)
        return requireNotNull(view)
    }

    private fun reverse(position: Int): Int {
        return if (isRtl) {
            count - position - 1
        } else {
            position
        }
    }

    private fun reverse(list: List<T>?): List<T>? {
        return if (isRtl) {
            list?.reversed()
        } else {
            list
        }
    }

    // PagerがLoop可能な場合、最後尾と最先尾にデータを加える
    // データが逆順の場合、reverseする
    private fun setData(list: List<T>?) {
        // Example: [a, b, c] becomes [c, a, b, c, a], or [a, c, b, a, c] with isRtl.
        adapterData = if (isPagerLoop() && !list.isNullOrEmpty()) {
            val looped = list.toMutableList()
            looped.add(list.first())
            looped.add(0, list.last())
            reverse(looped)
        } else {
            reverse(list)
        }
        // data keeps the unpadded, unreversed list so that getRealCount counts only real items.
        this.data = list
    }

    abstract fun getLayoutId(itemType: Int): Int

    abstract fun bindItem(viewType: Int, item: T, binding: ViewDataBinding)

    open fun getItem(position: Int) = adapterData?.get(position)

    open fun getItemViewType(position: Int) = 0  // to override

    /**
     * Returns 0 rather than -1 for an empty adapter.
     */
    fun getLastItemPosition() = if (count == 0) 0 else count - 1

    override fun isPagerLoop() = false  // to override

    fun onDestroy() {
        mapLoop.clear()
    }

    fun setData(list: List<T>?, pager: ViewPager) {

        // Cached views belong to the old list's positions, so they are dropped before the new data
        // is installed.
        mapLoop.clear()
        setData(list)

        // 前のリスナーは取り除く
        pager.listener?.let {
            pager.removeOnPageChangeListener(it)
        }
        // This also removes listeners added by other code, not only the one tracked by
        // pager.listener.
        pager.clearOnPageChangeListeners()

        list?.also {
            // This return leaves setData itself, so empty or non-looping data gets no loop
            // listener and no start position.
            if (it.isEmpty() || !isPagerLoop()) return
            // positionとpositionOffsetのみを利用して、両端に達したら反対側へジャンプする
            pager.addOnPageChangeListener {
                // When the pager rests on the padded copy at 0, it jumps without animation to
                // count - 2, the real last item; when it rests on the copy at count - 1, it jumps
                // to 1, the real first item.
                onPageScrolled { position, pOffset, pOffsetPixels ->
                    if (pOffset == 0f) {
                        if (position == 0) {
                            pager.setCurrentItem(count - 2, false)
                        } else if (position == count - 1) {
                            pager.setCurrentItem(1, false)
                        }
                    }
                }
            }

            // PagerLoopの場合は、最初の実データの位置から開始する
            pager.setCurrentItem(reverse(1), true)
        }
    }

    /**
     * instantiateItem returns the view itself as the page object, so comparing identity is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
