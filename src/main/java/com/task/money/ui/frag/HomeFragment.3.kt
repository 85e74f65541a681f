package com.task.money.ui.frag

import android.util.Log
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.task.money.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.data.bean.user.UserData
import com.task.money.report.TaskEventTracker
import com.task.money.safecheck.SafeCheck
import com.task.money.safecheck.SafeCheckAction
import com.task.money.safecheck.SafeCheckQueue
import com.task.money.safecheck.SafeCheckResult
import com.task.money.safecheck.listener.SafeCheckProgressListener
import com.task.money.safecheck.task.DebugCheckTask
import com.task.money.safecheck.task.HookCheckTask
import com.task.money.safecheck.task.MarkSafeTask
import com.task.money.safecheck.task.PackageNameMatchCheck
import com.task.money.safecheck.task.SimulatorCheckTask
import com.task.money.safecheck.utils.DualAppDetector
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestOpenDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.InviteSuccessDialog
import com.task.money.ui.dialog.ReceiveInviteDialog
import com.task.money.ui.dialog.ValueChangeListener
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.LogUtil
import com.task.money.utils.ShareHelper
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.ޒ
import lib.basic.ext.live.LiveResult
import lib.basic.ext.runOnMainThread
import lib.basic.ext.runOnSubThread
import lib.basic.ext.withListState
import lib.basic.ext.withTime
import lib.basic.ext.withViewState
import lib.basic.utils.RequestGuard
import lib.basic.weak.WeakHandler

class HomeFragment : BaseFragment() {

    private var isFirstLoad = false
    private var taskDialog: DailyOfferDialog? = null
    private var pendingReward: PendingRewardBean?=null
    private var bonusDialog: ChestOpenDialog? = null
    private var usageTime: UsageTimeBean?=null

    private var coinChecked = false

    private var currentOffer2:Offer? = null;
    companion object {
        /**
         * Shared by every HomeFragment instance, so it outlives a single fragment.
         */
        var cachedOffers: MutableList<HomeTaskOfferBean>? = null
    }

    private var topBanner: BannerViewPager<BannerData>? = null
    private var bottomBanner: BannerViewPager<BannerData>? = null

    private var dailyOfferLive = LiveResult<HomeTaskOfferBean>()
    private var completedOffersLive = LiveResult<HomeTaskOfferBean>()

    private lateinit var chestHandSvga: SvgaInfo
    private lateinit var chestSvga: SvgaInfo
    private lateinit var giftSvga:SvgaInfo
    private val balanceValueView by bindView<TextView>(R.id.tv_balance)
    private val diamondView by bindView<TextView>(R.id.v_diamonds)
    private val countdownHandler: WeakHandler<HomeFragment> = WeakHandler(this)

    private var currentChannel:String?=null

    private fun createBoolFlow(path: String, tag: String): Flow<Boolean> {

        return ޒ(SvgaAnimCoroutine(path, this, tag))
            .flowOn(Dispatchers.ނ())
    }

