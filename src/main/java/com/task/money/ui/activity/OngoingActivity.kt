/*
 * Displays the user's ongoing offers and keeps their goal states and countdowns current. Each time
 * the view model's taskList emits, initObserver may pass the list through filterOffers. That
 * method checks app usage for each in-progress install or retention goal, logs done or undone, and
 * submits finished goals through requestGoalUpdate. The list then goes to viewModel.updateOffers,
 * and tickCountdown starts a one-second countdown loop on the handler. Clicks in onOfferClick are
 * debounced and tracked, then open a detail dialog or open the offer directly in the fun-earn page
 * or a reused OfferWebView.
 */
package com.task.money.ui.activity

import android.content.Intent
import android.os.Build
import com.moneychalo.chalo.R
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.databinding.ActivityOngoingBinding
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.adapter.HomeTaskOfferAdapter2
import com.task.money.ui.adapter.HomeTaskOfferAdapter3
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.dialog.DismissListener
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.OfferDetailDialog2
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.state.HomeTaskViewModel
import com.task.money.ui.view.OfferWebView
import com.task.money.utils.EventLogger
import com.task.money.utils.LocaleUtils
import com.task.money.utils.OfferNavigator
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.LiveResult
import lib.basic.ext.bindView
import lib.basic.ext.withListState
import lib.basic.ext.withLoading
import lib.basic.ext.withLoadingDialog
import lib.basic.ext.asLive
import lib.basic.ui.arch.ArchConfig
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.utils.NetworkUtils
import lib.basic.utils.ToastUtil
import lib.basic.weak.WeakHandler

class OngoingActivity : BaseActivity() {
    /**
     * Activity-scoped view model holding the loaded offers (taskList, offerData) and the request
     * object used for goal updates and app uploads.
     */
    val viewModel by lazy { getActivityViewModel(HomeTaskViewModel::class.java) }

    private val homeOfferLv: SRecycleView by bindView(R.id.rv_ongoing)
    /**
     * Refreshed at the clicked position when an OfferDetailDialog2 is dismissed; ongoingAdapter is
     * refreshed the same way for OfferDetailDialog.
     */
    val recommendAdapter by lazy { HomeTaskOfferAdapter2(this, "recommend", "ongoing") }
    val ongoingAdapter by lazy { HomeTaskOfferAdapter3(this, "recommend", "ongoing") }
    val binding by lazy { getDataBinding() as ActivityOngoingBinding }

    /**
     * Created on the first direct open and then reused for later clicks; destroyed in onDestroy.
     */
    private var offerView: OfferWebView? = null
    /**
     * Time of the last accepted click in epoch milliseconds, used by the 500 ms debounce in
     * onOfferClick.
     */
    private var mLastClickTime: Long = 0
    private var mCurrentOffer: Offer? = null
    private var mCurrentBean: HomeTaskOfferBean? = null

    private var inviteCoin = ""
    var needRefresh = false
    /**
     * Shared across loop iterations in filterOffers, so after a pass it holds the result of the
     * last usage query made.
     */
    private var usageTime: UsageTimeBean? = null

