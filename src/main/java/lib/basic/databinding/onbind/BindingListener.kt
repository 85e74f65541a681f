package lib.basic.databinding.onbind

import android.view.View

/**
 * Item click callback of a list: gets the clicked row's view and its data position. With no
 * listener the click is ignored.
 */
interface BindingListener {
    val listener: ((view: View, position: Int) -> Unit)?
        get() = null
}
