/*
 * Binds FriendInfo rows into item_inviation, tinting even rows and turning an all-digit ctime into
 * a yyyy/MM/dd string. The formatted string is written back into the item itself, so the list data
 * changes on the first bind.
 */
package com.task.money.ui.adapter

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.moneychalo.chalo.R
import com.task.money.data.bean.FriendInfo
import com.task.money.databinding.ItemInvitationBinding
import com.task.money.utils.AppPrefs
import com.task.money.utils.TimeFormatter

import lib.basic.AppGlobals
import lib.basic.ui.adapter.ItemAdapter

class InviteAdapter : ItemAdapter<FriendInfo>() {

    override fun bindItem(position: Int, item: FriendInfo, binding: ViewDataBinding) {
        binding as ItemInvitationBinding

        if (position % 2 == 0) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(AppGlobals.appContext, R.color.record_list))
        }

        // After the first conversion ctime holds slashes, fails this check and is not formatted
        // again on a rebind.
        if (item.ctime.isNumeric()) {
            when (AppPrefs.userCountry) {
                "ph" -> {}

                "in" -> {}

                else -> {}
            }
            item.let {
                it.ctime = TimeFormatter.formatDate(it.ctime.toLong(), "yyyy/MM/dd")
            }
        }

        binding.setVariable(4, item)
    }

    override fun getItemViewType(pos: Int): Int {
        return pos
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_inviation

    /**
     * False for an empty string and for signed values such as "-5", since only digits pass.
     */
    private fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }
}