    /**
     * Returns the same list object it receives and removes nothing; its effects are the tracking
     * calls and, on success, the goal status changes made inside requestGoalUpdate callbacks.
     */
    private fun filterOffers(offerList: List<HomeTaskOfferBean>): List<HomeTaskOfferBean> {
        val iterator = offerList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // 平台任务且 jumpType 为 0 时不做判断
            if (item.offer?.taskType == "platform" && item.offer?.jumpType == 0) continue

            // Only in-progress offers are checked: goal 0 is tried first as an unfinished install
            // goal, otherwise the current goal from offerIndexOf is tried as a retention goal.
            if (item.offer?.status == "inprogress") {
                // 如果安装了该应用，需检查使用时长目标是否达成
                if (item.offer?.goalContent?.get(0)?.goal == "plat_nm_install" && item.offer?.goalContent?.get(
                        0
                    )?.status != "1"
                ) {
                    // A retention duration of 0 or null means there is no usage target, so no
                    // usage query or event is made for this offer.
                    if ((item.offer?.goalContent?.get(0)?.retentionDuration ?: 0) > 0) {
                        // Asks the usage-stats helper whether the app in item.offer.bundle has
                        // been used for the goal's retention duration.
                        usageTime = UsageAccessUtils.queryAppUsage(
                            this,
                            item.offer?.bundle,
                            item.offer?.goalContent?.get(0)?.retentionDuration?.toLong()
                        )
                        // completeTask picks the event status: "done" also triggers the install
                        // goal update, while "undone" only logs the measured usage time.
                        if (usageTime?.completeTask == true) {
                            usageTime.let {
                                TaskEventTracker.trackLoginPopupCancel(
                                    item.offer!!.offerId,
                                    item.offer!!.incentGoal,
                                    item.offer!!.goalContent!![0].goal,
                                    item.offer!!.category,
                                    item.offer!!.fromCha,
                                    "ongoing",
                                    "done",
                                    it?.usageTime
                                )
                            }
                            item.offer?.let { offer ->
                                offer.goalContent?.get(0)?.let { content ->
                                    requestGoalUpdate(
                                        offer.offerId,
                                        "plat_nm_install",
                                        content.value
                                    ) {
                                        // Marks the install goal done and makes goal 1, if any, pending, so
                                        // the next pass through offerIndexOf finds index 1 and
                                        // takes the retention branch. These changes only happen
                                        // after the request succeeds, not when this loop runs.
                                        offer.goalContent!![0].status = "1"
                                        if (offer.goalContent!!.size > 1) offer.goalContent!![1].status = "0"
                                        TaskEventTracker.trackCoinChanges("rewardpopup")
                                    }
                                }
                            }
                        } else {
                            usageTime.let {
                                TaskEventTracker.trackLoginPopupCancel(
                                    item.offer!!.offerId,
                                    item.offer!!.incentGoal,
                                    item.offer!!.goalContent!![0].goal,
                                    item.offer!!.category,
                                    item.offer!!.fromCha,
                                    "ongoing",
                                    "undone",
                                    it?.usageTime
                                )
                            }
                        }
                    }
                } else {
                    // offerIndexOf is re-evaluated on each access and gives the same index
                    // throughout, because statuses only change later in success callbacks.
                    if (offerIndexOf(item.offer) != null) {
                        if (item.offer?.goalContent?.get(offerIndexOf(item.offer)!!)?.goal == "plat_nm_retention") {
                            if ((item.offer?.goalContent?.get(offerIndexOf(item.offer)!!)?.retentionDuration
                                    ?: 0) > 0
                            ) {
                                usageTime = UsageAccessUtils.queryAppUsage(
                                    this,
                                    item.offer?.bundle,
                                    item.offer?.goalContent?.get(offerIndexOf(item.offer)!!)?.retentionDuration?.toLong()
                                )
                                if (usageTime?.completeTask == true) {
                                    usageTime.let {
                                        TaskEventTracker.trackLoginPopupCancel(
                                            item.offer!!.offerId,
                                            item.offer!!.incentGoal,
                                            item.offer!!.goalContent!![offerIndexOf(item.offer)!!]?.goal,
                                            item.offer!!.category,
                                            item.offer!!.fromCha,
                                            "ongoing",
                                            "done",
                                            it?.usageTime
                                        )
                                    }
                                    item.offer?.let { offer ->
                                        offerIndexOf(offer)?.let { offerIndex ->
                                            val goalContent = offer.goalContent?.get(offerIndex)
                                            // The goal is submitted only when retentionMinTime is
                                            // set (non-zero) and is earlier than now in epoch
                                            // seconds; for example, with a minimum of 1000 and now
                                            // at 2000 s, the update is sent.
                                            if (goalContent != null && goalContent.retentionMinTime != 0L && goalContent.retentionMinTime < System.currentTimeMillis()/ 1000) {
                                                requestGoalUpdate(
                                                    offer.offerId,
                                                    "plat_nm_retention",
                                                    goalContent.value
                                                ) {
                                                    // On success, the current goal becomes done and the
                                                    // next goal, unless this was the last, becomes
                                                    // pending; with 3 goals and offerIndex 1, goal 2 is
                                                    // set to "0", and with offerIndex 2 nothing further
                                                    // changes.
                                                    goalContent.status = "1"
                                                    if (offerIndex != offer.goalContent!!.size - 1) {
                                                        offer.goalContent!![offerIndex + 1].status =
                                                            "0"
                                                    }
                                                }
                                            }

                                        }

                                    }
                                } else {
                                    usageTime.let {
                                        TaskEventTracker.trackLoginPopupCancel(
                                            item.offer!!.offerId,
                                            item.offer!!.incentGoal,
                                            item.offer!!.goalContent!![offerIndexOf(item.offer)!!]?.goal,
                                            item.offer!!.category,
                                            item.offer!!.fromCha,
                                            "ongoing",
                                            "undone",
                                            it?.usageTime
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return offerList
    }


    /**
     * Leaving through this binder reports RESULT_OK only if needRefresh is true when back is
     * pressed.
     */
    val backBinder = ClickBindingFactory.create { finishWithResult(needRefresh) }

    /**
     * A null state means a first-page load; the load-more binder passes its state through for
     * later pages.
     */
    private fun loadHomeTasks(s: LoadMore.LoadMoreState?=null)=viewModel.loadOffers(s)

    /**
     * true binds the request to the list's own state view (used by swipe refresh); false shows the
     * page loading state plus a loading dialog (used for the first load in onInit).
     */
    private fun setListLoading(show: Boolean) {
        if (show) {
            loadHomeTasks().withListState(this, homeOfferLv)
        } else loadHomeTasks()
            .withLoading(this).withLoadingDialog()
    }

    val listClickBinder = ClickBindingFactory.ListEvent.onLoadMore { swipeView, state ->
        loadHomeTasks(state).withListState(this, swipeView, true)
    }

    /** 上报目标完成，成功时回调 success */
    private fun requestGoalUpdate(
        offerId: String,
        goal: String,
        value: String,
        success: (() -> Unit)?
    ) = viewModel.request.submitWithPayload(offerId, goal, value).asLive()
        .observeState(block = {
            if (it == LiveResult.LoadState.SUCCESS) success?.invoke()
        })
        .bind(this)


    /**
     * Both adapters are emptied before reloading, so old rows are not kept alongside the fresh
     * result.
     */
    val refreshBinder = ClickBindingFactory.ListEvent.onSwipe {
        recommendAdapter.dataList.clear()
        ongoingAdapter.dataList.clear()
        setListLoading(true)
    }

    /**
     * The single view is retargeted to the new offer and always set to the "nodetail" type before
     * being returned.
     */
    private fun showOfferView(data: Offer?): OfferWebView? {
        if (offerView == null) {
            offerView = OfferWebView(this)
        }
        offerView?.offer = data
        offerView?.type = "nodetail"
        return offerView
    }

    /** 倒计时处理*/
    private val handler = WeakHandler<OngoingActivity>(this) {
        // Each delivered message runs one countdown step.
        tickCountdown()
    }

    /**
     * Clearing pending messages first means that a call from the observer and a handler tick
     * cannot stack extra tick chains.
     */
    private fun tickCountdown() {
        handler.removeMessages(0)
        for ((_, offer) in viewModel.offerData.value.orEmpty().withIndex()) {
            val task = offer.offer
            if(task != null){
                // Offers of type "mul_time" and offers already at 0 are not counted down; once
                // every offer reaches 0, nothing is re-posted and the loop stops.
                if(task.activityRemainSec > 0 && task.activityType != "mul_time"){
                    // A value of 2 becomes 1 on this tick, then 0 on the next, and then stops
                    // changing.
                    task.activityRemainSec = task.activityRemainSec - 1
                    // Re-assigning the same value makes the live data emit again, so observers
                    // redraw the new remaining seconds.
                    viewModel.offerData.apply { value = value }
                    // One message is posted per counting offer; the removeMessages at the next
                    // tick clears the extras, so the countdown advances about once per second.
                    handler.sendEmptyMessageDelayed(0, 1000)
                }
            }
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getDataBindingConfig(): ArchConfig {
        // The locale is refreshed each time the binding config is built, before the layout,
        // viewModel and this activity are passed into the ArchConfig.
        LocaleUtils.refreshLocale(this)
        return ArchConfig(R.layout.activity_ongoing, 6, viewModel)
            .addBindingParam(5, this)
    }

    override fun onInit() {
        // A missing "invite_coin" extra becomes an empty string.
        inviteCoin = intent.getStringExtra("invite_coin") ?: ""
        setListLoading(false)
    }

    override fun initObserver() {
        viewModel.taskList.observe(this) { list ->
            var finalList: List<HomeTaskOfferBean> = list.toMutableList()
            // Usage checks need API 23 or higher, a non-empty list and granted usage-stats access;
            // otherwise the list passes through unchanged.
            if (list.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(UsageAccessUtils.hasUsageStatsPermission(this)){
                    finalList = filterOffers(finalList)
                }
            }
            viewModel.updateOffers(finalList)
            // Restarting the countdown after each update lets the remaining seconds of newly
            // loaded offers start ticking.
            tickCountdown()
        }
    }

    fun onOfferClick(position: Int, bean: HomeTaskOfferBean, clickCallBack: (() -> Unit)?) {
        // The callback runs before the debounce check, so it fires even for taps that are then
        // ignored.
        if (clickCallBack != null) {
            clickCallBack()
        }
        val currentTime = System.currentTimeMillis()
        // With the last click at 1000 ms, a tap at 1400 or 1500 is ignored, while a tap at 1600 is
        // accepted and becomes the new reference.
        if (currentTime - mLastClickTime <= 500) return
        mLastClickTime = currentTime

        // Offers with clickType 1 are only tracked as a third-party click; nothing is opened.
        if (bean.offer?.clickType == 1) {
            TaskEventTracker.trackTaskTripartiteClick("ironsource") //上报为ironSource
            return
        }

        TaskEventTracker.trackTaskClick(
            bean.offer?.offerId,
            bean.offer?.incentGoal,
            bean.offer?.category,
            bean.offer?.fromCha,
            bean.offer?.taskType,
            "ongoing"
        )
        if ("third_part" == bean.offer?.taskType) EventLogger.instance.log("gpnly7")
        if ("platform" == bean.offer?.taskType) EventLogger.instance.log("w8fqah")

        // Stored so that the dialogs and the direct-open flow below work on the same bean and
        // offer.
        mCurrentBean = bean
        mCurrentOffer = bean.offer

        // 未跳过详情时打开详情弹层
        if (viewState.enabled.value != false || mCurrentOffer?.skipDetail != true) {
            // Traced by enabled state: false with skipDetail set skips the dialogs entirely; null
            // or false otherwise always shows OfferDetailDialog2; true shows OfferDetailDialog
            // only if the current goal (index 0 when none is pending) has showDetail == 1.
            if (viewState.enabled.value != true || bean.offer?.goalContent?.get(
                    bean.offer?.goalContent?.let { offerIndexOf(bean.offer) } ?: 0)?.goalDetail?.showDetail == 1) {
                if (viewState.enabled.value == true) {
                    OfferDetailDialog(
                        LiveResult(mCurrentBean), HomeFragment.entranceBean, "ongoing",
                        object : DismissListener {
                            override fun onDismiss() {
                                ongoingAdapter.notifyItemChanged(position)
                            }
                        }, source = "ongoing"
                    ).show(
                        supportFragmentManager,
                        "NewOfferDetailDialog"
                    )
                } else {
                    OfferDetailDialog2(
                        LiveResult(mCurrentBean), HomeFragment.entranceBean, "ongoing",
                        object : DismissListener {
                            override fun onDismiss() {
                                recommendAdapter.notifyItemChanged(position)
                            }
                        }, fromPage = "ongoing"
                    ).show(
                        supportFragmentManager,
                        "OfferDetailDialog"
                    )
                }
                // Returning here keeps the direct-open flow from also running once a dialog is
                // shown.
                return
            }
        }
        //无网提示
        if (!NetworkUtils.isConnected()) {
            // Without a connection, the user gets a short toast and nothing is tracked or opened.
            ToastUtil.showToastShort(R.string.no_net_toast_tips)
            return
        } else if ("false" != "true") ToastUtil.showToast(R.string.home_offer_click_toast)

        // Direct open: click trackers are pinged first, the button click is tracked, then a
        // platform offer with jumpType 0 goes to the fun-earn page and all other offers go to the
        // web view.
        mCurrentOffer?.run {
            //点击上报-跳过详情的
            mCurrentBean?.clickTrackers?.forEach {
                ApiFactory.pingUrl(it)
            }
            //点击上报-所有
            TaskEventTracker.trackGetButtonClick(
                offerId, action, category, "nodetail", fromCha, taskType, "ongoing"
            )
            //如果是funearn就打开funearn页面
            if ("platform" == this.taskType && jumpType == 0) {
                // Entrance values come from HomeFragment.entranceBean and default to 0 when it is
                // null; referTasks carries this offer's id and goal list as its only entry.
                val fun2Bean = JumpFunBean()
                fun2Bean.title = this.incentTitle
                fun2Bean.url = this.url
                fun2Bean.canGet = HomeFragment.entranceBean?.canGet ?: 0
                fun2Bean.id = this.enteranceId
                fun2Bean.type = this.enteranceType
                fun2Bean.placement = "task"
                fun2Bean.coinTimerDurationSec =
                    HomeFragment.entranceBean?.coinTimerDurationSec ?: 0
                fun2Bean.referTasks = arrayListOf(ReferTask(this.offerId, this.goalContent))
                OfferNavigator.openFunEarnPage(this@OngoingActivity, fun2Bean, appState.timerData)

            } else {
                //打开webView
                OfferNavigator.handleOfferClick(
                    offerWebView = showOfferView(this),
                    url = this.url,
                    packageName = this.bundle,
                    channel = this.action,
                    offer = this,
                    trackingLinkList = mCurrentBean?.clickTrackers,
                    onOpenApp = null,
                    onBrowserOpened = {
                        TaskEventTracker.trackTaskReceiveSuccess(
                            offerId,
                            action,
                            this.category,
                            "nodetail",
                            fromCha,
                        )
                    },
                    onUriOpened = null,

                    onAppLaunched = null,

                    onInstallResult = { needServerCheck ->
                        if (needServerCheck) {
                            // The installed package is uploaded only when the install result asks
                            // for a server check.
                            viewModel.uploadApp(this.bundle)
                        }
                    }
                )

            }

        }


    }

    /** 返回进行中任务里第一个状态为 "0" 的目标下标*/
    private fun offerIndexOf(offer: Offer?): Int? {
        // For goal statuses ["1", "0", "0"] this returns 1; it returns null for offers that are
        // not in progress, for a null goal list, or when no goal has status "0".
        offer?.goalContent?.forEachIndexed { index, goalContent ->
            if (offer.status == "inprogress" && goalContent.status == "0"){
                return index
            }

        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared web view, if one was ever created, along with the activity.
        offerView?.destroy()
        // Drops any pending countdown message, so no tick runs after destruction.
        handler.removeMessages(0)
    }

    companion object

    fun finishWithResult(isFetchTask: Boolean) {
        if (isFetchTask) {
            // -1 is Activity.RESULT_OK; without this call the caller receives the default
            // RESULT_CANCELED.
            setResult(-1, Intent())
        }
        finish()
    }
}
