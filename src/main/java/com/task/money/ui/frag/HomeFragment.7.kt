package com.task.money.ui.frag

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ironsource.mediationsdk.IronSource
import com.moneychalo.chalo.R
import com.task.money.constants.AdPlacement
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.manager.BriroRelManager
import com.task.money.manager.TapjoyManager
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.OfferViewHolder
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.adapter.HomeTaskOfferAdapter2
import com.task.money.ui.adapter.HomeTaskOfferAdapter3
import com.task.money.ui.adapter.PendingRewardAdapter
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestDialog
import com.task.money.ui.dialog.ConfirmActionDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.DismissListener
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.OfferDetailDialog2
import com.task.money.ui.dialog.ResultCallback
import com.task.money.ui.state.MainTabViewModel
import com.task.money.utils.AppPrefs
import com.task.money.utils.EventLogger
import com.task.money.utils.OfferNavigator
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.ext.live.LiveResult
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.NetworkUtil
import lib.basic.utils.ToastUtil

class HomeFragment : BaseFragment() {

    val stateViewModel by activityViewModels<MainTabViewModel>()
    private var taskDialog: DailyOfferDialog? = null
    private var chestDialog: ChestDialog? = null
    private var currentOffer: Offer? = null
    private var usageTimeBean: UsageTimeBean? = null
    private var lastClickMillis = 0L
    private var chestOfferShown = false
    var isDetailShown = false
    private var sourceName = ""
    private var clickedPosition = -1
    private var dailyOfferLive = LiveResult<HomeTaskOfferBean>()
    private var completedOffersLive = LiveResult<HomeTaskOfferBean>()
    private var currentTag: String? = ""
    private var isFirstLoad2 = true
    private var currentChannel: String? = null

    val tasklistAdapter2: HomeTaskOfferAdapter2 by lazy {
        HomeTaskOfferAdapter2()
    }

    val taskAdapter2: PendingRewardAdapter by lazy {
        PendingRewardAdapter()
    }

    val tasklistAdapter: HomeTaskOfferAdapter2 by lazy {
        HomeTaskOfferAdapter2()
    }

    val bannerAdapter: HomeTaskOfferAdapter3 by lazy {
        HomeTaskOfferAdapter3()
    }

    val topLeftDumpBinder: ClickBinding = object : ClickBinding {
        override fun onClick(position: Int, view: View?) {

        }
    }

    val topRightDumpBinder: ClickBinding = object : ClickBinding {
        override fun onClick(position: Int, view: View?) {

        }
    }

    val bannerBindingListener: BindingListener = object : BindingListener {}

