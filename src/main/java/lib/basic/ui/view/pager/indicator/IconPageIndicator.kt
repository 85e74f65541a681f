package lib.basic.ui.view.pager.indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import lib.basic.ui.view.pager.ViewPager

/**
 * A row of icons, one per real page; the icon of the current page is selected, so a selector
 * drawable tells it apart.
 */
class IconPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), PageIndicator {

    /** Icon spacing and size in dp, and the icon drawable. */
    data class Config(val space: Float, val size: Float, @DrawableRes val resId: Int)

    private var pager: ViewPager? = null
    private var listener: OnPageChangeListener? = null
    private var space = 0
    private var size = 0f
    private var resId = 0

    fun setIndicatorSpace(space: Int) {
        this.space = space
    }

    fun setIndicatorSize(size: Float) {
        this.size = size
    }

    fun setResId(@DrawableRes resId: Int) {
        this.resId = resId
    }

    override fun setViewPager(pager: ViewPager) {
        this.pager?.removeOnPageChangeListener(this)
        this.pager = pager
        pager.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    override fun setCurrentItem(pager: ViewPager, item: Int) {
        pager.currentItem = item
        select(item)
    }

    override fun setOnPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
    }

    override fun notifyDataSetChanged() {
        removeAllViews()
        val adapter = pager?.adapter ?: return
        val count = (adapter as? IconPagerAdapter)?.getRealCount() ?: adapter.count
        for (i in 0 until count) {
            val px = if (size > 0) size.toInt() else LayoutParams.WRAP_CONTENT
            addView(ImageView(context).apply { setImageResource(resId) }, LayoutParams(px, px).apply {
                if (i > 0) marginStart = space
            })
        }
        select(pager?.currentItem ?: 0)
    }

    /** Selects the icon of adapter position [item]; the copies of a looping pager map to their real page. */
    private fun select(item: Int) {
        if (childCount == 0) return
        val offset = (pager?.adapter as? IconPagerAdapter)?.getOffsetPosition() ?: 0
        val real = (item - offset).mod(childCount)
        for (i in 0 until childCount) getChildAt(i).isSelected = i == real
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        select(position)
        listener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }
}
