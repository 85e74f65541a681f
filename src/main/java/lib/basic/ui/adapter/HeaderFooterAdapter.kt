package lib.basic.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an [ItemAdapter] with header rows before its items and footer rows after them. While the
 * source is empty the empty view, if set, is the first footer.
 */
class HeaderFooterAdapter(private val source: ItemAdapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headers = mutableListOf<View>()
    private val footers = mutableListOf<View>()
    var emptyView: View? = null

    init {
        source.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount, payload)
            // Inserts and removals can show or hide the empty view, so the whole list is redone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    fun getSource(): ItemAdapter<*> = source

    fun addHeader(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    fun addFooter(view: View) {
        footers.add(view)
        notifyDataSetChanged()
    }

    private fun showsEmpty() = emptyView != null && source.itemCount == 0

    fun isHeader(position: Int) = position < headers.size

    fun isFooter(position: Int) = position >= headers.size + source.itemCount

    fun getDataPosition(position: Int) = position - headers.size

    override fun getItemCount() = headers.size + source.itemCount + (if (showsEmpty()) 1 else 0) + footers.size

    override fun getItemViewType(position: Int): Int {
        if (isHeader(position)) return HEADER + position
        if (!isFooter(position)) return source.getItemViewType(getDataPosition(position))
        val footer = position - headers.size - source.itemCount
        return if (!showsEmpty()) FOOTER + footer else if (footer == 0) EMPTY else FOOTER + footer - 1
    }

    override fun getItemId(position: Int) =
        if (isHeader(position) || isFooter(position)) getItemViewType(position).toLong() else source.getItemId(getDataPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when {
            viewType == EMPTY -> emptyView!!
            viewType < FOOTER -> headers[viewType - HEADER]
            viewType < 0 -> footers[viewType - FOOTER]
            else -> return source.onCreateViewHolder(parent, viewType)
        }
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingHolder) source.onBindViewHolder(holder, getDataPosition(position))
    }

    private companion object {
        const val HEADER = Int.MIN_VALUE
        const val FOOTER = Int.MIN_VALUE / 2
        const val EMPTY = -1
    }
}
