/*
 * Reacts to a carrier picked in CarrierPickerDialog by updating WithdrawFragment's view model, the
 * phone bill row and the product list. It stores the carrier, shows its name in place of the row's
 * icon and action view, then rebuilds the list from the page's phoneList and re-enables the
 * adapter.
 */
package com.task.money.ui.frag

import android.view.View
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.ui.dialog.CarrierPickerDialog

class CarrierSelectCallback(private val fragment: WithdrawFragment) :
    CarrierPickerDialog.OnCarrierSelectListener {

    override fun onCarrierSelect(carrier: WithDrawPage.Carrier) {
        val adapter = fragment.listAdapter
        val previousSelection = adapter.previousSelection
        // Unselects the earlier item, if there is one, so the rebuilt list carries no stale
        // selection.
        previousSelection?.isSelect = false
        fragment.viewModel.withdrawType = 90000
        fragment.viewModel.carrier.value = carrier
        fragment.binding.phoneBillItem.valueView.visibility = View.VISIBLE
        fragment.binding.phoneBillItem.valueView.text = fragment.viewModel.carrier.value?.carrierName
        fragment.binding.phoneBillItem.icon.visibility = View.GONE
        fragment.binding.phoneBillItem.actionView.visibility = View.GONE
        // The list is cleared first so items kept for an earlier carrier don't remain; with no
        // page loaded it stays empty.
        fragment.listItems.clear()
        fragment.viewModel.page.value?.let { page ->
            for (item in page.phoneList ?: emptyList()) {
                // An item is kept only when its carrierToProduct map has this carrierId as a key;
                // a null map counts as no match.
                if (item.carrierToProduct?.containsKey(carrier.carrierId) == true) {
                    fragment.listItems.add(item)
                }
            }
        }
        fragment.viewModel.listItems.value = fragment.listItems
        fragment.listAdapter.isDisabled = false
        fragment.listAdapter.notifyDataSetChanged()
    }
}
