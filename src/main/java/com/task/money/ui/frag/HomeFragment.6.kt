package com.task.money.ui.frag

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.fragment.app.FragmentManager
import com.moneychalo.chalo.R
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.DallyCheckBean
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.library.base.utils.JsonUtil
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.adapter.EntranceAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter3
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.GuideOfferDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.ValueChangeListener
import com.task.money.ui.dialog.WebDialogFragment
import com.task.money.ui.frag.InviteFragment
import com.task.money.ui.state.HomeViewModel
import com.task.money.ui.OfferViewHolder
import com.task.money.utils.AppPrefs
import com.task.money.utils.LogUtil
import com.task.money.utils.OfferNavigator
import com.task.money.utils.ShareHelper
import com.zhpan.bannerview.BannerViewPager
import java.util.Calendar
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.OnSwipeBinding
import lib.basic.ext.live.LiveResult
import lib.basic.ui.view.textview.GradientSpan
import lib.basic.utils.NetworkUtil
import lib.basic.utils.ToastUtil

/**
 * Home screen fragment. Offer clicks from both list adapters go through handleOfferClick, and
 * pop-up dialogs are queued from onResume.
 */
class HomeFragment : BaseFragment() {

    private var rewardDialog: ChestDialog? = null

    private var encourageDialog: WebDialogFragment? = null

    var taskDialog: DailyOfferDialog? = null
    var currentOffer: Offer? = null
    private var pendingReward: PendingRewardBean? = null

    var isFirstLoad = false
    var bannerPaused = false
    var topBanner: BannerViewPager<BannerData>? = null
    var firstResumeDone = false

    var diamondSet = false
    var amountSet = false
    var chestOfferShown = false
    var chestReceivable = false
    var guideShown = false

    var dailyOfferLive = LiveResult<HomeTaskOfferBean>()
    var completedOffersLive = LiveResult<HomeTaskOfferBean>()
    var isFirstLoad2 = true

    val coinSvga: SvgaInfo
    val chestSvga: SvgaInfo
    val bottomBinding: ClickBinding
    private val appSessionLazy = lazy { HomeViewModel() }
    val appSession by appSessionLazy

    private val deferredState =
        lazy { HomeTaskOfferAdapter3(onItemClick = { handleOfferClick(it) }, onBtnClick = { handleOfferClick(it) }) }
    val taskAdapter by deferredState
    private val bannerAdapterLazy = lazy { EntranceAdapter() }
    val bannerAdapter by bannerAdapterLazy
    val offerAdapter: HomeTaskOfferAdapter by lazy {
        HomeTaskOfferAdapter(onItemClick = { item -> handleOfferClick(item) }, onBtnClick = { item -> handleOfferClick(item) })
    }
    val taskListBinder: OnSwipeBinding
    var pendingUrl: String? = null
    val headerBinding: ClickBinding
    val footerBinding: ClickBinding
    val inviteButtonClick: ClickBinding
    val listBinding: ClickBinding
    val pageBinding: BindingListener

