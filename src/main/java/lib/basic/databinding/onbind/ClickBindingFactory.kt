package lib.basic.databinding.onbind

import android.view.View
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.ui.view.list.swipe.ScrollableView

/**
 * Builds the click and list callbacks that layouts bind.
 */
object ClickBindingFactory {

    fun create(block: () -> Unit): ClickBinding = object : ClickBinding {
        override fun onClick(position: Int, view: View?) {
            block()
        }
    }

    object ItemClick {
        fun onItemClick(block: (view: View?, position: Int) -> Unit): BindingListener = object : BindingListener {
            override val listener: (View, Int) -> Unit = block
        }
    }

    object ListEvent {
        fun onLoadMore(block: (view: ScrollableView, state: LoadMore.LoadMoreState) -> Unit) = OnLoadMoreBinding(block)

        fun onSwipe(block: (view: ScrollableView) -> Unit) = OnSwipeBinding(block)
    }
}
