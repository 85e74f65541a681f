/*
 * Handles the answer to the login prompt shown before a task offer. Either way, it logs the
 * outcome with the offer's fields and the user's group. Choosing login opens the login screen for
 * a result. Cancelling replays the offer click that the fragment saved before showing the prompt.
 */
package com.task.money.ui.frag

import android.content.Intent
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.LoginActivity
import com.task.money.ui.dialog.ValueChangeListener

class LoginOfferConfirmListener(
    private val bean: HomeTaskOfferBean,
    private val fragment: HomeFragment,
) : ValueChangeListener {
    override fun onValueChanged(goLogin: Boolean) {
        if (goLogin) {
            // A null offer skips only the log event, and the login screen still opens.
            bean.offer?.run {
                val userGroup = fragment.viewState.userData.value?.userGroup
                TaskEventTracker.trackLoginPopupClick(
                    "task",
                    this.offerId,
                    this.incentGoal,
                    this.category,
                    this.fromCha,
                    this.taskType,
                    null,
                    userGroup
                )
            }
            Intent(
                fragment.context,
                LoginActivity::class.java
            ).apply {
                putExtra("page_from", "task")
                // Request code 30000 identifies this login result when it returns to the fragment.
                // The page_from extra marks the entry as "task".
                fragment.startActivityForResult(this, 30000)
            }
        } else {
            // Cancelling logs the same fields as the login branch, through the cancel event.
            bean.offer?.run {
                val userGroup = fragment.viewState.userData.value?.userGroup
                TaskEventTracker.trackLoginPopupCancel(
                    "task",
                    this.offerId,
                    this.incentGoal,
                    this.category,
                    this.fromCha,
                    this.taskType,
                    null,
                    userGroup
                )
            }
            with(fragment) {
                // The click saved before the login prompt: its position and offer; -1 or
                // null skips the click. This bean shadows the constructor's bean.
                val position = clickedPosition
                val bean = dailyOfferLive.value
                if (position != -1 && bean != null) {
                    onOfferClick(position, bean, null, false)
                }
            }
        }
    }
}
