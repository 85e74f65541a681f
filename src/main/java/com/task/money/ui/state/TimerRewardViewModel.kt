/*
 * Requests a timer reward for a coin amount and submits offer codes through a lazily created
 * TaskRequest. observeTimerReward collects into timerRewardLive and mirrors the outcome in
 * loadingLive: true on SUCCESS, false on ERROR, and unchanged for any other state. requestCode
 * runs in GlobalScope, so it keeps running after this view model is cleared.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.TimerReward
import com.task.money.domain.request.TaskRequest
import kotlinx.coroutines.GlobalScope
import lib.basic.ext.asResult
import lib.basic.ext.collectInto
import lib.basic.ext.live.LiveResult

class TimerRewardViewModel : ViewModel() {

    val request by lazy { TaskRequest() }

    var rewarded = false

    val timerRewardLive = LiveResult<TimerReward>()
    val loadingLive = LiveResult<Boolean>()

    fun observeTimerReward(coin: Int) = request.getTimerReward(coin)
        .collectInto(timerRewardLive)
        .withCallback {
            if (it == LiveResult.LoadState.SUCCESS) {
                loadingLive.value = true
            } else if (it == LiveResult.LoadState.ERROR) {
                loadingLive.value = false
            }
        }
        .bindIn(viewModelScope)

    fun requestCode(offerId: String, adCode: String, deviceId: String) =
        request.submitWithPayload(offerId, adCode, deviceId)
            .asResult()
            .bindIn(GlobalScope)
}