    val bannerLoadMoreBinding: OnLoadMoreBinding = OnLoadMoreBinding(bannerAdapter)

    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.frag_home_page, 6, appSession)
            .setVariable(5, this)
    }

    override fun init(isLazy: Boolean) {
        // The permission dialog is skipped when there is no fragmentManager. Offers reload
        // whatever result the dialog returns.
        if (!AppPrefs.isShowPermissions()) {
            fragmentManager?.let {
                ConfirmActionDialog("home", "", object : ResultCallback {
                    override fun onResult(result: Boolean) {
                        reloadOffers()
                    }

                }).showDialog(it, "AppUsagePermissionDialog")
            }
        }

        runSafetyCheck()

        TapjoyManager.connect(activity)

        setupRewardedVideo()
    }

    fun onOfferClick(position: Int, bean: HomeTaskOfferBean, event: (() -> Unit)? = null, checkGpTip: Boolean = true, dailyTask: Boolean = false){
        event?.invoke()
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted click are dropped, e.g. accepted at 1000 ms,
        // 1400 ms ignored, 1600 ms accepted. The event callback above still runs for dropped
        // clicks, and lastClickMillis only moves on accepted ones.
        if ((currentTimeMillis - lastClickMillis) <= 500){
            return
        }
        lastClickMillis = currentTimeMillis
        if (bean.offer?.clientSettingExt?.gp_tip!= null){
            // The bean and position are saved before the login prompt and the method returns, so
            // none of the click tracking below runs for this tap.
            if (bean.offer!!.clientSettingExt?.gp_tip?:"" == "1" && checkGpTip && !AppPrefs.isGpLogin()){
                dailyOfferLive.value = bean
                clickedPosition = position
                val userData = appState.dailyCheckLiveData.value
                TaskEventTracker.trackLoginPopupShow("task", bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskTyep, null, userData?.userGroup)
                showInviteSuccessDialog(bean)
                return
            }
        }
        // refreshLock runs only until the flag is marked; later clicks skip it.
        if (!AppPrefs.hasReportDtoken()){
            refreshLock()
            AppPrefs.markHasReportDtoken()
        }
        // Type 1 is only tracked; nothing is opened.
        if (bean.offer?.clickType == 1){
            TaskEventTracker.trackTaskTripartiteClick("ironsource")
            return
        }
        if (bean.offer?.clickType == 2){
            TaskEventTracker.trackTaskShareClick("share")
        }else if (bean.offer?.clickType == 3){
            TaskEventTracker.trackTaskShareClick("invite")
        }
        // Types 2 and 3 both open the invite flow on tab index 1 and only differ in the tracked
        // label.
        if (bean.offer?.clickType in  2..3){
            stateViewModel.showInvite("reward",MainTabViewModel.currentTabKey(),"task")
            stateViewModel.tabIndex.value = 1
            return
        }

        // Types 4 to 6 return before the goalContent check, so these offers need no goals.
        if (bean.offer?.clickType == 4){
            TapjoyManager.showPlacementIfReady()
            TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskTyep, bean.offer!!.taskTyep)
            return
        }

        if (bean.offer?.clickType == 5){
            // Stored whether or not a video is available to show.
            currentChannel = bean.offer?.coins
            if (IronSource.isRewardedVideoAvailable()){
                IronSource.showRewardedVideo()
            }else{
                ToastUtil.showToastLong("Please later in the resource to load")
            }
            TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskTyep, bean.offer!!.taskTyep)

            return
        }

        if (bean.offer?.clickType == 6){
            BriroRelManager.showOfferWall()
            TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskTyep, bean.offer!!.taskTyep)
            return
        }

        // Past this point offer is non-null and has at least one goal, because a null offer also
        // yields null goalContent.
        if (bean.offer?.goalContent.isNullOrEmpty()) {
            return
        }

        if (dailyTask){
            TaskEventTracker.trackDailyTaskClick(bean.offer?.offerId,position.toString(),bean.offer?.taskTyep,"daily_task")
        }else{
            // A non-zero recoPos is tracked as "recommend" and zero as "tasklist"; the detail
            // dialog's "from" uses the same rule.
            if (bean.offer?.recoPos != 0){
                TaskEventTracker.trackTaskClick(bean.offer?.offerId, bean.offer?.incentGoal, bean.offer?.category, bean.offer?.fromCha, bean.offer?.taskTyep, "recommend")
            }else{
                TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskTyep, "tasklist")
            }
        }
        if ("third_part" == bean.offer?.taskTyep){
            EventLogger.logEvent("gpnly7")
        }
        if ("platform" == bean.offer?.taskTyep){
            EventLogger.logEvent("w8fqah")
        }

        // Set before either path so the detail dialog, which observes dailyOfferLive, and the
        // clickTrackers lookup both see this bean.
        dailyOfferLive.value = bean
        // lastLoadTime lives in the companion, so every instance of this fragment shares it.
        lastLoadTime = System.currentTimeMillis()
        currentOffer = bean.offer

        // Checks the first incomplete goal, or goal 0 when none is found. Any showDetail other
        // than 1, null included, opens the offer directly and skips the detail dialog.
        if (currentOffer?.goalContent?.get(findFirstIncompleteGoal(currentOffer!!) ?: 0)?.goalDetail?.showDetail != 1){
            // The network check guards only the direct path; the detail dialog opens offline.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.showToastShort(R.string.no_net_toast_tips)
                return
            }
            if ("false" != "true") ToastUtil.showToast(R.string.home_offer_click_toast)
            val item = currentOffer?:return
            // Trackers are pinged before navigation, whichever route follows.
            dailyOfferLive.value?.clickTrackers?.forEach { ApiFactory.pingUrl(it) }
            if (dailyTask){
                TaskEventTracker.trackDailyTaskReceiveWithDetails(item.offerId,position.toString(),item.taskTyep,"daily_task")
            }else{
                if (item.recoPos == 0){
                    TaskEventTracker.trackGetButtonClick(item.offerId, item.action, item.category, "nodetail", item.fromCha, item.taskTyep, "tasklist")
                }else{
                    TaskEventTracker.trackGetButtonClick(item.offerId, item.action, item.category, "nodetail", item.fromCha, item.taskTyep, "recommend")
                }
            }

            // Platform offers with jumpType 0 open the in-app earn page instead of the generic
            // offer handler.
            if (item.taskTyep == "platform" && item.jumpType == 0){

                val jumpFunBean = JumpFunBean()
                jumpFunBean.title = item.incentTitle
                jumpFunBean.url = item.url
                // Entrance values fall back to 0 when entrance data has not loaded yet.
                jumpFunBean.canGet = appSession.entranceLiveData.value?.canGet ?: 0
                jumpFunBean.id = item.enteranceId
                jumpFunBean.type = item.enteranceType
                jumpFunBean.placement = "task"
                jumpFunBean.coinTimerDurationSec = appSession.entranceLiveData.value?.coinTimerDurationSec ?: 0
                jumpFunBean.referTasks = mutableListOf(ReferTask(item.offerId,item.goalContent))
                // Stops silently if the fragment has no context.
                OfferNavigator.openFunEarnPage(context?:return, jumpFunBean, timerState.timerData)
                return
            }
            val view = OfferViewHolder.getOrCreateView(item, context)


            OfferNavigator.handleOfferClick(
                view,
                item.url,
                item.bundle,
                item.action,
                item,
                dailyOfferLive.value?.clickTrackers,
                null,
                OfferNoDetailReporter(item){},
                null,
                null,
                actionAE = { needPost ->
                    if (needPost) stateViewModel.uploadApp(item.bundle)
                }
            )
            return
        }
        val dailyTaskOfferDialog = OfferDetailDialog(
            dailyOfferLive,appSession.entranceLiveData.value,"empage",
            object : DismissListener {
                override fun onDismiss() {
                    // The position was captured at click time and is applied to both adapters; a
                    // failing notify is only logged.
                    try {
                        tasklistAdapter2.notifyItemChanged(position)
                        taskAdapter.notifyItemChanged(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            isDaily = dailyTask,from =if (bean.offer?.recoPos != 0){
                "recommend"
            }else{
                "tasklist"
            }
        )

        dailyTaskOfferDialog.showDialog(parentFragmentManager, "NewOfferDetailDialog")
    }

    fun openWebView(url:String?,title:String?){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context?.startActivity(intent)
    }

    /**
     * Shows the offer held in completedOffersLive. Closing it resumes the banner, clears the task
     * dialog and reloads offers.
     */
    public fun showDailyPopup(){
        val dailyTaskOfferDialog = OfferDetailDialog(
            completedOffersLive,appSession.entranceLiveData.value,from = "dailypopup",
            resultCallback = object : ResultCallback{
                override fun onResult(result: Boolean) {
                    setBannerPaused(false)
                    setTaskDialog(null)
                    reloadOffers()
                }
            }
        )

        dailyTaskOfferDialog.showDialog(parentFragmentManager, "NewOfferDetailDialog")

        // Tracking runs only when completedOffersLive holds an offer.
        completedOffersLive.value?.offer?.let { TaskEventTracker.trackTaskPopupClick(it.offerId, "daily_offer") }
        completedOffersLive.value?.offer?.let {
            TaskEventTracker.trackTaskClick(it.offerId, it.incentGoal, it.category, it.fromCha, it.taskTyep, "dailypopup")

        }

    }

    /**
     * Nothing is shown until entrance data has loaded.
     */
    fun showOfferDetail(type: String?) {
        chestOfferShown = true
        currentTag = type
        if (appSession.entranceLiveData.value == null){
            return
        }
        // The homeTaskDisplayList flag selects the dialog class, and each dialog gets a new empty
        // LiveResult.
        if (appState.homeTaskDisplayList.value == true){
            OfferDetailDialog(
                LiveResult(),appSession.entranceLiveData.value,type = currentTag
            )
                .showDialog(parentFragmentManager, "NewOfferDetailDialog")
        }else{
            OfferDetailDialog2(
                LiveResult(),appSession.entranceLiveData.value,type = currentTag
            )
                .showDialog(parentFragmentManager, "OfferDetailDialog")
        }

        completedOffersLive.value?.offer?.offerId?.let { TaskEventTracker.trackOfferDetailOpen(it) }
        chestOfferShown = false
    }

    /**
     * Tracks the click by placement. When load is true it also opens withdraw on tab index 2.
     */
    public fun onDumpClick(page: String,load:Boolean){
        if (page == AdPlacement.HomeTopLeftDump.value){
            TaskEventTracker.trackCoinBalanceClick()
        }else if (page == AdPlacement.HomeTopRightDump.value){
            TaskEventTracker.trackEmRecordClick()
        }else if (page == AdPlacement.HomeBannerDump.value){
            TaskEventTracker.trackLwClick()
        }

        if (load){
            stateViewModel.showWithdraw()
            stateViewModel.tabIndex.value = 2
        }
    }

    companion object{
        private var lastLoadTime = 0L

    }

    fun setListVisible(bool:Boolean){
        isFirstLoad2 = bool
    }
}
