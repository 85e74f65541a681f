/*
 * Binding adapters that map layout attributes onto the custom ViewPager, covering paging
 * behaviour, adapters and data, indicators, tab layouts and page-change callbacks. The current
 * item is two-way: onPageSelected fires currentItemAttrChanged, data binding then reads
 * getCurrentItem, and setCurrentItem skips positions already shown. Both adapter paths reuse an
 * adapter already on the pager rather than swapping it on every rebind, then push new data into
 * it. An indicator linked before any adapter exists is connected to the pager once an adapter
 * binding installs one. Page-change listeners are tracked per pager in a weak map, so rebinding
 * replaces the old listener instead of stacking another.
 */
package lib.basic.databinding.binding

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import lib.basic.databinding.onbind.OnPageScrollStateChangedBinding
import lib.basic.databinding.onbind.OnPageScrolledBinding
import lib.basic.databinding.onbind.OnPageSelectedBinding
import lib.basic.ext.CastError
import lib.basic.ui.adapter.BasePagerAdapter
import lib.basic.ui.adapter.FragPagerAdapter
import lib.basic.ui.adapter.FragStateAdapter
import lib.basic.ui.adapter.Pager
import lib.basic.ui.adapter.PagerAdapterEx
import lib.basic.ui.view.pager.ViewPager
import lib.basic.ui.view.pager.indicator.IconPageIndicator
import lib.basic.ui.view.pager.indicator.PageIndicator

@Suppress("UNCHECKED_CAST")
object ViewPagerBinding {
  @JvmStatic
  @InverseBindingAdapter(attribute = "android:currentItem") fun getCurrentItem(pager: ViewPager): Int {
    return pager.currentItem
  }

  @BindingAdapter("android:autoScroll")
  @JvmStatic
  fun setAutoScroll(pager: ViewPager, enable: Boolean) {
    pager.setAutoScroll(enable)
  }

  @BindingAdapter(value = ["android:currentItem", "android:smoothScroll"], requireAll = false)
  @JvmStatic
  fun setCurrentItem(pager: ViewPager, position: Int, smoothScroll: Boolean?) {
    // A missing attribute arrives as null and counts as true, so only an explicit false turns
    // smooth scrolling off; the value is stored on the pager for later scrolls.
    pager.smoothScroll = smoothScroll != false
    // When the value is one the inverse binding just read back, returning here avoids a redundant
    // scroll to the page already shown.
    if (pager.currentItem == position) return
    pager.setCurrentItem(position, pager.smoothScroll)
  }

  @BindingAdapter("android:duration")
  @JvmStatic
  fun setDuration(pager: ViewPager, duration: Int) {
    pager.setScrollDuration(duration)
  }

  /**
   * layout xml
   * android:adapter="@{adapter}"
   * android:pager="@{pager}"
   */
  @BindingAdapter(
    value = ["android:isRtl", "android:adapter", "android:pager", "android:useState", "android:offscreenPageLimit"],
    requireAll = false
  )
  @JvmStatic
  fun <A : PagerAdapter> setFragPagerAdapter(
    pager: ViewPager, isRtl: Boolean?, adapter: A?, pagerItem: Pager?, useState: Boolean?, limit: Int?
  ) {
    // The adapter falls back to a fresh fragment adapter, a state one only when useState is true.
    // The limit falls back to pagerItem.limit. The fallback is built on every call, even though
    // the helper keeps any adapter already set.
    isRtl?.let { pager.setRtl(it) }
    nativeSetFragPagerAdapter(
      pager,
      adapter ?: if (true == useState) getStateAdapter(pager.context) else getAdapter(pager.context),
      pagerItem,
      limit ?: pagerItem?.limit
    )
  }

