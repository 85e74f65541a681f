package lib.basic.ui.view.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import lib.basic.ui.view.pager.indicator.PageIndicator

/**
 * ViewPager that can auto-scroll, be locked against swipes, change its scroll duration and carry a
 * page indicator.
 */
class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.viewpager.widget.ViewPager(context, attrs) {
    private var pageIndicator: PageIndicator? = null
    val indicator: PageIndicator?
        get() = pageIndicator

    /** Whether page changes made by the pager itself animate. */
    var smoothScroll = true

    /** The listener added by the last [addOnPageChangeListener] block. */
    var listener: OnPageChangeListener? = null
        private set

    private var scrollable = true
    private var autoScroll = false
    private var interval = 3000L
    private var direction = 1
    private var isRtl = false

    private val autoScrollTask = Runnable {
        val count = adapter?.count ?: 0
        if (count > 1) setCurrentItem((currentItem + if (isRtl) -direction else direction).mod(count), smoothScroll)
        reset()
    }

    fun setIndicator(indicator: PageIndicator) {
        pageIndicator = indicator
    }

    fun setAutoScroll(enable: Boolean) {
        autoScroll = enable
        reset()
    }

    fun setInterval(interval: Long) {
        this.interval = interval
        reset()
    }

    /** Step of each auto-scroll: 1 goes to the next page, -1 to the previous one. */
    fun setDirection(direction: Int) {
        this.direction = direction
    }

    /** Right-to-left: auto-scroll steps the other way. */
    fun setRtl(rtl: Boolean) {
        isRtl = rtl
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    fun setPagerMargin(margin: Int) {
        pageMargin = margin
    }

    /** Restarts the auto-scroll countdown. */
    fun reset() {
        removeCallbacks(autoScrollTask)
        if (autoScroll) postDelayed(autoScrollTask, interval)
    }

    fun addOnPageChangeListener(block: PageListener.() -> Unit) {
        listener = PageListener().apply(block).also { addOnPageChangeListener(it) }
    }

    /** Page changes made by the pager take [duration] ms. */
    fun setScrollDuration(duration: Int) {
        val interpolator = androidx.viewpager.widget.ViewPager::class.java.getDeclaredField("sInterpolator")
            .apply { isAccessible = true }.get(null) as Interpolator
        androidx.viewpager.widget.ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
            .set(this, object : Scroller(context, interpolator) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, ignored: Int) {
                    super.startScroll(startX, startY, dx, dy, duration)
                }
            })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reset()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoScrollTask)
        super.onDetachedFromWindow()
    }

    class PageListener : SimpleOnPageChangeListener() {
        private var scrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null

        fun onPageScrolled(block: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
            scrolled = block
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }
    }
}
