package com.task.money.ui.frag

import android.view.View
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.ui.dialog.CarrierPickerDialog

class CarrierSelectCallback(private val fragment: WithdrawFragment) :
    CarrierPickerDialog.OnCarrierSelectListener {

    override fun onCarrierSelected(carrier: WithDrawPage.Carrier) {
        val adapter = fragment.listAdapter
        val previousSelection = adapter.previousSelection
        // The previous selection is cleared because the list is rebuilt below.
        previousSelection?.select = false
        fragment.viewModel.setCarrierType(90000)
        fragment.viewModel.carrierLive.value = carrier
        fragment.binding.carrierSection.carrierName.visibility = View.VISIBLE
        fragment.binding.carrierSection.carrierName.text = fragment.viewModel.carrierLive.value?.carrierName
        fragment.binding.carrierSection.carrierIcon.visibility = View.GONE
        fragment.binding.carrierSection.carrierHint.visibility = View.GONE
        fragment.listItems.clear()
        // Keeps only phone items with a product for the chosen carrier id; with no page the list
        // stays empty.
        fragment.viewModel.pageLive.value?.let { page ->
            for (item in page.phoneList ?: emptyList()) {
                if (item.carrierToProduct?.containsKey(carrier.carrierId) == true) {
                    fragment.listItems.add(item)
                }
            }
        }
        fragment.viewModel.listLive.value = fragment.listItems
        fragment.listAdapter.isDisabled = false
        // Full refresh, since the whole list was replaced.
        fragment.listAdapter.notifyDataSetChanged()
    }
}
