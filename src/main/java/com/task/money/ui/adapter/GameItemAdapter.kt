/*
 * Binds game items to the game list layout and forwards row taps, with the row position, to
 * onItemClick when the owner is a GameListActivity; with any other owner a tap does nothing. The
 * same forwarding exists twice: as a listener set in bindItem and as clickHandler, which the
 * layout can reach through the adapter variable.
 */
package com.task.money.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.data.bean.GameItem
import com.task.money.databinding.ItemGamelistBinding
import com.task.money.ui.activity.GameListActivity
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.adapter.ItemAdapter

class GameItemAdapter(owner: LifecycleOwner? = null) :
    ItemAdapter<GameItem>(owner) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gamelist
    }

    override fun bindItem(
        position: Int,
        item: GameItem,
        binding: ViewDataBinding
    ) {
        binding as ItemGamelistBinding
        binding.setVariable(BR.gameItem, item)
        binding.setVariable(BR.adapter, this)
        // The listener captures the position of this bind, so it is replaced each time the row is
        // bound again.
        binding.topLayout.setOnClickListener {
            (owner as? GameListActivity)?.onItemClick(position)
        }
    }
    val clickHandler = ClickBindingFactory.create {
        (this.owner as? GameListActivity)?.onItemClick(this.position)
    }
}
