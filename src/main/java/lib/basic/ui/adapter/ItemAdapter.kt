package lib.basic.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are data-binding layouts: subclasses give the layout of a view type and
 * bind an item into its binding.
 */
abstract class ItemAdapter<T> @JvmOverloads constructor(val owner: LifecycleOwner? = null) :
    RecyclerView.Adapter<BindingHolder>() {
    val dataList: MutableList<T> = mutableListOf()

    /** Data position of the row being bound; a row's bindings read it while they run. */
    var position = 0
        private set

    /** Number of items. */
    val count: Int
        get() = dataList.size

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindItem(position: Int, item: T, binding: ViewDataBinding)

    fun setData(list: List<T>?) {
        if (list !== dataList) {
            dataList.clear()
            list?.let { dataList.addAll(it) }
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = dataList.getOrNull(position)

    fun getLastIndex() = count - 1

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        this.position = position
        getItem(position)?.let { bindItem(position, it, holder.binding) }
        // After the item: an owner already started runs the pending bindings at once.
        holder.binding.lifecycleOwner = owner
        holder.binding.executePendingBindings()
    }
}