    private fun setupRewardedVideo() {
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdOpened() {
                LogUtil.d("initIronSource","onRewardedVideoAdOpened")
            }

            override fun onRewardedVideoAdClosed() {
                LogUtil.d("initIronSource","onRewardedVideoAdClosed")
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                LogUtil.d("initIronSource","onRewardedVideoAvailabilityChanged: " + available)
            }

            override fun onRewardedVideoAdStarted() {
                LogUtil.d("initIronSource","onRewardedVideoAdStarted")
            }

            override fun onRewardedVideoAdEnded() {
                LogUtil.d("initIronSource","onRewardedVideoAdEnded")
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                pendingUrl?.apply {
                    // Only reported when pendingUrl is set, tagged with the current epoch time in
                    // milliseconds as a string.
                    appSession.reportTaskEvent(this, System.currentTimeMillis().toString())
                }
                LogUtil.d("initIronSource","onRewardedVideoAdRewarded")
            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                LogUtil.d("initIronSource","onRewardedVideoAdShowFailed: " + error)
            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {
                LogUtil.d("initIronSource","onRewardedVideoAdClicked")
            }
        })
    }

    private fun scheduleRefresh() {
        // Clearing pending "1" messages first means repeated calls leave a single tick queued
        // instead of stacking extra ones.
        countdownHandler.removeMessages(1)
        // Pending rewards are fetched here only on the first tick after isFirstLoad is set; the
        // flag is cleared so later ticks skip the request.
        if (isFirstLoad) {
            appSession.requestPendingRewards()
            isFirstLoad = false
        }
        // The next tick fires 5000 ms after this call.
        countdownHandler.sendEmptyMessageDelayed(1, 5000)
    }

    //邀请好友成功的Dialog
    private fun showInviteSuccessDialog() {
        // Missing coin or invite code values fall back to empty strings.
        InviteSuccessDialog((stateViewModel.dailyCheck.value?.coin ?: ""), (MainActivity.lastInviteCode ?: ""))
            .setListener {confirm->
            }
            .show((context as MainActivity).supportFragmentManager, "InviteSuccessDialog")
    }
    private fun showReceiveInviteDialog() {
        // A context that is null or not a MainActivity makes the cast throw; the catch swallows it
        // and no dialog is shown.
        try {
            ReceiveInviteDialog(appState.inviteCode)
                .setListener(object : ValueChangeListener {
                    override fun onValueChanged(confirm: Boolean) {
                        // The share runs whatever value confirm has, and InviteFragment is flagged
                        // to refresh first.
                        context?.apply {
                            InviteFragment.setNeedRefresh(true)
                            ShareHelper.shareText(this, stateViewModel.inviteInfo.value?.canInvitedUrl)
                        }
                    }
                })
                .show((getContext() as MainActivity).supportFragmentManager, "ReceiveInviteDialog")
        }catch ( e:Exception){
            e.printStackTrace()
        }
    }

       private fun runSafetyCheck() {
        SafeCheck.setEnabled(true)
        // Checks are queued in this order, with MarkSafeTask added last.
        val queue = SafeCheckQueue()
        queue.add(PackageNameMatchCheck())
        queue.add(HookCheckTask())
        queue.add(SimulatorCheckTask())
        queue.add(DebugCheckTask())
        queue.add(MarkSafeTask())
        SafeCheck.startSafeCheck(queue, object : SafeCheckProgressListener {
            override fun onStart() {
                DualAppDetector.logDebug("check start")
            }
            override fun onResult(task: SafeCheckAction, result: SafeCheckResult) {
                DualAppDetector.logDebug("$result isCheckPass is ${result.isPass()}")
                // Results are handed to runOnMainThread rather than acted on inside the callback.
                runOnMainThread(ErrorDialogAction(result, this@HomeFragment))
            }
            override fun onComplete() {
                runOnMainThread(ResetStateAction(this@HomeFragment))
                DualAppDetector.logDebug("check finish")
            }
        })
    }

    private fun getCurrentPopTask(): UserData.PopTask? {
        LogUtil.d("mlq","=======getEncourgeData FrequencyTimes${AppPrefs.getEncourageFrequencyTimes()}")
        if (needShowEncourageDialog()){
            val pops =
                viewState2.getDailyCheckLiveData().value?.popupConf?.popTask?.get(
                    AppPrefs.getEncourageFrequencyTimes()
                )
            return pops
        }
        return null
    }

    private fun subscribeFcmToken() {
        try {
            FirebaseMessaging.ކ()
                .މ().addOnCompleteListener { task ->
                    onFcmTokenComplete(task)
                }
        }catch (e:Exception){
           e.printStackTrace()
        }
    }

    private fun onFcmTokenComplete(task: Task<String>) {
        // On failure nothing is stored or uploaded.
        if (!task.isSuccessful) {
            Log.d("mlq", "Fetching FCM registration token failed", task.exception)
            return
        }
        val fcmToken = task.result
        fcmToken?.apply {
            val saveToken=AppPrefs.getFcmToken()
            // The token is uploaded only when it differs from the saved one, so an unchanged token
            // is not sent again on every launch.
            if (saveToken!=this){
                AppPrefs.setUnFcmToken(this)
                appSession.requestUploadAppBean(this)
            }
        }
    }

    private fun getTitleView() {
        appSession.requestTaskOffer()
        appSession.requestPendingRewards()
        // The daily check list is requested at most once per fragment instance, and only with a
        // non-empty uid and when RequestGuard allows it.
        if(!AppPrefs.getUid().isNullOrEmpty() && !coinChecked && RequestGuard.canRequest()) {
            coinChecked = true
            appSession.requestDailyCheckList()
        }

        appSession.requestEntrance()

        // COCO, CHALO and BERRY flavors request withdraw mode 1; every other flavor uses 0.
        appSession.requestWithdraw(if (AdUnitConfig.getFlavor() == Flavor.COCO || AdUnitConfig.getFlavor() == Flavor.CHALO || AdUnitConfig.getFlavor() == Flavor.BERRY)1 else 0)

        // The upload check and showChestHand run on a background thread, not the caller's.
        runOnSubThread {
            if (!AppPrefs.isNeedUploadApp() &&"false" != "true") {
                appSession.requestUploadDefault()
            }
            showChestHand()
        }

        appSession.requestTreasure()
        appSession.requestTreasurePop()
    }

    private fun checkAndResetCoinDate():Boolean {
        if(AppPrefs.getRichTime().isNullOrEmpty()){
            AppPrefs.setRichTime(DateTimeUtils.currentDateTime())
            return true
        }else{
            // This is a String comparison, so the stored value is replaced only when it sorts
            // before the current date-time string; an empty or null value also resets it and
            // returns true.
            if(AppPrefs.getRichTime()<DateTimeUtils.currentDateTime()){
                AppPrefs.setRichTime(DateTimeUtils.currentDateTime())
                return true
            }
        }
         return false
    }

    private fun checkAndResetBonusDate():Boolean{
        if(AppPrefs.getDailyOfferTime().isNullOrEmpty()){
            AppPrefs.setDailyOfferTime(DateTimeUtils.currentDateTime())
            return true
        }else{
            // Same String ordering rule as the coin date: true only when the stored value is empty
            // or sorts before the current one.
            if(AppPrefs.getDailyOfferTime()<DateTimeUtils.currentDateTime()){
                AppPrefs.setDailyOfferTime(DateTimeUtils.currentDateTime())
                return true
            }
        }
        return false
    }

    // Checks app usage for in-progress install and retention goals, reports the result
    // and requests the goal reward once a goal is complete.
    private fun processTaskOffers(list: List<HomeTaskOfferBean>):List<HomeTaskOfferBean>{
        for (i in list) {
            // Platform offers with jumpType 0 are skipped before any status check.
            if (i.offer?.taskTyep == "platform" && i.offer?.jumpType == 0) continue
            if (i.offer?.status == "inprogress"){
                // The install goal is only ever looked for at index 0 of goalContent, and only
                // while its status is not "1".
                if (i.offer?.goalContent?.get(0)?.goal == "plat_nm_install" && i.offer?.goalContent?.get(0)?.status != "1") {
                    // A null duration counts as 0, so that goal is skipped without querying usage.
                    if ((i.offer?.goalContent?.get(0)?.retentionDuration?:0) >0) {
                        // usageTime is overwritten for each offer checked, so after the loop it
                        // holds the last query's result.
                        usageTime = UsageAccessUtils.queryAppUsage(context, i.offer?.bundle, i.offer?.goalContent?.get(0)?.retentionDuration?.toLong())
                        if (usageTime?.completeTask==true){
                            TaskEventTracker.trackEmpageResult(
                                i.offer!!.offerId,
                                i.offer!!.incentGoal,
                                i.offer!!.goalContent!![0]!!.goal,
                                i.offer!!.category,
                                i.offer!!.fromCha,
                                "empage",
                                "done",usageTime?.usageTime
                            )
                            // The tracking event above is sent before these null checks, so it is
                            // reported even when no reward request follows.
                            val offer = i.offer ?: continue
                            val goalBean = offer.goalContent?.get(0) ?: continue
                            bindOfferRequest(offer.offerId, "plat_nm_install", goalBean.value, MarkRewardPopupShown(offer))
                        }else{
                            TaskEventTracker.trackEmpageResult(
                                i.offer!!.offerId,
                                i.offer!!.incentGoal,
                                i.offer!!.goalContent!![0]!!.goal,
                                i.offer!!.category,
                                i.offer!!.fromCha,
                                "empage",
                                "undone",usageTime?.usageTime
                            )
                        }
                    }
                } else if (findFirstIncompleteGoal(i.offer) !=  null){
                        if (i.offer?.goalContent?.get(findFirstIncompleteGoal(i.offer)!!)?.goal == "plat_nm_retention"){
                            if((i.offer?.goalContent?.get(findFirstIncompleteGoal(i.offer)!!)?.retentionDuration?:0) >0) {
                                usageTime = UsageAccessUtils.queryAppUsage(context, i.offer?.bundle, i.offer?.goalContent?.get(findFirstIncompleteGoal(i.offer)!!)?.retentionDuration?.toLong())
                                if (usageTime?.completeTask==true){
                                    TaskEventTracker.trackEmpageResult(
                                        i.offer!!.offerId,
                                        i.offer!!.incentGoal,
                                        i.offer!!.goalContent!![findFirstIncompleteGoal(i.offer)!!]?.goal,
                                        i.offer!!.category,
                                        i.offer!!.fromCha,
                                        "empage",
                                        "done",usageTime?.usageTime
                                    )
                                    val offer = i.offer ?: continue
                                    val goal = findFirstIncompleteGoal(offer)
                                    val goalBean = offer.goalContent?.get(goal!!) ?: continue
                                    // retentionMinTime is compared in seconds, so the millisecond
                                    // clock is divided by 1000 (1_700_000_123_456 ms gives
                                    // 1_700_000_123 s). A value of 0 never passes, and the reward
                                    // is requested only once that time has passed.
                                    if (goalBean.retentionMinTime!=0L && goalBean.retentionMinTime<System.currentTimeMillis()/1000){
                                        bindOfferRequest(offer.offerId, "plat_nm_retention", goalBean.value, MarkGoalCompleted(goalBean, goal, offer))
                                    }
                                }else{
                                    TaskEventTracker.trackEmpageResult(
                                        i.offer!!.offerId,
                                        i.offer!!.incentGoal,
                                        i.offer!!.goalContent!![findFirstIncompleteGoal(i.offer)!!]?.goal,
                                        i.offer!!.category,
                                        i.offer!!.fromCha,
                                        "empage",
                                        "undone",usageTime?.usageTime)
                                }
                        }
                    }
                }
            }
        }
        // The same list is returned; the loop only reports and requests, it does not filter.
        return list
    }

    private fun loadOffers(useListState: Boolean) {
        TaskEventTracker.trackEmLoadingAsk()
        // useListState picks list-state binding on the recycler view; otherwise the whole view's
        // state is bound.
        if (useListState){
            createTaskBinder(null).withListState(this, getRecyclerView()).withTime { }
        }else{
            createTaskBinder(null).withViewState(this).withTime { }
        }
    }

}
