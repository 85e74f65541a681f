package lib.basic.ui.view.list

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.moneychalo.chalo.R
import com.task.money.databinding.InviteRankItemBinding
import lib.basic.databinding.binding.RecycleViewBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.adapter.BindingHolder
import lib.basic.ui.adapter.ItemAdapter
import lib.basic.ui.view.list.delegate.LoadMore.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SRecycleViewTest {

    /** Rows of item_rank; built through the binding's constructor, as the app's mapper is not in the build yet. */
    private class RowAdapter : ItemAdapter<String>() {
        override fun getLayoutId(viewType: Int) = R.layout.item_rank

        override fun bindItem(position: Int, item: String, binding: ViewDataBinding) {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(
            InviteRankItemBinding(null, LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))
        )
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = SRecycleView(activity, null)
    private val adapter = RowAdapter()
    private val asked = mutableListOf<LoadMoreState>()

    private fun show(rows: Int) {
        RecycleViewBinding.setAdapter(list, adapter, null, List(rows) { "$it" }, null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scrollTo(position: Int) {
        list.scrollTo(position, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun footer() =
        (list.getScrollable().findViewHolderForAdapterPosition(list.size - 1)!!.itemView as ViewGroup).getChildAt(0) as TextView

    @Test
    fun loadMoreAsksOncePerPageStopsAtEndAndRetriesAfterError() {
        activity.setContentView(list)
        RecycleViewBinding.setOnLoadMore(list, ClickBindingFactory.ListEvent.onLoadMore { _, state -> asked += state })
        show(40)
        assertEquals(emptyList<LoadMoreState>(), asked)

        scrollTo(list.size - 1)
        scrollTo(0)
        scrollTo(list.size - 1)
        assertEquals(listOf(LoadMoreState.LOADING), asked)
        assertEquals(activity.getString(R.string.sr_list_header_hint_loading), footer().text)

        // A short page: the list ends, and a finished request leaves it ended.
        show(50)
        list.setState(LoadMoreState.END)
        list.finish()
        scrollTo(0)
        scrollTo(list.size - 1)
        assertEquals(1, asked.size)
        assertEquals(activity.getString(R.string.sr_list_footer_end), footer().text)

        // A refresh lets it load again; that page fails, and only a tap on the footer asks again.
        list.resetState()
        scrollTo(0)
        scrollTo(list.size - 1)
        assertEquals(2, asked.size)
        list.finish()
        list.setState(LoadMoreState.ERROR)
        scrollTo(0)
        scrollTo(list.size - 1)
        assertEquals(2, asked.size)
        assertEquals(activity.getString(R.string.sr_list_footer_error), footer().text)
        footer().performClick()
        assertEquals(listOf(LoadMoreState.LOADING, LoadMoreState.LOADING, LoadMoreState.LOADING), asked)
    }
}
