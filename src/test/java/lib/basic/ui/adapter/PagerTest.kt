package lib.basic.ui.adapter

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.moneychalo.chalo.R
import lib.basic.databinding.binding.ViewPagerBinding
import lib.basic.ui.view.pager.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagerTest {

    @Test
    fun createPagerOpensOnItsTabAndSwitchesPages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val pages = List(4) { Fragment(R.layout.layout_empty_view) }

        ViewPagerBinding.setFragPagerAdapter<PagerAdapter>(pager, null, null, createPager(4, currentTab = 2) { pages[it] }, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(pages[2].isResumed)

        ViewPagerBinding.setCurrentItem(pager, 0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertTrue(pages[0].isResumed)
        assertFalse(pages[2].isResumed)
        // Every page stays built, as the pager keeps all of them alive.
        assertTrue(pages.all { it.view != null })
    }

    @Test
    fun aNotifyAfterNewDataRebuildsThePages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val bound = mutableListOf<String>()
        val adapter = object : PagerAdapterEx<String>() {
            override fun getLayoutId(itemType: Int) = R.layout.item_withdraw_progress

            override fun bindItem(viewType: Int, item: String, binding: ViewDataBinding) {
                bound += item
            }
        }

        adapter.setData(listOf("a", "b"), pager)
        pager.adapter = adapter
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setData(listOf("c", "d"), pager)
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "b", "c", "d"), bound)
    }
}
