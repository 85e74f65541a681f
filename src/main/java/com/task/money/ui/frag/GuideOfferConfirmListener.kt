/*
 * When the reward dialog's action fires, logs a guide_offer popup click and opens the first home
 * task.
 */
package com.task.money.ui.frag

import com.task.money.report.TaskEventTracker
import com.task.money.ui.dialog.RewardDialog

class GuideOfferConfirmListener(
    private val offerId: String,
    private val fragment: HomeFragment,
) : RewardDialog.ActionListener {
    override fun onAction() {
        TaskEventTracker.trackTaskPopupClick(offerId, "guide_offer")
        // If the task list is unset or empty, the offer click is skipped silently.
        fragment.appSession.homeTaskListLiveData.value?.getOrNull(0)?.apply { fragment.handleOfferClick(this) }
    }
}
