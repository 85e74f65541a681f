package lib.basic.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import lib.basic.ui.view.pager.ViewPager

/** Fragment pages from a [Pager]. Keeps every page's fragment once built. */
class FragPagerAdapter(activity: FragmentActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), BasePagerAdapter {
    private var pager: Pager? = null

    override fun setData(pager: Pager, viewPager: ViewPager) {
        this.pager = pager
        notifyDataSetChanged()
    }

    override fun getCount() = pager?.count ?: 0

    override fun getItem(position: Int): Fragment = requireNotNull(pager).create(position)
}
