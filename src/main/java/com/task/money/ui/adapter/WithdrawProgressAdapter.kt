/*
 * Draws each WithdrawProgress row and lets the user claim the reward on a row whose button is
 * open. bindItem chooses a style from btnStatus. For btnStatus 1 or 0 it calls
 * rebindProgressViews, which looks at the next item to choose divider colours and to decide
 * whether the tip text shows. A tap on currentText goes to onReceiveClick, which uses the row's
 * canClick flag as a lock and calls getWithdrawStatus. On success it changes the same
 * WithdrawProgress object and the bound views directly, so a later rebind shows the row as
 * claimed.
 */
package com.task.money.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import com.task.money.data.bean.withdraw.WithdrawProgress
import com.task.money.databinding.ItemWithdrawProgressBinding
import com.task.money.domain.request.WithdrawRequest
import com.task.money.report.TaskEventTracker
import com.task.money.utils.ResourceUtils
import com.task.money.utils.SpanUtils
import com.task.money.utils.ToastHelper
import lib.basic.AppGlobals
import lib.basic.data.binder.observe
import lib.basic.data.binder.onLoadState
import lib.basic.ext.execute
import lib.basic.ext.live.LiveResult
import lib.basic.ext.toLiveResult
import lib.basic.ui.adapter.ItemAdapter

/**
 * 提现进度列表适配器
 */
