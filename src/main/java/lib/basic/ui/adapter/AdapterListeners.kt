package lib.basic.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.moneychalo.chalo.R

/**
 * Row click and long-click listeners of a RecyclerView; they get the row view and its adapter
 * position. One instance per list, kept in the list's tag.
 */
class AdapterListeners private constructor(private val list: RecyclerView) : RecyclerView.OnChildAttachStateChangeListener {
    private var onItemClick: ((View, Int) -> Unit)? = null
    private var onItemLongClick: ((View, Int) -> Boolean)? = null

    fun setOnItemClick(listener: (View, Int) -> Unit) {
        onItemClick = listener
        for (i in 0 until list.childCount) onChildViewAttachedToWindow(list.getChildAt(i))
    }

    fun setOnItemLongClick(listener: (View, Int) -> Boolean) {
        onItemLongClick = listener
        for (i in 0 until list.childCount) onChildViewAttachedToWindow(list.getChildAt(i))
    }

    override fun onChildViewAttachedToWindow(view: View) {
        onItemClick?.let { click ->
            view.setOnClickListener { v ->
                val position = list.getChildAdapterPosition(v)
                if (position != RecyclerView.NO_POSITION) click(v, position)
            }
        }
        onItemLongClick?.let { longClick ->
            view.setOnLongClickListener { v ->
                val position = list.getChildAdapterPosition(v)
                position != RecyclerView.NO_POSITION && longClick(v, position)
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}

    companion object {
        @JvmStatic
        fun get(list: RecyclerView): AdapterListeners =
            list.getTag(R.id.adapter_listeners) as? AdapterListeners ?: AdapterListeners(list).also {
                list.setTag(R.id.adapter_listeners, it)
                list.addOnChildAttachStateChangeListener(it)
            }
    }
}
