/*
 * Backs the invite screen by keeping invite, rank, check-in and text state as LiveResult fields
 * and starting requests through InviteRequest in viewModelScope. loadRanks fills three rank fields
 * from one request. checkIn returns its data only through the DataBinder and signals success with
 * a flag and a tracking event.
 */
package com.task.money.ui.state

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.CheckInBean
import com.task.money.data.bean.InviteRankBean
import com.task.money.data.bean.OnlineCelebrityBean
import com.task.money.domain.request.InviteRequest
import com.task.money.report.TaskEventTracker
import kotlinx.coroutines.flow.map
import lib.basic.data.binder.DataBinder
import lib.basic.ext.bindTo
import lib.basic.ext.live.LiveResult
import lib.basic.ext.toBinder
import lib.basic.data.binder.launchIn

class InviteViewModel : ViewModel() {

    /**
     * Built lazily, on the first request that needs it.
     */
    private val request: InviteRequest by lazy {
        InviteRequest()
    }

    // 邀请码
    var inviteCode = LiveResult<String>("")

    // 邀请链接
    var shareLink = LiveResult<String>("")

    // 排行榜完整数据
    val rankList = LiveResult<List<InviteRankBean>>()

    // 排行榜 - 前3位
    val topRanks = LiveResult<List<InviteRankBean>>()

    // 排行榜 - 第4位起
    val otherRanks = LiveResult<List<InviteRankBean>>()

    // 加载状态
    val loading = LiveResult<Boolean>(false)

    // 签到成功状态
    val checkInSuccess = LiveResult<Boolean>()

    // 下拉刷新状态
    val refreshing = LiveResult<Boolean>()

    // 角标数量
    val badgeCount = LiveResult<Int>(0)

    // 规则文案
    val ruleText = LiveResult<SpannableString>(SpannableString(""))

    // 奖励文案
    val rewardText = LiveResult<SpannableString>(SpannableString(""))

    // Tip文案
    val tipText = LiveResult<SpannableString>(SpannableString(""))

    // 奖励金额
    val bonusText = LiveResult<SpannableString>(SpannableString(""))

    // Finish 状态
    val finished = LiveResult<Boolean>(false)

    // 标题
    val title = LiveResult<String>("")

    // 在线用户
    val celebrities = LiveResult<List<OnlineCelebrityBean>>()

    /** The user's agency level from the invite info: 0 promoter, 1 booster, 2 partner. */
    val agencyLevel = LiveResult(0)

    /**
     * 获取排行榜
     */
    fun loadRanks(): DataBinder<List<InviteRankBean>> {
        // The ranks flow is mapped rather than replaced. The split into top and other ranks
        // happens as a side effect, and the full list still reaches rankList.
        val flow = request.getInviteRanks()
        return flow.map { data ->
            // 超过3条时拆分为前3位和其余部分
            if (data.size > 3) {
                topRanks.setValue(data.take(3))
                otherRanks.setValue(data.drop(3))
            } else {
                topRanks.setValue(data)
            }
            data
        }.bindTo(rankList).launchIn(viewModelScope)
    }

    /**
     * 签到
     *
     * @param rewardId 奖励ID
     */
    fun checkIn(rewardId: String): DataBinder<CheckInBean> = request.checkIn(rewardId)
        .toBinder()
        .onStateChanged { state ->
            if (state == LiveResult.LoadState.SUCCESS) {
                checkInSuccess.setValue(true)
                // The event is reported only in the SUCCESS branch, right after the flag is set.
                TaskEventTracker.trackInviteRewardReceive()
            }
        }
        .launchIn(viewModelScope)

}