  /**
   * The first call installs the given adapter and links the indicator. Later calls ignore the
   * argument and reuse the pager's adapter. Only a BasePagerAdapter receives pagerItem.
   */
  private fun nativeSetFragPagerAdapter(pager: ViewPager, adapter: PagerAdapter?, pagerItem: Pager?, limit: Int?) {
    var pagerAdapter = adapter
    if (pager.adapter == null) {
      pager.setAdapter(pagerAdapter)
      pager.indicator?.setViewPager(pager)
    } else pagerAdapter = pager.adapter
    when (pagerAdapter) {
      is BasePagerAdapter -> pagerItem?.let { pagerAdapter.setData(it, pager) }
    }
    // Reset runs after new data is set and before the saved position is restored.
    CastError().error { pager.reset() }
    // The restored position is applied without animation.
    pagerItem?.position?.let { pager.setCurrentItem(it, false) }
    // A limit of zero or less is ignored, so the pager keeps its current offscreen limit.
    limit?.takeIf { it > 0 }?.let { pager.setOffscreenPageLimit(it) }
  }

  // Wrapped contexts (e.g. themed ones) are unwrapped until the hosting activity is found.
  private fun getStateAdapter(context: Context): PagerAdapter = when (context) {
    is FragmentActivity -> FragStateAdapter(context)
    is ContextWrapper -> getStateAdapter(context.baseContext)
    else -> throw NullPointerException("Context is not a Fragment or FragmentActivity")
  }

  /**
   * Same unwrapping as getStateAdapter. A context with no FragmentActivity underneath, such as the
   * application, ends in the NullPointerException.
   */
  private fun getAdapter(context: Context): PagerAdapter = when (context) {
    is FragmentActivity -> FragPagerAdapter(context)
    is ContextWrapper -> getAdapter(context.baseContext)
    else -> throw NullPointerException("Context is not a Fragment or FragmentActivity")
  }

  @BindingAdapter(value = ["android:indicator", "android:indicator_config_icon"], requireAll = false)
  @JvmStatic
  fun setIndicator(pager: ViewPager, @IdRes id: Int, config: IconPageIndicator.Config?) {
    // The id is looked up from the root view, so the indicator can sit anywhere in the hierarchy.
    // A missing id or a view that is not a PageIndicator changes nothing.
    pager.rootView?.findViewById<View>(id)?.let { indicator ->
      if (indicator is PageIndicator) {
        pager.setIndicator(indicator)
        when (indicator) {
          is IconPageIndicator -> {
            config?.let {
              // Config sizes are dp: at density 2.0 a space of 8 becomes 16 px, and a space of 4.3
              // becomes 8 px because px2 truncates 8.6.
              indicator.setIndicatorSpace(pager.context.px2(it.space))
              indicator.setIndicatorSize(pager.context.px2F(it.size))
              indicator.setResId(it.resId)
            }
          }
        }
        // Without an adapter the link is deferred; the adapter bindings call setViewPager once one
        // is installed.
        if (pager.adapter != null) {
          pager.indicator?.setViewPager(pager)
          pager.indicator?.notifyDataSetChanged()
        }
      }
    }
  }

  @BindingAdapter("android:indicator")
  @JvmStatic
  fun <T : PageIndicator> setIndicator(pager: ViewPager, indicator: T) {
    pager.setIndicator(indicator)
    if (pager.adapter != null) {
      pager.indicator?.setViewPager(pager)
      pager.indicator?.notifyDataSetChanged()
    }
  }

  @BindingAdapter("android:scrollIntervalInMillis")
  @JvmStatic
  fun setInterval(pager: ViewPager, interval: Long) {
    pager.setInterval(interval)
  }

  @BindingAdapter(
    value = [
      "android:onPageScrollStateChanged",
      "android:onPageScrolled",
      "android:onPageSelected",
      "android:currentItemAttrChanged"
    ], requireAll = false
  )
  @JvmStatic
  fun setOnPageChangeListener(
    pager: ViewPager, pageScrollStateChanged: OnPageScrollStateChangedBinding?, pageScrolled: OnPageScrolledBinding?,
    pageSelected: OnPageSelectedBinding?, currentItemAttrChanged: InverseBindingListener?
  ) {
    // onPageSelected also notifies the inverse listener so two-way binding re-reads currentItem
    // through getCurrentItem.
    val listener = object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
        pageScrollStateChanged?.listener?.invoke(state)
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageScrolled?.listener?.invoke(position, positionOffset, positionOffsetPixels)
      }

