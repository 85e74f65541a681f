package lib.basic.databinding.onbind

import android.view.View

/**
 * Click callback that a layout binds to a view; [position] is the adapter position of the clicked
 * row, or -1 for a view outside a list.
 */
interface ClickBinding {
    fun onClick(position: Int, view: View?)
}
