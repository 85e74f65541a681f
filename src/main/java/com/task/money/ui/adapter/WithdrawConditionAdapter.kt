package com.task.money.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.databinding.ItemConditionsBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.state.MainTabViewModel
import com.task.money.utils.OfferNavigator
import lib.basic.AppGlobals
import lib.basic.ui.adapter.ItemAdapter

/**
 * Click handling casts hostActivity to MainActivity. Any other host makes types 1 and 2 throw on
 * click.
 */
class WithdrawConditionAdapter(val hostActivity: FragmentActivity?) :
    ItemAdapter<WithDrawPage.Condition>() {
    companion object

    /**
     * Selects the "phone" or "amount" label sent with each go-click event.
     */
    var isPhoneMode = false
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_conditions
    }

    override fun bindItem(
        position: Int,
        item: WithDrawPage.Condition,
        binding: ViewDataBinding,
    ) {
        // txtFirst refers to secondText. firstText is the clickable action view.
        val txtFirst = (binding as ItemConditionsBinding).secondText
        // Incomplete: type 0 shows not_reached without an action, and other types show the title
        // with the action. Complete: the action is hidden, and type 0 shows time_up.
        if (!item.isComplete()) {
            txtFirst.setTextColor(ContextCompat.getColor(txtFirst.context, R.color.confirm_tip))
            if (item.type != 0) {
                binding.firstText.visibility = View.VISIBLE
            } else {
                binding.firstText.visibility = View.GONE
            }
            txtFirst.text =
                if (item.type != 0) item.getTitle() else AppGlobals.getAppContext()
                    .getString(R.string.not_reached)
        } else {
            binding.firstText.visibility = View.GONE
            txtFirst.text = if (item.type != 0) item.getTitle() else AppGlobals.getAppContext()
                .getString(R.string.time_up)
            txtFirst.setTextColor(ContextCompat.getColor(txtFirst.context, R.color.withdraw_condition))
        }

        // Attached even while firstText is hidden. Types other than 1, 2 and 4 do nothing.
        binding.firstText.setOnClickListener {
            when (item.type) {
                1 -> {
                    if (isPhoneMode) {
                        TaskEventTracker.trackGoClick("invite", "phone")
                    } else {
                        TaskEventTracker.trackGoClick("invite", "amount")
                    }
                    val mainActivity = hostActivity as MainActivity
                    mainActivity.viewModel.showInvite("withdraw condition", MainTabViewModel.lastTag, "tab")
                    // Tab 1 hosts the invite page. Type 2 returns to tab 0.
                    mainActivity.viewModel.tabIndex.setValue(1)
                }
                2 -> {
                    if (isPhoneMode) {
                        TaskEventTracker.trackGoClick("sign_in", "phone")
                    } else {
                        TaskEventTracker.trackGoClick("sign_in", "amount")
                    }
                    (hostActivity as MainActivity).viewModel.showHome()
                    (hostActivity as MainActivity).viewModel.tabIndex.setValue(0)
                }
                4 -> {
                    if (isPhoneMode) {
                        TaskEventTracker.trackGoClick("gametimes", "phone")
                    } else {
                        TaskEventTracker.trackGoClick("gametimes", "amount")
                    }
                    // Only url comes from the condition. The other fields are set to empty, zero
                    // or null.
                    val bean = JumpFunBean().apply {
                        url = item.url
                        type = null
                        id = ""
                        placement = ""
                        title = ""
                        canGet = 0
                        coinTimerDurationSec = 0
                        referTasks = null
                    }
                    // A null host skips navigation, but the click event has already been sent.
                    if (hostActivity != null) {
                        OfferNavigator.openFunEarnPage(hostActivity, bean, (hostActivity as MainActivity).appState.time)
                    }
                }
            }
        }
        binding.setVariable(BR.item, item)
    }
}