class WithdrawProgressAdapter(
    private val withdrawRepo: WithdrawRequest,
    private val lifecycleOwner: LifecycleOwner
) : ItemAdapter<WithdrawProgress>() {

    /** 标记本页是否已领取过奖励 */
    var received = false
        /**
         * Only a successful claim in onReceiveClick sets this, and nothing here clears it. Outside
         * code can read it but cannot write it.
         */
        private set

    override fun getLayoutId(viewType: Int) = R.layout.item_withdraw_progress

    override fun bindItem(position: Int, data: WithdrawProgress, holder: ViewDataBinding) {
        val itemBinding = holder as ItemWithdrawProgressBinding
        // The handler holds this data object and this binding, and onReceiveClick writes its
        // result to both.
        itemBinding.currentText.setOnClickListener { onReceiveClick(data, itemBinding) }
        // The last row hides both dividers and the left icon. For btnStatus 1 or 0,
        // rebindProgressViews then makes the top divider and the left icon visible again on this
        // row.
        if (position == getLastIndex()) {
            itemBinding.topDivider.visibility = View.GONE
            itemBinding.bottomDivider.visibility = View.GONE
            itemBinding.leftIcon.visibility = View.GONE
        }

        // btnStatus 1 shows the row as received, 0 makes it claimable and -1 hides the button. Any
        // other value leaves the views unchanged apart from the data binding below.
        when (data.btnStatus) {
            1 -> {
                itemBinding.currentText.setBackground(ResourceUtils.getDrawable(R.drawable.sp_gray_2))
                itemBinding.currentText.text = itemBinding.currentText.context.getString(R.string.received)
                rebindProgressViews(position, data, itemBinding)
            }

            0 -> {
                // Set on every bind while btnStatus is 0. A successful claim changes btnStatus to
                // 1, so the next bind does not reopen the row.
                data.canClick = true
                rebindProgressViews(position, data, itemBinding)
            }

            -1 -> {
                itemBinding.currentText.visibility = View.GONE
                // For -1 rows, itemStatus 2 keeps the layout's styling. Any other value restyles
                // the title, the percent text and the icons, and hides the left icon.
                if (data.itemStatus != 2) {
                    itemBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.overdue_red))
                    itemBinding.percentText.setTextColor(ResourceUtils.getColor(R.color.line_color))
                    itemBinding.rightIcon.setImageResource(R.mipmap.mode_b)
                    itemBinding.leftIcon.visibility = View.GONE
                    itemBinding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourceUtils.getDrawable(R.mipmap.ic_money_18_nor), null, null, null
                    )
                }
            }
        }

        // 绑定布局中的数据变量
        itemBinding.setVariable(4, data)
    }

    /** 根据节点状态控制分割线、左右图标与提示文案 */
    private fun rebindProgressViews(
        position: Int,
        data: WithdrawProgress,
        itemBinding: ItemWithdrawProgressBinding
    ) {
        // The left icon and the total text colour follow itemStatus 2, 1 or 0. Other values leave
        // them as they were.
        when (data.itemStatus) {
            2 -> {
                itemBinding.leftIcon.setImageResource(R.mipmap.ic_lightning_b)
            }

            1 -> {
                itemBinding.leftIcon.setImageResource(R.mipmap.mode_success)
                itemBinding.totalText.setTextColor(ResourceUtils.getColor(R.color.success))
            }

            0 -> {
                itemBinding.leftIcon.setImageResource(R.mipmap.mode_fail)
                itemBinding.totalText.setTextColor(ResourceUtils.getColor(R.color.confirm_tip))
            }
        }

        itemBinding.rightIcon.setImageResource(R.mipmap.mode_a)

        // The row's connector depends on the next row. Example: with 3 rows, position 1 checks row
        // 2. If row 2 is null or has a btnStatus other than -1, the dividers turn neutral and the
        // left icon hides. Only when row 2 is -1 does this row show its tip and a status-coloured
        // top divider.
        val next = position + 1
        if (next < count) {
            val nextItem = getItem(next)
            if (nextItem == null || nextItem.btnStatus != -1) {
                itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.detail_line))
                itemBinding.bottomDivider.setBackgroundColor(ResourceUtils.getColor(R.color.detail_line))
                itemBinding.leftIcon.visibility = View.GONE
                return
            }

            when (data.itemStatus) {
                0 -> {
                    itemBinding.totalText.text = data.tip
                    itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.confirm_tip))
                }

                1 -> {
                    itemBinding.totalText.text = data.tip
                    itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.success))
                }

                2 -> {
                    itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.detail_line))
                }
            }
        } else {
            // On the last row the tip always shows. The top divider is drawn, while the bottom
            // divider keeps its space but is not drawn.
            itemBinding.totalText.text = data.tip
            itemBinding.topDivider.visibility = View.VISIBLE
            itemBinding.bottomDivider.visibility = View.INVISIBLE
            itemBinding.leftIcon.visibility = View.VISIBLE

            when (data.itemStatus) {
                0 -> {
                    itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.confirm_tip))
                }

                1 -> {
                    itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.success))
                }

                2 -> {
                    itemBinding.topDivider.setBackgroundColor(ResourceUtils.getColor(R.color.detail_line))
                    itemBinding.leftIcon.setImageResource(R.mipmap.mode_c)
                }
            }
        }
    }

    /**
     * Reached from the row's click listener. It returns at once unless bindItem set canClick for a
     * btnStatus 0 row, or an earlier failed request set it back.
     */
    fun onReceiveClick(data: WithdrawProgress, itemBinding: ItemWithdrawProgressBinding) {
        if (!data.canClick) return
        // Cleared while the claim loads, so a second tap sends no second request.
        data.canClick = false
        // The click is tracked before the request is sent. Example: hours 24 is sent as "24h".
        TaskEventTracker.trackPaymentReceiveClick(
            "${data.hours}h", data.coin, data.id
        )
        // Only SUCCESS changes the UI. An error or a cancel sets canClick again, so the row can
        // be tapped again.
        withdrawRepo.getWithdrawStatus(data.id, data.token)
            .toLiveResult()
            .onLoadState(doOnLoad = { state ->
                if (state == LiveResult.LoadState.SUCCESS) {
                    TaskEventTracker.trackCoinChanges("payment")
                    // The TextView built by createCoinToast is shown as the toast's content.
                    ToastHelper.instance.show("", createCoinToast(data.coin)).show()
                    // Keeps canClick cleared so later taps on this row return early, and a rebind
                    // shows the row as received.
                    data.canClick = false
                    data.btnStatus = 1
                    // Becomes true on the first successful claim and stays true.
                    received = true
                    // The views are changed here without a rebind, so they match what bindItem
                    // draws for btnStatus 1.
                    itemBinding.currentText.text = itemBinding.currentText.context.getString(R.string.received)
                    itemBinding.currentText.setBackground(ResourceUtils.getDrawable(R.drawable.sp_gray_2))
                } else if (state == LiveResult.LoadState.ERROR || state == LiveResult.LoadState.CANCEL) {
                    data.canClick = true
                }
            })
            .observe(lifecycleOwner)
            .execute()
    }

    /**
     * Builds the toast view: white text on the toast background with a coin icon at the start.
     * setPadding takes raw pixels. The coin value and the fixed suffix go to SpanUtils.styleWhole
     * together with the coin_toast colour and a trailing 1.
     */
    private fun createCoinToast(coin: String?): TextView {
        val view = TextView(AppGlobals.getAppContext())
        view.setTextColor(ResourceUtils.getColor(R.color.color_white))
        view.setBackground(ResourceUtils.getDrawable(R.drawable.sp_tost))
        view.setPadding(36, 12, 36, 12)
        view.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.mipmap.ic_money), null, null, null
        )
        view.text = SpanUtils.styleWhole(
            coin, " received,deposited your balance",
            R.color.coin_toast, 1
        )
        return view
    }
}
