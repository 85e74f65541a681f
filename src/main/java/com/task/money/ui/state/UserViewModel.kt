package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.constants.CurrencySymbols
import com.task.money.data.bean.GpInfoBean
import com.task.money.data.bean.user.UserData
import com.task.money.domain.request.UserRequest
import com.task.money.report.TaskEventTracker
import com.task.money.utils.AppPrefs
import lib.basic.data.binder.launch
import lib.basic.data.binder.onResult
import lib.basic.ext.collectInto
import lib.basic.ext.withTime
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveResult

class UserViewModel : ViewModel() {
    /** 上次触发刷新/拉取的时间戳，用于节流 [refreshIfDue]。 */
    private var lastRequestTime: Long = 0L

    /** 用户接口请求（会话刷新、拉取用户信息） */
    private val userRequest = UserRequest()

    /** 加载指示 */
    val loading = BooleanLiveData()

    var enabled = BooleanLiveData(true)

    /** 当前用户信息，空表示未登录 */
    val userData = LiveResult<UserData?>()

    var badgeCount = LiveResult(0)

    val gpInfo = LiveResult(GpInfoBean())

    var channel = CurrencySymbols.INSTANCE.symbol

    /** Switched on by the main screen and by the remote config's new_plan. */
    val newPlanEnabled = BooleanLiveData()

    /** The remote config's newComerUp value. */
    val firstLoad = LiveResult(0)

    /** 会话是否已建立（有用户信息） */
    fun isLoggedIn(): Boolean = !userData.value?.uid.isNullOrEmpty()

    companion object {
        private var baseUrl: String = CurrencySymbols.INSTANCE.symbol

        var lastError: String = ""

        var firstLoad: Boolean = true

        /** The geo gate: false while the user's country is outside Region.codes. */
        private var visibleFlag = true

        private var channel: String = CurrencySymbols.INSTANCE.symbol

        fun getVisibleFlag() = visibleFlag

        fun setVisibleFlag(visible: Boolean) {
            visibleFlag = visible
        }

        /** "1" when the platform gives no coin for binding Google Play, else "0". */
        fun setBaseUrl(url: String) {
            baseUrl = url
        }

        fun isBindGp() = baseUrl

        fun setChannel(symbol: String) {
            channel = symbol
        }

        /** A language switch goes ahead only while the firstLoad flag is up. */
        fun canChangeLanguage() = firstLoad
    }

    /**
     * 由节流守护控制频率：
     * - 未超 3s 直接丢弃（节流）
     * - 已登录（uid+token 有效）：刷新会话
     * - 未登录：拉取用户信息
     */
    fun refreshIfDue() {
        // lastRequestTime starts at 0, so the first call always passes; calls within 3,000 ms of
        // the last dispatch are dropped.
        if (System.currentTimeMillis() - lastRequestTime < 3_000) return
        if (hasCredentials()) refreshSession() else fetchUserInfo()
        // Stamped when the request is started, not when it finishes.
        lastRequestTime = System.currentTimeMillis()
    }

    /** 刷新会话 */
    fun refreshSession() {
        launch(
            userRequest.getUserData().collectInto(userData).onResult { result ->
                if (result.code == "401") {
                    // 清除令牌后重新走刷新流程
                    AppPrefs.clearToken()
                    // The throttle stamp is reset first so this retry always goes through.
                    lastRequestTime = 0L
                    refreshIfDue()
                }
            },
            viewModelScope
        )
    }

    /** 拉取用户信息 */
    fun fetchUserInfo() {
        launch(
            userRequest.getUserDataFor().collectInto(userData).onResult { result ->
                when (result.code) {
                    "4003" -> loading.value = false
                    "5001" -> refreshSession()
                }
                // Any non-null message is reported as a login failure, whatever the code.
                result.message?.let { TaskEventTracker.trackLoginFail(it) }
            }.withTime { timeMillis ->
                TaskEventTracker.trackLoginSuccess(timeMillis.toString())
            },
            viewModelScope
        )
    }

    /**
     * All three must hold; otherwise user info is fetched instead.
     */
    private fun hasCredentials(): Boolean =
        AppPrefs.uid.isNotEmpty() && AppPrefs.token.isNotEmpty() && AppPrefs.isTokenValid()

}
