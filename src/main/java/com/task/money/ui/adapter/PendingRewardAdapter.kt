/*
 * Binds pending rewards to the home reward layout, passing the item, the owner as vm and the
 * adapter, and caps the visible rows at three.
 */
package com.task.money.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.data.bean.offer.PendingRewardBean
import lib.basic.ui.adapter.ItemAdapter

class PendingRewardAdapter(owner: LifecycleOwner? = null) :
    ItemAdapter<PendingRewardBean>(owner) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_item_home_reward
    }

    override fun bindItem(
        position: Int,
        item: PendingRewardBean,
        binding: ViewDataBinding,
    ) {
        binding.setVariable(BR.gameItem, item)
        binding.setVariable(BR.vm, owner)
        binding.setVariable(BR.adapter, this)
    }

    override fun getItemCount(): Int {
        // With count at most 3 the superclass count is used; with 5, only 3 rows are shown.
        return if(count<=3) super.getItemCount() else 3
    }
}
