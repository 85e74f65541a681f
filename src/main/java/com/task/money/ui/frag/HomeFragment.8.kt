package com.task.money.ui.frag

import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import com.moneychalo.chalo.R
import com.task.money.constants.Flavor
import com.task.money.constants.FlavorConfig
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.SwitcherItem
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.library.base.utils.GsonUtils
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestDialog
import com.task.money.ui.dialog.ChestOpenDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.ExitConfirmDialog
import com.task.money.ui.dialog.GoItDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.WebDialogFragment
import com.task.money.ui.view.SvgaView
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.EventLogger
import com.task.money.utils.LogUtil
import com.task.money.utils.TaskTagCache
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import com.task.money.utils.formatRounded
import lib.basic.ext.isNotNull
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.observeChanges
import lib.basic.ext.withLoading
import lib.basic.utils.NetworkUtils

/*
 * Home screen. Wires the view models' live data to the screen: dialogs, chest and banner views,
 * the offer list and the withdraw ticker. The companion object holds the shared offer and
 * entrance state.
 */
class HomeFragment : BaseFragment() {
    var chestReceivable = false
    var chestReceiveShown = false
    var needRefresh = false
    var guideShowing = false

    override fun observeLiveData() {
        getStateViewModel().getProgressState().observe(viewLifecycleOwner) {
            getAppSession().getLoadingState().value = it
        }
        getViewState2().getPopupState().observe(viewLifecycleOwner) {
            if (!it) {
                parentFragmentManager?.let { it1 ->
                    ExitConfirmDialog().showDialog(it1, "CouDialog")
                }
            }
        }

        getViewState2().getUserLive().observe(viewLifecycleOwner) {
            getAppSession().getCoinFlag().value = true
            TaskTagCache.cardIcon = it.taskTagConf?.cardIcon
            TaskTagCache.detail = it.taskTagConf?.detail
            TaskTagCache.cardBelowTitle = it.taskTagConf?.cardBelowTitle
            // The web popup appears only on first load. markDialogShown runs both right away and
            // again from the dialog's callback.
            if (it.popupConf != null && isPopupEnabled() && isFirstLoad) {
                showWebDialog(
                    WebDialogFragment(
                        it.popupConf?.url.orEmpty(),
                        GsonUtils.gson.toJson(getPopupParam() ?: "")
                    ) {
                        markDialogShown()
                    })
                markDialogShown()
            }
            LogUtil.d("mlq", "=========userData=ShowQueueDialog")
            if (getViewState2().isLoaded()) {
                // Both strings empty means nothing has been shown yet, so the fields and text
                // views are filled straight from the user data. Later updates go through
                // syncUserData only when the coin or diamond value differs.
                if (coinValue == "" && diamondValue == "") {
                    coinValue = it.coin
                    cashValue = it.realAmount
                    diamondValue = it.diamond
                    coinTextView()?.text = it.coin
                    cashTextView()?.text = it.realAmount
                    coinTextView2()?.text = it.coin
                    diamondTextView()?.text = it.diamond

                } else if (coinValue != it.coin || diamondValue != it.diamond) {
                    syncUserData(it)
                }

                if (FlavorConfig.current() == Flavor.COCO
                    || FlavorConfig.current() == Flavor.CHALO
                    || FlavorConfig.current() == Flavor.BERRY
                ) {

                    // ctime arrives in seconds and is stored in milliseconds, so "120" becomes
                    // 120000. A null or unparsable value gives 0.
                    getAppSession().currentTimeMillis = (it.ctime?.toLongOrNull() ?: 0) * 1000L
                }
            }
            val checkInBean = getAppSession().checkInLiveData.value
            val one = checkInBean?.extData?.dailyTips?.one
            // A check-in is requested only when no daily tip is cached, the tip has not been
            // shown, and the network is up.
            if (one.isNullOrEmpty()) {
                if (!isTipShown() && NetworkUtils.isAvailable()) {
                    setReceiveEnabled(true)
                    getAppSession().requestCheckIn()
                }
            }
        }
        if (FlavorConfig.current() == Flavor.COCO
            || FlavorConfig.current() == Flavor.CHALO
            || FlavorConfig.current() == Flavor.BERRY
        ) {
            // For these flavors the stored time is recomputed from ctime whenever the user flag
            // changes, not only when user data arrives.
            getViewState2().getUserFlag().observeChanges {
                if (getViewState2().isLoaded()) {
                    getAppSession().currentTimeMillis =
                        (getViewState2().getUserLive().value?.ctime?.toLongOrNull() ?: 0) * 1000L

                }
            }
        }

        getAppSession().homeTaskListLiveData.observe(viewLifecycleOwner) { l ->
            offerList = l
            val list = l.toMutableList()
            if (list.isEmpty()) {
                TaskEventTracker.trackEmpageNoData("nodata")
            }
            // Usage filtering needs API 23 (M) and granted usage-stats access. Otherwise, or for
            // an empty list, the full list is displayed.
            val included = if (list.isNotEmpty()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && UsageAccessUtils.hasUsageStatsPermission(this.context)
            ) {
               filterByUsage(list)
            } else list
            getAppSession().homeTaskDisplayList = included
            refreshHeader()
        }

        getAppSession().pendingRewardLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Tasks refresh only when more than 5 * 60 * 1000 = 300000 ms (five minutes) have
                // passed since the value in AppPrefs.downloadId.
                if (System.currentTimeMillis() - AppPrefs.downloadId > 5 * 60 * 1000) {
                    refreshTasks()
                }
            }
        }

        getAppSession().entranceLiveData.observe(viewLifecycleOwner) {
            if (isEntranceNeeded()) {
               setGuideShown(false)
                parentFragmentManager.let { it1 ->
                    OfferDetailDialog(
                        dailyOfferLive,
                        getAppSession().entranceLiveData.value,
                        request = taskRequest
                    ).showDialog(it1, "NewOfferDetailDialog")
                    dailyOfferLive.value?.offer?.offerId?.let { it2 ->
                        TaskEventTracker.trackOfferShow(it2)
                    }
                }
            }
            // The countdown is cleared before the new entrance bean replaces the shared one.
            getTimerViewModel().timerData.setShowCountDown(null)
            entranceBean = it

        }

        getStateViewModel().inviteInfoLiveData.observe(this) {
            getTimerViewModel().setText(it.withdrawInfo?.gotit ?: "")
            getAppSession().stringLiveData.value
        }

        getAppSession().stringLiveData.observe(this@HomeFragment) {
            getStateViewModel().inviteInfoLiveData.value?.let {
                LogUtil.d("mlq", "=========getrich=ShowQueueDialog")
            }
        }

        getAppSession().checkInList.observe(viewLifecycleOwner) {
            val mutable = it.toMutableList()

            // The items are changed in place, so the objects in checkInList itself carry the new
            // currentDay.
            mutable.forEach { d ->
                if (d.taskName == "checkin") {
                    TaskEventTracker.trackCheckinShow()
                    if (d.status == 1) {
                        // Status 1 gives currentDay = continueCnt - 1, e.g. a count of 3 gives day
                        // 2.
                        d.extData.currentDay = d.extData.continueCnt - 1
                    } else {
                        // A count of 7 wraps to 0, so a finished week starts again at day 0.
                        if (d.extData.continueCnt == 7) d.extData.continueCnt = 0
                        d.extData.currentDay = d.extData.continueCnt
                    }


                    getAppSession().checkInLiveData.value = d
                } else if (d.taskName == "apptask_shareapp") {
                    getStateViewModel().shareLive.value = d
                    ShareFragment.tasktoken = d.extData.tasktoken

                }
            }


        }
        getAppSession().homeTreasureOfferLiveData.observe(viewLifecycleOwner) {

            if (it.offerList.isNullOrEmpty().not()) {
                getAppSession().homeTaskBeanListLiveData.value = it.offerList

            }
            if (it.isShow) {
                chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility =
                    View.VISIBLE
            } else {
                chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility =
                    View.GONE
            }
            // The success and hand animations replace the closed box only when offerFinishTimes is
            // exactly 3.
            if (it.offerFinishTimes == 3) {
                chestView().findViewById<SvgaView>(R.id.chest_box_success).visibility =
                    View.VISIBLE
                chestView().findViewById<SvgaView>(R.id.chest_hand).visibility =
                    View.VISIBLE
                chestView().findViewById<SvgaView>(R.id.chest_box).visibility =
                    View.GONE
            } else {
                chestView().findViewById<SvgaView>(R.id.chest_box_success).visibility =
                    View.GONE
                chestView().findViewById<SvgaView>(R.id.chest_hand).visibility =
                    View.GONE
                chestView().findViewById<SvgaView>(R.id.chest_box).visibility =
                    View.VISIBLE
            }
        }
        getAppSession().homeTreasureLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility =
                    View.GONE
            }
        }
        getAppSession().treasureLoadingState.observe(viewLifecycleOwner) {
            if (it.isShow) {
                if (it.popupType == "receive_before") {
                    showChestOpenDialog(fragmentManager?.let { pm ->
                        ChestOpenDialog(it.coin, it.dt, false) { onChestPopupDismiss() }
                    })
                    markDialogShown()
                } else if (it.popupType == "receive_now") {
                    // A "receive_now" popup is shown only while chestReceivable is set. Otherwise
                    // the event is ignored.
                    if (chestReceivable) {
                        val fm = fragmentManager
                        if (fm != null) {
                            ChestOpenDialog(it.coin, it.dt, true) { onChestPopupDismiss() }
                                .showDialog(fm, "ChestReceiveDialog")
                        }
                    }
                } else if (it.popupType == "task") {
                    // The task popup shows once per id: the id is stored before showing, so the
                    // same id never opens it again.
                    if (it.id != AppPrefs.firstOfferId) {
                        AppPrefs.firstOfferId = it.id
                        showTaskDialog(fragmentManager?.let { pm ->
                            ChestDialog(it.offerList) { id -> onItemClick(id) }
                        })
                        markDialogShown()
                    }
                }
            }
        }
        getAppSession().dailyCheckResultLiveData.observe(viewLifecycleOwner) {
            if (it) {
                EventLogger.logEvent("c2224u")
                TaskEventTracker.trackCoinChanges("check-in")
                // totalCnt goes up by one on the cached bean. When it is null, nothing changes.
                getAppSession().checkInLiveData.value?.extData?.totalCnt
                    ?.let { it1 -> getAppSession().checkInLiveData.value?.extData?.totalCnt = it1 + 1 }
                // Each check-in item gets continueCnt + 1 and status 1. notifyChange then reruns
                // the checkInList observer, which sets currentDay to the new count minus one, e.g.
                // 2 becomes 3 with currentDay 2.
                getAppSession().checkInList.value?.forEach { item ->
                    if (item.taskName == "checkin") {
                        item.extData.continueCnt += 1
                        item.status = 1
                    }
                }
                getAppSession().checkInList.notifyChange()
               val coin= getAppSession().checkInLiveData.value?.coin
               coin?.let {
                   GoItDialog(coin,getAppSession().rewardLiveData.value?.checkinTip,getAppSession().rewardLiveData.value?.checkinCash).setListener{
                       onCheckInConfirm()
                   }.showDialog(parentFragmentManager, "ErrorDialog")
               }
            }
        }
        getAppSession().checkInDialogLiveData.observe(viewLifecycleOwner) {
            if (it) {
                getViewState2().requestDailyCheckList()

            }
        }
        getAppSession().resetLiveData.observe(viewLifecycleOwner) {
            if (it) {
                resetPendingReward()
                getViewState2().requestDailyCheckList()
                getAppSession().requestPendingRewards()

                pendingReward?.let {
                    if (it.offerInfo.allTaskNum != 0) {
                        TaskEventTracker.trackReceiveSuccess(
                            it.offerId,
                            it.offerInfo.currTaskIdx.toString(),
                            it.action,
                            it.fromCha,
                            it.taskType
                        )

                    } else {
                        TaskEventTracker.trackReceiveSuccess(
                            it.offerId,
                            null,
                            null,
                            it.fromCha,
                            it.taskType
                        )
                    }
                }
            }
        }
        getAppSession().ongoWithdrawLiveData.observe(viewLifecycleOwner) {
            if (it.onprogressTasks.total > 0) {
                TaskEventTracker.trackOngoingTaskShow()

            }
            // The ticker list is cleared and replaced only when recentWithdraw has entries. An
            // empty response keeps the previous items.
            val item = mutableListOf<SwitcherItem>()
            if (it.recentWithdraw.isNotEmpty()) {
                it.recentWithdraw.forEach { withdraw ->
                    item.add(
                        SwitcherItem(
                            "${withdraw?.inviteCode} ${context?.getString(R.string.just_withdrawn)} ",
                            withdraw?.amount.formatRounded(),
                            DateTimeUtils.formatTimestamp(withdraw?.ptime)
                        )
                    )
                }
                getAppSession().switcherLiveData.value?.clear()
                getAppSession().switcherLiveData.value = item
            }
            // "double_banner" entries go to the top banner and all others to the bottom one. A
            // list of one item calls ၜ(4) before ކ.
            if (it.banners.isNotEmpty()) run {
                getAppSession().bannerListLiveData.value =
                    it.banners.filter { it.bannerType != "double_banner" }
                getAppSession().bannerListSecondLiveData.value =
                    it.banners.filter { it.bannerType == "double_banner" }
                getAppSession().bannerListLiveData.value?.run {
                    if (isNotEmpty()) run {
                        if (size == 1) {
                            bottomBanner?.ၜ(4)?.ކ(this)
                        } else
                            bottomBanner?.ކ(this)
                    }
                }

                getAppSession().bannerListSecondLiveData.value?.run {
                    if (isNotEmpty()) run {
                        if (size == 1) {
                            topBanner?.ၜ(4)?.ކ(this)
                        } else
                            topBanner?.ކ(this)
                    }
                }
            }
            // The floating ball is published, tracked and its label shown only when a ball is
            // present. Otherwise the label is hidden.
            if (it.ball.isNotNull()) {
                getAppSession().ballLiveData.value = it.ball
                TaskEventTracker.trackFloatingBallShow(
                    ballId = it.ball?.id ?: "",
                    sceneId = it.ball?.jumpType?.toString() ?: ""
                )
                ballLabelView()?.visibility = View.VISIBLE
            } else {
                ballLabelView()?.visibility = View.GONE
            }
        }


        getAppSession().homeTaskOfferLiveData.observe(viewLifecycleOwner) {
            LogUtil.d("mlq", "=========dailyOffer=ShowQueueDialog")
            if (it.offerList.isNullOrEmpty().not()) {
                // Only the first offer is used, both for dailyOfferLive and for the dialog.
                dailyOfferLive.value = it.offerList[0]
                if (isTaskDialogAllowed()) run {
                    parentFragmentManager.let { pm ->
                        showDailyOfferDialog(DailyOfferDialog(it.offerList[0], this@HomeFragment) {
                            onDailyOfferConfirm()
                        })
                        markDialogShown()
                    }
                }
            }
        }

        getAppSession().claimLiveData.observe(viewLifecycleOwner) {
            if (it && isRewardClaimable()) {
                LogUtil.d("mlq", "reportDTokenBean")
                pendingReward?.let {
                    // An allTaskNum of 0 means no step data, so the task index and action are sent
                    // as null.
                    if (it.offerInfo.allTaskNum != 0) {
                        TaskEventTracker.trackReceiveClick(
                            it.offerId,
                            it.offerInfo.currTaskIdx.toString(),
                            it.action,
                            it.fromCha,
                            it.taskType
                        )

                    } else {
                        TaskEventTracker.trackReceiveClick(
                            it.offerId,
                            null,
                            null,
                            it.fromCha,
                            it.taskType
                        )
                    }
                    TaskEventTracker.trackCoinChanges("task")
                    // The task action is requested only while a pending reward exists, under a
                    // loading indicator tied to this fragment.
                    getAppSession().requestTaskAction(taskId = it.itemId, pageTag).withLoading(this)
                }
            }
        }
        // On success with a true result, the adapters are redrawn only if they hold data. Any
        // other result marks the page as visible to the user.
        getAppSession().taskActionLiveData.observeState(viewLifecycleOwner) {
            if (it == LiveResult.LoadState.SUCCESS) {
                if (getAppSession().taskActionLiveData.value == true) {
                    if (getAdapter().getDataCount() > 0) {
                        getAdapter().notifyDataSetChanged()
                    }
                    if (getBannerAdapter2().getDataCount() > 0) {
                        getBannerAdapter2().notifyDataSetChanged()
                    }
                } else {
                    setVisibleToUser(true)
                }

            }

        }
    }

    fun getPrimarySvgaInfo(): SvgaInfo {
        return chestHandSvga
    }

    fun getSecondarySvgaInfo(): SvgaInfo {
        return giftSvga
    }

    fun chestView(): View {
        return headerView.value
    }

    /**
     * These fields live in the companion, so every HomeFragment instance in the process shares
     * them and they outlive a recreated view.
     */
    companion object {
        var chestCount: Int = 0
        var checkInDays: Int = 0
        var entranceBean: EntranceBean? = null
        var countdownMillis: Long = 0L
        var offerList: List<HomeTaskOfferBean>? = null
    }
}