      override fun onPageSelected(position: Int) {
        pageSelected?.listener?.invoke(position)
        currentItemAttrChanged?.onChange()
      }
    }
    // put returns the listener this pager had before; removing it keeps rebinding from leaving
    // duplicate callbacks on the pager.
    pageChangeListeners.put(pager, listener)?.let { pager.removeOnPageChangeListener(it) }
    // With an indicator present, the listener is handed to the indicator instead of being added to
    // the pager.
    if (pager.indicator != null) {
      pager.indicator?.setOnPageChangeListener(listener)
      if (pager.adapter != null) {
        pager.indicator?.setCurrentItem(pager, pager.currentItem)
        pager.indicator?.notifyDataSetChanged()
      }
    } else {
      pager.addOnPageChangeListener(listener)
    }
  }

  /**
   * Binds the adapter to the pager and hands it the data.
   */
  @BindingAdapter(value = ["android:adapter", "android:data", "android:offscreenPageLimit", "android:isRtl"], requireAll = false)
  @JvmStatic
  fun <T, A : PagerAdapterEx<T>> setPagerAdapter(
    pager: ViewPager, adapter: A?, data: List<T>?, limit: Int?, isRtl: Boolean?
  ) {
    isRtl?.let { pager.setRtl(it) }
    // Unlike the fragment path, the limit is passed on as given, including zero.
    limit?.let { pager.setOffscreenPageLimit(it) }
    // The adapter is the explicit one, else the pager's current one if it is a PagerAdapterEx.
    // With neither, the call returns and the data is dropped.
    val current: PagerAdapterEx<T> = adapter ?: pager.adapter as? PagerAdapterEx<T> ?: return
    // A reference check skips reinstalling the same adapter, yet the data below is pushed on every
    // call.
    if (pager.adapter != current) {
      pager.setAdapter(current)
      pager.indicator?.setViewPager(pager)
    }
    current.setData(data, pager)
  }

  @BindingAdapter("android:pagerMargin")
  @JvmStatic
  fun setPagerMargin(pager: ViewPager, margin: Int) {
    pager.setPagerMargin(margin)
  }

  @BindingAdapter(value = ["android:pageTransformer", "android:pageTransformerReverse"], requireAll = false)
  @JvmStatic
  fun setTransformer(pager: ViewPager, transformer: androidx.viewpager.widget.ViewPager.PageTransformer?, reverse: Boolean?) {
    // A null transformer leaves any existing one in place, and reverse defaults to false.
    transformer?.let { pager.setPageTransformer(reverse ?: false, it) }
  }

  @BindingAdapter("android:saveEnabled")
  @JvmStatic
  fun setSetSaveEnabled(pager: ViewPager, saveEnabled: Boolean) {
    pager.setSaveEnabled(saveEnabled)
  }

  @BindingAdapter("android:tabLayoutId")
  @JvmStatic
  fun setTabLayout(pager: ViewPager, @IdRes id: Int) {
    // If no TabLayout has this id, the call does nothing.
    val layout = pager.rootView?.findViewById<TabLayout?>(id) ?: return
    layout.setupWithViewPager(pager)
  }

  @BindingAdapter("android:scrollable")
  @JvmStatic
  fun setScrollable(pager: ViewPager, scrollable: Boolean) {
    pager.setScrollable(scrollable)
  }

  @BindingAdapter("android:scrollDirection")
  @JvmStatic
  fun setScrollDirection(pager: ViewPager, direction: Int) {
    pager.setDirection(direction)
  }

  private const val ADAPTER = "android:adapter"

  /**
   * Weak keys let a destroyed pager and its listener be collected without explicit cleanup.
   */
  private val pageChangeListeners =
    java.util.WeakHashMap<ViewPager, androidx.viewpager.widget.ViewPager.OnPageChangeListener>()

  // dp to px
  private fun Context.px2(dp: Float): Int = px2F(dp).toInt()

  /**
   * Multiplies dp by screen density, so 10 dp at density 3.0 gives 30.0 px.
   */
  private fun Context.px2F(dp: Float): Float = dp * resources.displayMetrics.density
}
