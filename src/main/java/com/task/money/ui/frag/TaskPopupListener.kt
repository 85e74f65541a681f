/*
 * Reacts to the incentive web popup. Dismissing it clears the popup state and shows the next
 * queued dialog, and a click opens the chosen task.
 */
package com.task.money.ui.frag

import com.task.money.report.TaskEventTracker
import com.task.money.ui.dialog.WebDialogFragment
import com.task.money.utils.AppPrefs

class TaskPopupListener(private val fragment: HomeFragment) : WebDialogFragment.OfferWallListener {
    override fun onDismiss() {
        fragment.isPopupShown = false
        fragment.encourageDialog = null
        fragment.showQueuedDialog()
    }

    override fun onOfferWallClick(position: Int) {
        try {
            // The popup entry is chosen by encourageFrequencyTimes - 1, so a count of 1 reads
            // entry 0. An out-of-range index throws, is caught, and the click is skipped.
            fragment.viewState.userData.value?.popupConf?.popTask?.get(
                AppPrefs.encourageFrequencyTimes - 1
            )?.taskList?.get(position)?.run {
                fragment.onOfferClick(-1, this, null, false)
                TaskEventTracker.trackIncentivePopupClick(this.offer?.offerId, position.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
