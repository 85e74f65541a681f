/*
 * Handles the treasure chest dialog. Closing it clears rewardDialog and chestOfferShown, then
 * shows the next queued dialog. Tapping an item opens that offer.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.offer.HomeTreasurePopOffer
import com.task.money.ui.dialog.ChestDialog

class TreasurePopListener(
    private val fragment: HomeFragment,
    private val offer: HomeTreasurePopOffer,
) : ChestDialog.ChestListener {
    override fun onClose() {
        fragment.rewardDialog = null
        fragment.chestOfferShown = false
        fragment.showQueuedDialog()
    }

    override fun onItemClick(position: Int) {
        offer.offerList?.get(position)?.apply {
            // Unlike the other offer clicks here, this one passes an extra trailing true.
            fragment.onOfferClick(-1, this, null, false, true)
        }
    }
}
