/*
 * Resets the home chest state when the chest popup reports its result.
 */
package com.task.money.ui.frag

import android.view.View
import android.widget.RelativeLayout
import com.moneychalo.chalo.R
import com.task.money.ui.dialog.ValueChangeListener

class ChestPopupDismissListener(private val fragment: HomeFragment) : ValueChangeListener {
    /**
     * Every result disables receiving, and only true also hides rl_chest inside the chest view.
     */
    override fun onValueChanged(d: Boolean) {
        fragment.chestReceivable = false
        fragment.setReceiveEnabled(false)
        if (d) {
            fragment.chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility = View.GONE
        }
    }
}
