/*
 * Binds each carrier row to the carrier item layout. It shows the row's icon only when the row's
 * carrierId equals the carrierId of the carrier given to the constructor, and hides it for every
 * other row.
 */
package com.task.money.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.databinding.CarrierItemBinding
import lib.basic.ui.adapter.ItemAdapter

class CarrierItemAdapter(
    owner: LifecycleOwner? = null,
    val carrier: WithDrawPage.Carrier?
) :
    ItemAdapter<WithDrawPage.Carrier>(owner) {
    override fun bindItem(
        position: Int,
        item: WithDrawPage.Carrier,
        binding: ViewDataBinding
    ) {
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.adapter, this)
        (binding as CarrierItemBinding)
        // Both branches set visibility explicitly, so a recycled row never keeps the icon state of
        // the row it showed before; a null constructor carrier compares as null on the right side.
        if (item.carrierId == carrier?.carrierId) {
            binding.carrierIcon.visibility = View.VISIBLE
        } else {
            binding.carrierIcon.visibility = View.GONE
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_item_carrier
    }
}
