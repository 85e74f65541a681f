/*
 * Holds the main screen's tab state and the data loads behind it. Tab switches go through
 * selectTab or the show methods. Each show method sets one of four flags true, clears the other
 * three and logs one tracking event. Each binder getter starts a new request bound to
 * viewModelScope whenever it is read, and its result lands in the matching LiveResult. That is why
 * the refresh methods read a binder only to trigger a load. Binding an invite code chains a reload
 * of the invite info after it succeeds.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.component.activate.ActivateComponent
import com.task.money.data.bean.BindInviteCodeBean
import com.task.money.data.bean.DallyCheckBean
import com.task.money.data.bean.InviteInfoBean
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.UploadAppBean
import com.task.money.data.bean.withdraw.PanicBean
import com.task.money.data.repository.InviteRepository
import com.task.money.data.repository.RemoteConfigRepository
import com.task.money.domain.request.InviteRequest
import com.task.money.domain.request.TaskRequest
import com.task.money.domain.request.WithdrawRequest
import com.task.money.report.TaskEventTracker
import lib.basic.data.binder.DataBinder
import lib.basic.ext.asResult
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveInt
import lib.basic.ext.live.LiveResult
import lib.basic.ext.toLive

class MainTabViewModel : ViewModel() {

    companion object {
        /**
         * Shared by every instance; selectTab passes it as the source page when the invite tab
         * opens.
         */
        var lastTag: String = ""
    }

    var isInit = false

    val homeTab = BooleanLiveData()
    val inviteTab = BooleanLiveData()
    val withdrawTab = BooleanLiveData()
    val rebateTab = BooleanLiveData()
    /**
     * 0 is home, 1 invite and 2 withdraw, as set in selectTab; showRebate leaves it unchanged.
     */
    val tabIndex = LiveInt()
    var dialogState = BooleanLiveData()

    private val panicRequest by lazy { WithdrawRequest() }
    private val uploadRequest by lazy { TaskRequest() }
    private val remoteRepository by lazy { RemoteConfigRepository() }
    private val inviteRequest by lazy { InviteRequest() }

    val inviteInfo = LiveResult<InviteInfoBean>()
    val bindInviteResult = LiveResult<BindInviteCodeBean>()
    val submitting = LiveResult<Boolean>()
    val toastMessage = LiveResult<String>()
    val shareContent = LiveResult<String>()

    /**
     * Not cached: each read builds and binds a fresh load into inviteInfo, so reading it twice
     * starts two loads.
     */
    val inviteInfoBinder: DataBinder<InviteInfoBean>
        get() = inviteRequest.getInviteInfo().toLive(inviteInfo).bind(viewModelScope)

    /**
     * It can refer to panic, which is declared below, because the getter runs only on access,
     * after construction.
     */
    val panicBinder: DataBinder<PanicBean>
        get() = panicRequest.getPanicInfo().toLive(panic).bind(viewModelScope)

    val remoteBinder: DataBinder<RemoteBean>
        get() = remoteRepository.getRemoteConfig().toLive(remote).bind(viewModelScope)

    val remote = LiveResult<RemoteBean>()
    val panic = LiveResult<PanicBean>()

    /** The remote config's phone-bill tip. */
    val remoteConfig = LiveResult<String>()
    val dailyCheck = LiveResult<DallyCheckBean>()

    /** True when the invite reward rounds down to zero coins. */
    fun rewardShownLive() = submitting

    /**
     * The remote config is loaded once; a later call does nothing until isInit is cleared.
     */
    fun refreshIfDue() {
        if (isInit) return
        isInit = true
        // Read only for its side effect of starting the remote config load.
        remoteBinder
    }

    /** Reloads the signed-in user's invite info. */
    fun refreshSession() {
        inviteInfoBinder
    }

    /** Reloads the signed-in user's withdraw panic info. */
    fun refreshUserInfo() {
        panicBinder
    }

    fun selectTab(tab: String?) {
        if (tab == null) return
        // A tab is applied only when its index differs, so reselecting the current tab fires no
        // tracking event. Example: "invite" with tabIndex 0 sets 1 and calls showInvite; any other
        // name, including "rebate", falls back to home at index 0.
        when (tab) {
            "invite" -> if (tabIndex.value != 1) {
                tabIndex.value = 1
                showInvite("invite", lastTag, "tab")
            }
            "withdraw" -> if (tabIndex.value != 2) {
                tabIndex.value = 2
                showWithdraw()
            }
            else -> if (tabIndex.value != 0) {
                tabIndex.value = 0
                showHome()
            }
        }
    }

    fun showHome() {
        homeTab.value = true
        withdrawTab.value = false
        inviteTab.value = false
        rebateTab.value = false
        TaskEventTracker.trackEmpageEnter()
    }

    fun showInvite(tab: String, sourcePage: String, triggerSource: String) {
        homeTab.value = false
        inviteTab.value = true
        rebateTab.value = false
        withdrawTab.value = false
        TaskEventTracker.trackInvitePageShow(tab, sourcePage, triggerSource)
    }

    fun showRebate() {
        homeTab.value = false
        rebateTab.value = true
        inviteTab.value = false
        withdrawTab.value = false
        TaskEventTracker.trackProfileEnter()
    }

    fun showWithdraw() {
        homeTab.value = false
        rebateTab.value = false
        inviteTab.value = false
        withdrawTab.value = true
        TaskEventTracker.trackWithdrawEnter()
    }

    fun uploadApp(packageName: String): DataBinder<UploadAppBean> {
        // Unlike the binders above, the result goes to the caller through the returned DataBinder,
        // not into a LiveResult field.
        return uploadRequest.getUploadAppConfig(packageName).asResult().bind(viewModelScope)
    }

    // Binds the invite code and reloads the invite info once it succeeded.
    fun bindInviteCode() {
        // A new repository is made on each call, and the code sent is ActivateComponent.hostToken.
        val repository = InviteRepository()
        repository
            .bindInviteCode(ActivateComponent.hostToken)
            .toLive(bindInviteResult)
            .onLoaded { state ->
                if (state == LiveResult.LoadState.SUCCESS) {
                    inviteInfoBinder
                }
            }
            .bind(viewModelScope)
    }
}