    override fun onResume() {
        LogUtil.d("mlq", "======HomePageFrag=onResume")
        super.onResume()
        isFirstLoad = true
        // This flag is consumed once: the pop task is refreshed, then the flag is reset so later
        // resumes do not refresh again until it is set elsewhere.
        if (stateViewModel.isInitialized) {
            viewState2.refreshPopTask()
            stateViewModel.isInitialized = false
        }
        // The invite success dialog shows only on the first resume of this fragment instance. Both
        // InviteFragment flags are cleared so it does not show again.
        if (InviteFragment.isLevelDialogPending && !firstResumeDone) {
            showInviteSuccessDialog()
            InviteFragment.isLevelDialogPending = false
            InviteFragment.isPending = false
        }
        // Set after the invite check so that check sees the first resume as not yet done.
        firstResumeDone = true
        // The encourage dialog needs a current pop task. With no popup URL configured, it is built
        // with an empty URL.
        if (!isFirstLoad2 && needShowEncourageDialog() && getCurrentPopTask() != null) {
            val dailyUrl = viewState2.dailyCheckLiveData.value?.popupConf?.url ?: ""
            val dataJson = JsonUtil.gson.toJson(getCurrentPopTask() ?: "")

            val listener = object : WebDialogFragment.OfferWallListener {
                override fun onDismiss() {
                    // Clearing the popup flag lets the next queued dialog show. Dropping the
                    // reference stops a closed dialog from being shown again.
                    setPopupShowing(false)

                    // user closed dialog; clear reference
                    encourageDialog = null
                }

                override fun onOfferWallClick(position: Int) {
                    try {
                        // Prepare the offer data
                        val urlValue =
                            viewState2.dailyCheckLiveData.value?.popupConf?.popTask?.get(AppPrefs.encourageFrequencyTimes - 1)?.taskList?.get(
                                position
                            )
                        if (urlValue != null) {
                            // The offer opened comes from getCurrentPopTask(), while the tracked
                            // id comes from the live-data entry. Both use the same position.
                            openOffer(-1, getCurrentPopTask()?.taskList?.get(position), null, false)
                            TaskEventTracker.trackIncentivePopupClick(
                                urlValue.offer?.offerId,
                                position.toString()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            encourageDialog = WebDialogFragment(dailyUrl, dataJson, listener)
            showQueuedDialog()
        }
    }

    fun handleOfferClick(bean: HomeTaskOfferBean) {

        // A null offer compares as not equal to 0, so it is reported as "recommend".
        if (bean.offer?.recoPos != 0) {
            // 推荐
            TaskEventTracker.trackTaskClick(
                bean.offer?.offerId,
                bean.offer?.incentGoal,
                bean.offer?.category,
                bean.offer?.fromCha,
                bean.offer?.taskTyep,
                "recommend"
            )
        } else {
            // 任务列表
            TaskEventTracker.trackTaskClick(
                bean.offer?.offerId,
                bean.offer?.incentGoal,
                bean.offer?.category,
                bean.offer?.fromCha,
                bean.offer?.taskTyep,
                "tasklist"
            )
        }
        var isCheckIn = false
        // A missing goal index falls back to the first goal. Only showDetail == 1 opens the detail
        // dialog; any other value navigates straight to the offer.
        if (bean.offer?.goalContent?.get(getGoalIndex(bean.offer) ?: 0)?.goalDetail?.showDetail == 1) {
            isCheckIn = true
        }
        if (!isCheckIn) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.showToastShort(R.string.no_net_toast_tips)
            } else {
                val isAlert = "false" == "true"
                if (!isAlert) {
                    ToastUtil.showToast(R.string.home_offer_click_toast)
                }
                val preOffer = bean
                val offer = preOffer.offer
                if (offer != null) {
                    // 一键上报得到的trackers地址
                    preOffer.clickTrackers?.forEach {
                        ApiFactory.pingUrl(it)
                    }
                    //推荐
                    if (offer.recoPos != 0) {
                        TaskEventTracker.trackTaskClickNoDetail(
                            offer.offerId,
                            offer.action,
                            offer.category,
                            "nodetail",
                            offer.fromCha,
                            offer.taskTyep,
                            "recommend"
                        )
                    } else {
                        TaskEventTracker.trackTaskClickNoDetail(
                            offer.offerId,
                            offer.action,
                            offer.category,
                            "nodetail",
                            offer.fromCha,
                            offer.taskTyep,
                            "tasklist"
                        )
                    }
                    when (offer.taskTyep) {
                        "platform" -> {
                            // 点击了列表里的平台任务
                            if (offer.jumpType == 0) {
                                // 内跳 Fun Earn
                                val context = context ?: return
                                val fe = JumpFunBean().apply {
                                    title = offer.incentTitle
                                    this.url = offer.url
                                    // With no entrance data loaded yet, canGet and the timer
                                    // duration both fall back to 0.
                                    canGet = appSession.entranceLiveData.value?.canGet ?: 0
                                    id = offer.enteranceId
                                    type = offer.enteranceType
                                    placement = "task"
                                    coinTimerDurationSec =
                                        appSession.entranceLiveData.value?.coinTimerDurationSec
                                            ?: 0
                                    // The page receives a single refer task: this offer and its
                                    // goals.
                                    referTasks =
                                        mutableListOf(
                                            ReferTask(
                                                referTaskId = offer.offerId,
                                                goalContent = offer.goalContent
                                            )
                                        )
                                }
                                OfferNavigator.openFunEarnPage(
                                    context,
                                    fe,
                                    viewState.timerData()
                                )
                            } else {
                                OfferNavigator.handleOfferClick(
                                    OfferViewHolder.getOrCreateView(offer, context),
                                    offer.url,
                                    offer.bundle,
                                    offer.action,
                                    offer,
                                    preOffer.clickTrackers,
                                    null,
                                    OfferExposureReporter(offer),
                                    null,
                                    null,
                                    { isInstalled ->
                                        if (isInstalled) {
                                            // The bundle is uploaded only when the handler reports
                                            // the app as installed.
                                            stateViewModel.uploadApp(offer.bundle)
                                        }
                                    }
                                )
                            }
                        }

                        else -> {
                            OfferNavigator.handleOfferClick(
                                OfferViewHolder.getOrCreateView(offer, context),
                                offer.url,
                                offer.bundle,
                                offer.action,
                                offer,
                                preOffer.clickTrackers,
                                null,
                                OfferExposureReporter(offer),
                                null,
                                null,
                                { isInstalled ->
                                    if (isInstalled) {
                                        stateViewModel.uploadApp(offer.bundle)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        } else { // 弹出详情
            // The detail dialog opens only when the check-in result is true. A null value counts
            // as not allowed.
            if (viewState2.requestCheckIn().value == true) {
                OfferDetailDialog(
                    LiveResult(bean),
                    appSession.entranceLiveData.value,
                    "empage",
                    EmptyDialogCallback(),
                    reportPosition = if (bean.offer?.recoPos != 0) {
                        "recommend"
                    } else {
                        "tasklist"
                    }
                ).show(this@HomeFragment.parentFragmentManager, "OfferDetailDialog")
            }
        }
    }

    fun showGuideSucInviteDialog(fragmentManager: FragmentManager) {
        // With no pending reward, both the dialog and the tracking event get an empty offer id.
        GuideOfferDialog(viewState.source(), pendingReward?.offerId ?: "").setListener(
            object : ValueChangeListener {
                override fun onValueChanged(value: Boolean) {
                    TaskEventTracker.trackTaskPopupClick(
                        pendingReward?.offerId ?: "",
                        "guide_offer"
                    )
                    val context = context ?: return
                    // The pending flag is set before sharing so InviteFragment can tell that a
                    // share was started from here. A detached fragment returns before this, after
                    // the click has already been tracked.
                    InviteFragment.isPending = true
                    ShareHelper.shareText(context, (stateViewModel.inviteInfo.value)?.canInvitedUrl)
                }
            }
        ).show(fragmentManager, "GuideSucInviteDialog")
    }

    fun buildCheckInMessage(dailyData: DallyCheckBean?): android.text.Spanned? {
        // Null input gives null, so the caller gets no message.
        if (dailyData == null) return null
        // status 1 means already signed in. Any other status is treated as not signed in.
        return if (dailyData.status == 1) {
            // 已签到
            Html.fromHtml(
                mActivity.getString(
                    R.string.signed_in_for_and_received,
                    dailyData.extData.totalCnt,
                    appSession.checkInLiveData.value?.checkinCash ?: ""
                )
            )
        } else {
            // 未签到
            val sevenDays = (appSession.checkInLiveData.value?.extData?.totalCnt ?: 0) < 7
            if (sevenDays) {
                val firstDay = mActivity.getString(R.string.sign_in_award_for_the_first_7_days) + " "
                val checkInX300 = mActivity.getString(R.string.check_in_x300)
                SpannableString("$firstDay$checkInX300").also { ss ->
                    val color1 = Color.parseColor("#FFFFFF")
                    val color2 = Color.parseColor("#FFF1AB")
                    // Spans start at firstDay.length, so only the second phrase is bold, enlarged
                    // and gradient. The trailing space in firstDay keeps the plain style.
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end take the same style.
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD),
                        firstDay.length,
                        "$firstDay$checkInX300".length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(
                        AbsoluteSizeSpan(22, true),
                        firstDay.length,
                        "$firstDay$checkInX300".length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(
                        GradientSpan(color1, color2),
                        firstDay.length,
                        "$firstDay$checkInX300".length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                Html.fromHtml(
                    mActivity.getString(
                        R.string.receive_within_7_days_after_signing_in,
                        appSession.checkInLiveData.value?.checkinCash ?: ""
                    )
                )
            }
        }
    }

    fun secondsUntilMidnight(): Long {
        // Reads the device's local time in the default time zone.
        val now = Calendar.getInstance()
        // HOUR_OF_DAY runs 0..23, so hoursLeft is 1..24 before the whole hours are counted.
        val hoursLeft = 24 - now.get(Calendar.HOUR_OF_DAY)
        val fullHours = if (hoursLeft > 0) hoursLeft - 1 else hoursLeft
        return (60 - now.get(Calendar.MINUTE)) * 60L + fullHours * 3600L + (60 - now.get(Calendar.SECOND))
    }

    fun buildNewComerRewardText(expanse: Int): SpannableString {
        val firstDay = getString(R.string.new_comer_task_reward) + " "
        // For example, expanse 50 gives "x50%". A negative value is shown as is, e.g. "x-5%".
        val checkInX300 = "x" + expanse + "%"
        return SpannableString("$firstDay$checkInX300").also { ss ->
            val color1 = Color.parseColor("#FF2E00")
            val color2 = Color.parseColor("#FF6D00")
            // Only the "xN%" part is styled, starting after the label and its trailing space.
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                firstDay.length,
                "$firstDay$checkInX300".length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ss.setSpan(
                AbsoluteSizeSpan(24, true),
                firstDay.length,
                "$firstDay$checkInX300".length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ss.setSpan(
                GradientSpan(color1, color2),
                firstDay.length,
                "$firstDay$checkInX300".length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
