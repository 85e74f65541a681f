/*
 * Runs the home tab: it builds a reward header with two banner carousels, a chest, a check-in card
 * and an offer list with paging and pull-to-refresh, and sends offer, entrance, banner and
 * check-in clicks to pages, dialogs or ad SDKs. Click handlers and lifecycle calls fire requests
 * on HomeViewModel (appSession), and initObserver reacts to its LiveData by updating views,
 * tracking events and parking popups. Parked popups sit in four dialog fields, and
 * showQueuedDialog shows one at a time once three loading flags are set. A WeakHandler drives a
 * 5-second refresh tick and a 1-second offer countdown, and onDestroyView stops both.
 */
package com.task.money.ui.frag

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.moneychalo.chalo.R
import com.task.money.constants.AdPlacement
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.constants.SessionState
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.DallyCheckBean
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.SwitcherItem
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.data.bean.user.UserData
import com.task.money.databinding.HomeRewardBinding
import com.task.money.domain.request.TaskRequest
import com.task.money.library.base.utils.JsonUtil
import com.task.money.manager.BriroRelManager
import com.task.money.manager.TapjoyManager
import com.task.money.net.ApiFactory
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
import com.task.money.ui.OfferViewHolder
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.adapter.BannerAdapter2
import com.task.money.ui.adapter.EntranceAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter2
import com.task.money.ui.adapter.HomeTaskOfferAdapter3
import com.task.money.ui.adapter.PendingRewardAdapter
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestDialog
import com.task.money.ui.dialog.ChestOpenDialog
import com.task.money.ui.dialog.ConfirmActionDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.DiamondRulesDialog
import com.task.money.ui.dialog.DismissListener
import com.task.money.ui.dialog.ExitConfirmDialog
import com.task.money.ui.dialog.GoItDialog
import com.task.money.ui.dialog.GuideOfferDialog
import com.task.money.ui.dialog.InviteSuccessDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.OfferDetailDialog2
import com.task.money.ui.dialog.ReceiveInviteDialog
import com.task.money.ui.dialog.ResultCallback
import com.task.money.ui.dialog.RewardDialog
import com.task.money.ui.dialog.UnlockCoinsDialog
import com.task.money.ui.dialog.ValueChangeListener
import com.task.money.ui.dialog.WebDialogFragment
import com.task.money.ui.frag.InviteFragment
import com.task.money.ui.state.HomeViewModel
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.view.CountDownTimeView
import com.task.money.ui.view.SvgaView
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.EventLogger
import com.task.money.utils.LogUtil
import com.task.money.utils.NumberAnimator
import com.task.money.utils.OfferNavigator
import com.task.money.utils.ShareHelper
import com.task.money.utils.TaskTagCache
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import com.task.money.utils.dp
import com.task.money.utils.formatRounded
import com.zhpan.bannerview.BannerViewPager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.callbackFlow
import lib.basic.AppGlobals
import lib.basic.data.binder.DataBinder
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.databinding.onbind.OnSwipeBinding
import lib.basic.ext.bindSwipe
import lib.basic.ext.bindView
import lib.basic.ext.isNotNull
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.observeChanges
import lib.basic.ext.onLoaded
import lib.basic.ext.runOnMainThread
import lib.basic.ext.runOnSubThread
import lib.basic.ext.withListState
import lib.basic.ext.withLoading
import lib.basic.ext.withTime
import lib.basic.ext.withViewState
import lib.basic.ext.bindLive
import lib.basic.ui.arch.ArchConfig
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.ui.view.list.swipe.ScrollableView
import lib.basic.ui.view.textview.GradientSpan
import lib.basic.utils.NetworkUtil
import lib.basic.utils.NetworkUtils
import lib.basic.utils.PreferUtil
import lib.basic.utils.RequestGuard
import lib.basic.utils.ToastUtil
import lib.basic.utils.resColor
import lib.basic.weak.WeakHandler
import lib.basic.weak.WeakRef
import net.security.device.api.SecurityDevice

/**
 * Depends on a MainActivity host, since several dialogs cast the context to it. HomeViewModel
 * comes from getFragmentViewModel and MainTabViewModel from the activity, so the second outlives
 * this fragment.
 */
class HomeFragment : BaseFragment() {
    /**
     * Companion fields live as long as the process and are shared by every HomeFragment instance,
     * so values set here survive view and fragment recreation.
     */
    companion object {
        /**
         * Replaced with each value the entranceLiveData observer receives.
         */
        var entranceBean: EntranceBean? = null
        /** When the offer list last arrived; goal countdowns subtract the time since then. */
        var lastRefreshTime = 0L
        /**
         * Despite its name this holds a position: markClicked stores it and dailyTaskCount returns
         * it unchanged.
         */
        private var clickCount = 0
        private var showCount = 0
        private var offerCache: List<HomeTaskOfferBean>? = ArrayList()

        private var lastLoadTime: Long = 0

        var cachedOffers: MutableList<HomeTaskOfferBean>? = null

        private var coinCount: Int = 0

        /**
         * Set through saveFinishTimes; showChestHand shows the chest hand animation only when it
         * equals 3.
         */
        var chestCount: Int = 0
        var checkInDays: Int = 0
        var countdownMillis: Long = 0L
        /**
         * The raw offer list from homeTaskListLiveData, stored before the usage check runs.
         */
        var offerList: List<HomeTaskOfferBean>? = null

        /**
         * Keeps the treasure offers' finish count that HomeViewModel works out on each load.
         */
        fun saveFinishTimes(times: Int) {
            chestCount = times
        }

        /** A daily-task row was clicked: keeps its position. */
        fun markClicked(position: Int) {
            clickCount = position
        }

        /** The position of the daily task clicked last, reported as its sequence. */
        fun dailyTaskCount(): Int = clickCount
    }

    /**
     * Parked popups. showQueuedDialog checks them in the order bonusDialog, taskDialog,
     * encourageDialog, rewardDialog, and a non-null field stops the check there, so a later one
     * waits until an earlier field is set back to null.
     */
    var taskDialog: DailyOfferDialog? = null
    var encourageDialog: WebDialogFragment? = null
    var bonusDialog: ChestOpenDialog? = null
    var rewardDialog: ChestDialog? = null
    /**
     * The offer of the last click that got past onOfferClick's early returns.
     */
    var currentOffer: Offer? = null
    /**
     * The pending reward row picked in the list. The SVGA playback, the claim request, the receive
     * tracking and the guide popup all read it, and isRewardClaimable only checks that it is
     * non-null.
     */
    private var pendingReward: PendingRewardBean? = null
    /**
     * Overwritten by every usage query in processTaskOffers; only the last offer's result stays
     * here.
     */
    private var usageTime: UsageTimeBean? = null
    private var lastClickTime = 0L
    /**
     * Set true by onResume and by resetPendingReward, cleared by onPause and by the next refresh
     * tick after it requests pending rewards. The userData observer only parks the web popup while
     * it is true.
     */
    var isFirstLoad = false
    private var hasLoaded = false
    private var isRequesting = false
    private var isDialogShowing = false
    private var isPaused = false
    private var pendingOffer: Offer? = null
    /**
     * Both carousels are found inside headerView, so they stay null until the header is first
     * built.
     */
    var topBanner: BannerViewPager<BannerData>? = null
    private var bottomBanner: BannerViewPager<BannerData>? = null
    private var topBannerShown = false
    private var bottomBannerShown = false
    private var chestOpened = false
    private var rewardShown = false
    private var usageReported = false
    var guideShown = false
    private var svgaPlaying = false
    /**
     * Set through setVisibleToUser when rewardLoadingState turns false.
     */
    var needRefresh = false
    var balanceTextView: TextView? = null
    private var coinTextView: TextView? = null
    private var offerId: String = ""
    private var offerPosition = -1
    private var clickedOffer = LiveResult<HomeTaskOfferBean>()
    private var finishedOffer = LiveResult<HomeTaskOfferBean>()
    private var taskId: String = ""
    private var taskTitle: String = ""
    private var taskUrl: String = ""
    private var fromPage: String? = ""
    private val taskRequest = TaskRequest()
    private var homeOfferList = LiveResult<List<HomeTaskOfferBean>>()
    private var isFirstResume = true

    private val bannerList by lazy { ArrayList<BannerData>() }
    private val svgaList by lazy { ArrayList<SvgaInfo>() }

    private var pendingOfferId: String? = null

    /**
     * Time of the last accepted onOfferClick, used for its 500 ms double-click guard.
     */
    private var lastClickMillis: Long = 0
    private var currentOffer2: Offer? = null

    /**
     * Lets the invite success popup that InviteFragment asks for appear only on this instance's
     * first onResume.
     */
    var firstResumeDone = false
    private var isHeaderBound = false
    /**
     * One-shot flags: each is set when showQueuedDialog shows the matching dialog, so the same
     * parked dialog is not shown twice while its field stays set.
     */
    var diamondSet = false
    var chestReceiveShown = false
    var chestOfferShown = false

    /**
     * The offer last clicked. onOfferClick stores it before the login popup so onActivityResult
     * can replay the click, and the detail dialog receives this same LiveResult.
     */
    var dailyOfferLive = LiveResult<HomeTaskOfferBean>()
    /**
     * Holds the first offer of the daily popup list; showDailyPopup, showQueuedDialog and
     * showOfferDetail read its offer for tracking.
     */
    var completedOffersLive = LiveResult<HomeTaskOfferBean>()
    /**
     * The balances last shown on screen. Empty coin and diamond strings mean nothing is shown yet,
     * which the userData observer uses to fill the views without animation; refreshUserCoins diffs
     * against these values.
     */
    private var cashValue = ""
    private var coinValue = ""
    private var diamondValue = ""
    /**
     * The offer tag that showOfferDetail passes on; the entrance observer reuses it if the detail
     * dialog had to wait for entrance data.
     */
    private var currentTag: String? = ""
    /**
     * Four SVGA descriptions built once per fragment; only chestHandSvga and giftSvga are handed
     * out, through getPrimarySvgaInfo and getSecondarySvgaInfo.
     */
    private val coinSvga = SvgaInfo().apply {
        assetUrl = "svga/chest_normal.svga"
        cleanAfterStop = false
        clearsAfterDetached = false
    }
    private val chestHandSvga = SvgaInfo().apply {
        assetUrl = "svga/chest_receive.svga"
        clearsAfterDetached = false
    }
    private val chestSvga = SvgaInfo().apply {
        assetUrl = "svga/sv_hand.svga"
        clearsAfterDetached = false
    }
    private val giftSvga = SvgaInfo().apply {
        assetUrl = "svga/title_chest.svga"
        cleanAfterStop = false
        clearsAfterDetached = false
    }

    /**
     * The chest click sets chestReceivable before requesting the pop data, because the treasurePop
     * observer shows a "receive_now" dialog only when that flag is set.
     */
    val bottomBinding: ClickBinding = ClickBindingFactory.create {
        chestReceivable = true
        appSession.requestTreasurePop().withViewState(this)
    }

    /**
     * Lazy, so the view model is fetched on first use rather than during construction.
     */
    val appSession: HomeViewModel by lazy {
        getFragmentViewModel(HomeViewModel::class.java)
    }

    /**
     * Returns stateViewModel, which is declared further down; lazy delays the read until the
     * fragment is attached.
     */
    val mainTabViewModel: MainTabViewModel by lazy {
        stateViewModel
    }

    /**
     * These lookups resolve against the fragment's view and can only be read while it exists.
     */
    private val homeAllOfferList: View by bindView(R.id.home_all_offer_lv)
    private val balanceValueView: TextView? by bindView(R.id.tv_balance_value)
    private val balanceChangeView: TextView by bindView(R.id.tv_balance_value_change)
    private val coinView: TextView? by bindView(R.id.tv_coin)
    private val diamondView: TextView? by bindView(R.id.tv_diamond)
    private val ballView: ImageView? by bindView(R.id.iv_ball)
    private val contentViewDelegate: View by bindView(R.id.ll_top)

    /**
     * The "recommend" and "surprise" strings go to the adapters as their source tags; the swipe
     * handler clears recommendAdapter and recommendAdapter2 before a reload.
     */
    val recommendAdapter by lazy { HomeTaskOfferAdapter(this, "recommend") }

    val recommendAdapter2 by lazy { HomeTaskOfferAdapter2(this, "recommend") }

    private val recommendOffers by lazy { ArrayList<Offer>() }

    private val surpriseAdapter by lazy { HomeTaskOfferAdapter(this, "surprise") }

    private val surpriseAdapter2 by lazy { HomeTaskOfferAdapter2(this, "surprise") }

    private val chestListAdapter by lazy { HomeTaskOfferAdapter(this, "chestlistbox") }

    private val chestOffers by lazy { ArrayList<Offer>() }

    /**
     * Built on its first read, which needs an attached fragment for layoutInflater; after that the
     * same header view is returned by chestView() and contentView for this instance.
     */
    private val headerView: View by lazy {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_home_reward, null, false)
        Log.d("dev", "========homepageFrag==header===========")
        // reports the banner shown on each page change, tagged with its placement
        val pageCallback = { banners: List<BannerData>?, place: String ->
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A position past the end, or no list at all, tracks nothing.
                    val banner = banners?.getOrNull(position) ?: return
                    TaskEventTracker.trackBannerShow(banner.id, banner.jumpUrl, place)
                }
            }
        }
        // This cast requires that layout_home_reward binds to a HomeRewardBinding; any other
        // binding type throws ClassCastException.
        val header = binding as HomeRewardBinding
        // Each carousel has the same banner_view id but sits in its own included layout, so the
        // lookup is scoped to layoutOne or layoutTwo.
        topBanner = header.layoutOne.findViewById(R.id.banner_view)
        topBanner?.apply {
            // Uses the fragment's lifecycle, not the view lifecycle, for the carousel's autoplay.
            setLifecycleRegistry(lifecycle)
            setAdapter(BannerAdapter2().apply { itemClickListener = BannerClickHandler(this@HomeFragment) })
            // The callback looks banners up in the list value read here, at the moment the header
            // is built.
            registerOnPageChangeCallback(pageCallback(appSession.bannerListLiveData.value, "banner"))
            setIndicatorStyle(4)
            setIndicatorSliderColor(
                resColor(R.color.indicator_not_select),
                resColor(R.color.indicator_select)
            )
            setIndicatorSliderWidth(dp(3), dp(4))
            // Autoplay turns a page every 3000 ms with an 800 ms scroll.
            setInterval(3000)
            setPageMargin(dp(8))
            setScrollDuration(800)
            setRevealWidth(dp(12), dp(12))
            setPageStyle(8)
            create()
        }

        // The second carousel is set up exactly like the first except for its list and its
        // tracking placement, "double_banner".
        bottomBanner = header.layoutTwo.findViewById(R.id.banner_view)
        bottomBanner?.apply {
            setLifecycleRegistry(lifecycle)
            setAdapter(BannerAdapter2().apply { itemClickListener = BannerClickHandler(this@HomeFragment) })
            registerOnPageChangeCallback(pageCallback(appSession.bannerListSecondLiveData.value, "double_banner"))
            setIndicatorStyle(4)
            setIndicatorSliderColor(
                resColor(R.color.indicator_not_select),
                resColor(R.color.indicator_select)
            )
            setIndicatorSliderWidth(dp(3), dp(4))
            setInterval(3000)
            setPageMargin(dp(8))
            setScrollDuration(800)
            setRevealWidth(dp(12), dp(12))
            setPageStyle(8)
            create()
        }
        // Variable ids 5 and 6 are the same pair getDataBindingConfig binds for the page layout,
        // so both layouts see this fragment and appSession.
        binding.setVariable(5, this)
        binding.setVariable(6, appSession)
        // The pending-reward list follows appSession's LiveData while the fragment lives.
        binding.lifecycleOwner = this
        // The withdraw ticker (in-progress tasks shown, ongoingtask_show) opens the ongoing tasks.
        lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(header.textSwitcher, ongoingClick)
        // The chest asks for its popup; the new-comer label claims the daily reward.
        lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(header.root.findViewById(R.id.rl_chest), bottomBinding)
        lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(header.textTag, dailyRewardClick)
        // The lazy value is the header's root view.
        header.root
    }

    /**
     * Its lambda only runs onRefreshTick, the same step countdownHandler runs for message 1.
     */
    private val refreshHandler = WeakRef(this) {
        onRefreshTick()
    }

    // loads the next page of offers when the list reaches its end
    val loadMoreBinder: OnLoadMoreBinding =
        ClickBindingFactory.ListEvent.onLoadMore { view: ScrollableView, page: LoadMore.LoadMoreState ->
            TaskEventTracker.trackEmLoadingAsk()
            // The page state is passed to the view model request; bindSwipe gets true here and
            // false from loadHomeData.
            onLoaded(bindSwipe(requestOffers(page), this, view, true)) { }
        }

    // pull to refresh: drops the loaded offers and reloads from the start
    val taskListBinder: OnSwipeBinding =
        ClickBindingFactory.ListEvent.onSwipe { view: ScrollableView ->
            appSession.showMoreState.value = false
            // Rows are cleared before the reload so old offers do not stay above the fresh first
            // page.
            recommendAdapter.dataList.clear()
            recommendAdapter2.dataList.clear()
            view.resetState()
            loadHomeData(view)
        }

    private var currentChannel: String? = ""

    /**
     * Wired to the ll_diamond view in initObserver.
     */
    private val diamondRulesClick: ClickBinding = ClickBindingFactory.create {
        TaskEventTracker.trackDiamondsRulesClick()
        DiamondRulesDialog().show(parentFragmentManager, "DiamondRulesDialog")
    }

    /**
     * Check-in card button. Offline shows a toast; status -1 reloads the check-in list; status 0
     * checks in if RequestGuard allows a request; any other status only tracks the ask event.
     */
    private val checkInClick: ClickBinding = ClickBindingFactory.create {
        if (!NetworkUtils.isAvailable()) {
            ToastUtil.show(R.string.no_net_toast_tips)
        } else {
            TaskEventTracker.trackCheckinAsk()
            val bean = appSession.dailyCheckLiveData.value
            if (bean?.status == -1) {
                appSession.requestDailyCheckList()
            } else if (bean?.status == 0) {
                if (RequestGuard.canRequest()) {
                    appSession.requestCheckIn()
                }
                TaskEventTracker.trackCheckinClick()
            }
        }
    }

    /**
     * Click on the floating ball. The click is tracked before the network check, so offline clicks
     * are tracked too; online, a JumpFunBean is built from bannerLiveData, with the ball's title
     * as its id, and the Fun Earn page is opened.
     */
    private val bannerClick: ClickBinding = ClickBindingFactory.create {
        val value = appSession.bannerLiveData.value
        val id = value?.id ?: ""
        val value1 = appSession.bannerLiveData.value
        val jumpType = value1?.jumpType?.toString() ?: ""
        TaskEventTracker.trackBannerClick(id, jumpType, "home")
        if (!NetworkUtils.isAvailable()) {
            ToastUtil.show(R.string.no_net_toast_tips)
        } else {
            val bean = JumpFunBean().apply {
                url = appSession.bannerLiveData.value?.jumpUrl
                type = null
                this.id = appSession.bannerLiveData.value?.title
                placement = ""
                title = appSession.bannerLiveData.value?.title
                canGet = 0
                coinTimerDurationSec = 0
                referTasks = null
            }
            context?.let { ctx ->
                OfferNavigator.openFunEarnPage(ctx, bean, appState.timerData)
            }
        }
    }

    /**
     * New-comer label. Only status 0 counts; the receive request also needs the network and
     * RequestGuard's permission.
     */
    private val dailyRewardClick: ClickBinding = ClickBindingFactory.create {
        val value = appSession.dailyCheckLiveData.value
        if (value != null && value.status == 0) {
            TaskEventTracker.trackNewTaskClick()
            if (!NetworkUtils.isAvailable()) {
                ToastUtil.show(R.string.no_net_toast_tips)
            } else if (RequestGuard.canRequest()) {
                TaskEventTracker.trackNewTaskReceive()
                appSession.requestFirstTask().withViewState(this)
            }
        }
    }

    /**
     * The activity starts OngoingActivity with request code 20000, so Android delivers that result
     * to the activity, not to this fragment's onActivityResult.
     */
    private val ongoingClick: ClickBinding = ClickBindingFactory.create {
        val intent = Intent(context, OngoingActivity::class.java)
        val inviteCoin = mainTabViewModel.inviteInfo.value?.withdrawInfo?.gotit ?: ""
        intent.putExtra("invite_coin", inviteCoin)
        activity?.startActivityForResult(intent, 20000)
        TaskEventTracker.trackOngoingClickClick()
    }

    /**
     * Stores the tapped pending reward and plays its receive animation; the claim happens after
     * the animation in playReceiveSvga.
     */
    val pendingRewardItemClick: BindingListener =
        ClickBindingFactory.ItemClick.onItemClick { _: View?, position: Int ->
            if (!NetworkUtils.isAvailable()) {
                ToastUtil.show(R.string.no_net_toast_tips)
            } else if (!appSession.pendingRewardLiveData.value.isNullOrEmpty()) {
                val value = appSession.pendingRewardLiveData.value
                pendingReward = value?.get(position)
                playReceiveSvga()
            }
        }

    /**
     * Entrance grid click. jumpType picks the route: 1 opens the URL in another app, 0 opens Fun
     * Earn, 2 with an offerId opens the offer detail, 3 asks TapjoyManager for its placement, 6
     * calls BriroRelManager. Other values only track the click.
     */
    val homeListener: BindingListener =
        ClickBindingFactory.ItemClick.onItemClick { _: View?, position: Int ->
            val value = appSession.entranceLiveData.value
            val entrance = value?.entranceList?.get(position)
            if (value != null && entrance != null) {
                TaskEventTracker.trackFlexEntranceClick(entrance.id, entrance.title, entrance.type.toString())
                if (entrance.jumpType == 1) {
                    // Android throws when no app can handle the VIEW intent; the empty catch then
                    // leaves the click without effect.
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(entrance.targetUrl)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else if (entrance.jumpType == 0) {
                    context?.let { ctx ->
                        val bean = JumpFunBean().apply {
                            url = entrance.targetUrl
                            type = entrance.type
                            id = entrance.id
                            placement = "flexenterance"
                            title = entrance.title
                            canGet = value.canGet
                            coinTimerDurationSec = value.coinTimerDurationSec
                            // The cast needs referTask to be an ArrayList or null; any other list
                            // type throws here.
                            referTasks = entrance.referTask as ArrayList?
                        }
                        OfferNavigator.openFunEarnPage(ctx, bean, appState.timerData)
                    }
                } else if (entrance.jumpType == 2 && entrance.offerId != null) {
                    // The dialog gets an empty bean and finds its offer through tag.
                    OfferDetailDialog(
                        LiveResult(HomeTaskOfferBean()),
                        appSession.entranceLiveData.value,
                        tag = entrance.offerId
                    ).show(parentFragmentManager, "NewOfferDetailDialog")
                } else if (entrance.jumpType == 3) {
                    TapjoyManager.showPlacementIfReady()
                } else if (entrance.jumpType == 6) {
                    BriroRelManager.showBriroRel()
                }
            }
        }

    private var coinChecked = false

    /**
     * Message 0 runs the per-second offer countdown; any other message runs the refresh tick.
     */
    private val countdownHandler: WeakHandler<HomeFragment> = WeakHandler(this) { if (it.what == 0) onCountdownTick() else onRefreshTick() }

    /**
     * Runs svgaAnimCoroutine on the main thread inside a callbackFlow; "path" receives the reward
     * amount and "tag" the asset path, as playReceiveSvga passes them.
     */
    private fun createBoolFlow(path: String?, tag: String): Flow<Boolean> {

        return callbackFlow { svgaAnimCoroutine(path, this@HomeFragment, tag) }
            .flowOn(Dispatchers.Main)
    }

    /**
     * Installs the rewarded-video listener on IronSource; IronSource holds one such listener, so
     * this replaces any earlier one. Only the rewarded callback does more than log.
     */
    private fun setupRewardedVideo() {
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdOpened() {
                LogUtil.log("initIronSource","onRewardedVideoAdOpened")
            }

            override fun onRewardedVideoAdClosed() {
                LogUtil.log("initIronSource","onRewardedVideoAdClosed")
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                LogUtil.log("initIronSource","onRewardedVideoAvailabilityChanged: " + available)
            }

            override fun onRewardedVideoAdStarted() {
                LogUtil.log("initIronSource","onRewardedVideoAdStarted")
            }

            override fun onRewardedVideoAdEnded() {
                LogUtil.log("initIronSource","onRewardedVideoAdEnded")
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                // pendingUrl is the offer's coins string stored by onOfferClick for clickType 5;
                // it is reported with the current time in milliseconds.
                pendingUrl?.apply {
                    appSession.reportTaskEvent(this, System.currentTimeMillis().toString())
                }
                LogUtil.log("initIronSource","onRewardedVideoAdRewarded")
            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                LogUtil.log("initIronSource","onRewardedVideoAdShowFailed: " + error)
            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {
                LogUtil.log("initIronSource","onRewardedVideoAdClicked")
            }
        })
    }

    /**
     * One 5-second tick of the refresh loop, which reschedules itself through message 1.
     */
    private fun scheduleRefresh() {
        countdownHandler.removeMessages(1)
        // Pending rewards are requested only on the first tick after onResume or after a claim,
        // because isFirstLoad is cleared right away.
        if (isFirstLoad) {
            appSession.requestPendingRewards()
            isFirstLoad = false
        }
        // removeMessages(1) above keeps a single chain, so calling this again does not start a
        // second loop.
        countdownHandler.sendEmptyMessageDelayed(1, 5000)
    }

    //邀请好友成功的Dialog
    private fun showInviteSuccessDialog() {
        // The coin amount is the share-app task's coin from stateViewModel.dailyCheck, and the
        // code is the one the dailyCheckList observer stored.
        InviteSuccessDialog((stateViewModel.dailyCheck.value?.coin ?: ""), (InviteFragment.lastInviteCode ?: ""))
            .setListener {confirm->
            }
            .show((context as MainActivity).supportFragmentManager, "InviteSuccessDialog")
    }
    /**
     * Any failure, such as a context that is not a MainActivity, is printed and no dialog appears.
     */
    private fun showReceiveInviteDialog() {
        try {
            ReceiveInviteDialog(stateViewModel.inviteInfo.value?.inviteCode ?: "")
                .setListener(object : ResultCallback {
                    override fun onResult(confirm: Boolean) {
                        context?.apply {
                            // Set before sharing so InviteFragment knows a share is in progress.
                            InviteFragment.isRewardPending = true
                            ShareHelper.shareText(this, stateViewModel.inviteInfo.value?.canInvitedUrl)
                        }
                    }
                })
                .show((getContext() as MainActivity).supportFragmentManager, "ReceiveInviteDialog")
        }catch ( e:Exception){
            e.printStackTrace()
        }
    }

       /**
        * Runs the device checks in queue order: package name, hook, simulator, debug, then
        * MarkSafeTask last.
        */
       private fun runSafetyCheck() {
        SafeCheck.enabled = true
        val queue = SafeCheckQueue()
        queue.enqueue(PackageNameMatchCheck())
        queue.enqueue(HookCheckTask())
        queue.enqueue(SimulatorCheckTask())
        queue.enqueue(DebugCheckTask())
        queue.enqueue(MarkSafeTask())
        SafeCheck.startSafeCheck(queue, object : SafeCheckProgressListener {
            override fun onStart() {
                DualAppDetector.logDebug("check start")
            }
            override fun onProgress(task: SafeCheckAction, result: SafeCheckResult) {
                DualAppDetector.logDebug("$result isCheckPass is ${result.isPassed}")
                // Each task's result is handed to ErrorDialogAction on the main thread.
                runOnMainThread(ErrorDialogAction(result, this@HomeFragment))
            }
            override fun onComplete() {
                // Completion posts ResetStateAction to the main thread.
                runOnMainThread(ResetStateAction(this@HomeFragment))
                DualAppDetector.logDebug("check finish")
            }
        })
    }

    /**
     * Returns the pop task at the index equal to how often the encourage popup has been shown;
     * after one show that is popTask[1]. Null when needShowEncourageDialog says no.
     */
    private fun getCurrentPopTask(): UserData.PopTask? {
        LogUtil.log("mlq","=======getEncourgeData FrequencyTimes${AppPrefs.encourageFrequencyTimes}")
        if (needShowEncourageDialog()){
            val pops =
                viewState.userData.value?.popupConf?.popTask?.get(
                    AppPrefs.encourageFrequencyTimes
                )
            return pops
        }
        return null
    }

    /**
     * Failures getting the FirebaseMessaging instance are printed; token results go to
     * onFcmTokenComplete.
     */
    private fun subscribeFcmToken() {
        try {
            FirebaseMessaging.getInstance()
                .token.addOnCompleteListener { task ->
                    onFcmTokenComplete(task)
                }
        }catch (e:Exception){
           e.printStackTrace()
        }
    }

    /**
     * A failed task is logged and dropped.
     */
    private fun onFcmTokenComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.d("mlq", "Fetching FCM registration token failed", task.exception)
            return
        }
        val fcmToken = task.result
        fcmToken?.apply {
            val saveToken=AppPrefs.fcmToken
            // Uploads only when the token differs from the one AppPrefs.fcmToken holds, so an
            // unchanged token causes no request.
            if (saveToken!=this){
                AppPrefs.setUnFcmToken(this)
                appSession.requestUploadAppBean(this)
            }
        }
    }

    /**
     * Fires the header's requests: offers, pending rewards, check-in list, entrances, withdraw
     * data, app upload, treasure and treasure popup.
     */
    private fun getTitleView() {
        appSession.requestTaskOffer()
        appSession.requestPendingRewards()
        // The check-in list is asked for at most once per instance, and only for a logged-in uid
        // when RequestGuard allows.
        if(!AppPrefs.uid.isNullOrEmpty() && !coinChecked && RequestGuard.canRequest()) {
            coinChecked = true
            appSession.requestDailyCheckList()
        }

        appSession.requestEntrance()

        // COCO, CHALO and BERRY builds pass 1, the rest 0.
        appSession.requestWithdraw(if (AdUnitConfig.getFlavor() == Flavor.COCO || AdUnitConfig.getFlavor() == Flavor.CHALO || AdUnitConfig.getFlavor() == Flavor.BERRY)1 else 0)

        // The upload check and the chest-hand update run off the main thread; showChestHand posts
        // its view change back to the main thread.
        runOnSubThread {
            if (!AppPrefs.needUploadApp &&"false" != "true") {
                appSession.requestUploadDefault()
            }
            showChestHand()
        }

        // The treasure data and its popup are requested last.
        appSession.requestTreasure()
        appSession.requestTreasurePop()
    }

    /**
     * Returns true once per day: an empty stored date or one before today is replaced by today.
     */
    private fun checkAndResetCoinDate():Boolean {
        if(AppPrefs.richTime.isNullOrEmpty()){
            AppPrefs.setRichTime(DateTimeUtils.today())
            return true
        }else{
            // A plain string comparison, so it needs DateTimeUtils.today() to produce text that
            // sorts in date order.
            if(AppPrefs.richTime<DateTimeUtils.today()){
                AppPrefs.setRichTime(DateTimeUtils.today())
                return true
            }
        }
         return false
    }

    /**
     * Same once-per-day rule for the daily offer popup, kept in AppPrefs.dailyOfferTime;
     * isTaskDialogAllowed relies on it.
     */
    private fun checkAndResetBonusDate():Boolean{
        if(AppPrefs.dailyOfferTime.isNullOrEmpty()){
            AppPrefs.setDailyOfferTime(DateTimeUtils.today())
            return true
        }else{
            if(AppPrefs.dailyOfferTime<DateTimeUtils.today()){
                AppPrefs.setDailyOfferTime(DateTimeUtils.today())
                return true
            }
        }
        return false
    }

    // Checks app usage for in-progress install and retention goals, reports the result
    // and requests the goal reward once a goal is complete.
    private fun processTaskOffers(list: List<HomeTaskOfferBean>):List<HomeTaskOfferBean>{
        // The list is returned unchanged; the loop only tracks usage and sends goal requests.
        for (i in list) {
            // Platform offers with jumpType 0 open Fun Earn and are not checked.
            if (i.offer?.taskType == "platform" && i.offer?.jumpType == 0) continue
            if (i.offer?.status == "inprogress"){
                // Install goals look only at the first goal and skip it when its status is already
                // "1".
                if (i.offer?.goalContent?.get(0)?.goal == "plat_nm_install" && i.offer?.goalContent?.get(0)?.status != "1") {
                    // A missing or zero retentionDuration skips the usage query.
                    if ((i.offer?.goalContent?.get(0)?.retentionDuration?:0) >0) {
                        // Asks UsageAccessUtils whether the offer's package was used for the
                        // goal's retention duration.
                        usageTime = UsageAccessUtils.queryAppUsage(context, i.offer?.bundle, i.offer?.goalContent?.get(0)?.retentionDuration?.toLong())
                        if (usageTime?.completeTask==true){
                            TaskEventTracker.trackTaskUsageState(
                                i.offer!!.offerId,
                                i.offer!!.incentGoal,
                                i.offer!!.goalContent!![0]!!.goal,
                                i.offer!!.category,
                                i.offer!!.fromCha,
                                "empage",
                                "done",usageTime?.usageTime
                            )
                            // The elvis continues only guard the types; both values were already
                            // dereferenced by the tracking call above.
                            val offer = i.offer ?: continue
                            val goalBean = offer.goalContent?.get(0) ?: continue
                            // Requests the install reward through bindOfferRequest, with
                            // MarkRewardPopupShown handed in as its callback.
                            bindOfferRequest(offer.offerId, "plat_nm_install", goalBean.value, MarkRewardPopupShown(offer))
                        }else{
                            TaskEventTracker.trackTaskUsageState(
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
                } else if (findInProgressGoalIndex(i.offer) !=  null){
                        // Retention goals use the first goal whose status is "0";
                        // findInProgressGoalIndex gives the same index each time here because the
                        // offer does not change.
                        if (i.offer?.goalContent?.get(findInProgressGoalIndex(i.offer)!!)?.goal == "plat_nm_retention"){
                            // As with install goals, a zero or missing duration skips the query.
                            if((i.offer?.goalContent?.get(findInProgressGoalIndex(i.offer)!!)?.retentionDuration?:0) >0) {
                                usageTime = UsageAccessUtils.queryAppUsage(context, i.offer?.bundle, i.offer?.goalContent?.get(findInProgressGoalIndex(i.offer)!!)?.retentionDuration?.toLong())
                                if (usageTime?.completeTask==true){
                                    TaskEventTracker.trackTaskUsageState(
                                        i.offer!!.offerId,
                                        i.offer!!.incentGoal,
                                        i.offer!!.goalContent!![findInProgressGoalIndex(i.offer)!!]?.goal,
                                        i.offer!!.category,
                                        i.offer!!.fromCha,
                                        "empage",
                                        "done",usageTime?.usageTime
                                    )
                                    val offer = i.offer ?: continue
                                    val goal = findInProgressGoalIndex(offer)
                                    val goalBean = offer.goalContent?.get(goal!!) ?: continue
                                    // retentionMinTime is in seconds and is compared with the
                                    // current time in seconds; a zero value or a time still ahead
                                    // sends no request.
                                    if (goalBean.retentionMinTime!=0L && goalBean.retentionMinTime<System.currentTimeMillis()/1000){
                                        bindOfferRequest(offer.offerId, "plat_nm_retention", goalBean.value, MarkGoalCompleted(goalBean, goal, offer))
                                    }
                                }else{
                                    TaskEventTracker.trackTaskUsageState(
                                        i.offer!!.offerId,
                                        i.offer!!.incentGoal,
                                        i.offer!!.goalContent!![findInProgressGoalIndex(i.offer)!!]?.goal,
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
        // The same list object goes back to the caller.
        return list
    }

    /**
     * Loads the first offer page; true binds the result to the recycler view's list state, false
     * to this fragment's view state.
     */
    private fun loadOffers(useListState: Boolean) {
        TaskEventTracker.trackEmLoadingAsk()
        if (useListState){
            createTaskBinder(null).withListState(this, recyclerView).withTime { }
        }else{
            createTaskBinder(null).withViewState(this).withTime { }
        }
    }

    private var dailyOfferDialog: DailyOfferDialog? = null

    var isPopupShown: Boolean = false

    private var bannerLoaded: Boolean = false

    var amountSet: Boolean = false

    // Whether the device token is fetched without the initial delay
    private var tokenImmediate: Boolean = false

    /**
     * Filled by fetchDeviceToken and sent with requestTaskAction when a reward is claimed; cleared
     * whenever a new fetch starts.
     */
    private var securityToken: String = ""

    private var pendingAction: String = ""

    /**
     * Separate request object for showGuideTaskDialog, which writes into homeOffersLive.
     */
    private val offerRequest = TaskRequest()

    private var homeOffersLive: LiveResult<List<HomeTaskOfferBean>> = LiveResult()

    /**
     * Starts true; setListVisible(false) runs when the daily offer popup is shown, and only then
     * may onResume park the encourage popup.
     */
    var isFirstLoad2 = true

    // View lookups backing the view properties below
    private val recyclerViewDelegate: ReadOnlyProperty<HomeFragment, SRecycleView>

    /**
     * recyclerViewDelegate is assigned in the init block at the end of the class, so nothing may
     * read this during construction.
     */
    private val recyclerView: SRecycleView
        get() {
            return recyclerViewDelegate.getValue(this, HomeFragment::recyclerView)
        }

    /**
     * Shows new balances 800 ms later on the main thread and animates only what went up.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUserCoins(userData: UserData) {
        runOnMainThread(800, TimeUnit.MILLISECONDS) {
            // The fragment may have been removed during the delay.
            if (!isAdded) return@runOnMainThread
            coinView?.text = userData.coin
            balanceValueView?.text = userData.realAmount
            coinTextView?.text = userData.coin
            diamondView?.text = userData.diamond

            // Both coin strings are parsed as Long; coinValue holds the previous shown value.
            val newCoin = userData.coin.toLong()
            val oldCoin = coinValue.toLong()
            // Only an increase is animated. For example, coinValue "120" and new coin "150" calls
            // refreshBalance("30"). A decrease only shows through the plain text set above.
            if (newCoin > oldCoin) {
                showRewardUp(
                    (userData.coin.toLong() - coinValue.toLong()).toString()
                )

                // 监听金币变化并启动动画
                coinTextView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "IntType",
                        view = view,
                        textEnd = userData.coin,
                        b = false,
                        time = 1000,
                        text = coinValue
                    )
                }
                coinView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "IntType",
                        view = view,
                        textEnd = userData.coin,
                        b = false,
                        time = 1000,
                        text = coinValue
                    )
                }
            }
            // 钻石
            val newDiamond = userData.diamond.toLongOrNull() ?: 0L
            // Diamond strings that do not parse count as 0, so a first real value always counts as
            // an increase.
            val oldDiamond = diamondValue.toLongOrNull() ?: 0L

            // For example 5 diamonds shown and 8 received calls showRewardUp("3", "diamond") and
            // counts the label up from "5" to "8".
            if (newDiamond > oldDiamond) {
                showRewardUp(
                    (newDiamond - oldDiamond).toString(),
                    "diamond"
                )
                // 启动动画
                diamondView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "IntType",
                        view = view,
                        textEnd = userData.diamond,
                        b = false,
                        time = 1000,
                        text = diamondValue
                    )
                }
            }

            // 现金
            val newAmount = formatRounded(userData.realAmount).toFloatOrNull() ?: 0f
            // Cash is compared after formatRounded, so changes smaller than its rounding are not
            // animated.
            val oldAmount = formatRounded(cashValue).toFloatOrNull() ?: 0f

            // Cash gets the counting animation only; there is no floating label for it.
            if (newAmount > oldAmount) {
                // 启动动画
                balanceValueView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "FloatType",
                        view = view,
                        textEnd = formatRounded(userData.realAmount),
                        b = false,
                        time = 1000,
                        text = formatRounded(cashValue)
                    )
                }
            }

            // Stored last, so the next update diffs against what this one showed.
            coinValue = userData.coin
            cashValue = userData.realAmount
            diamondValue = userData.diamond
        }
    }

    // Index of the first unfinished goal of an offer that is in progress
    private fun findInProgressGoalIndex(offer: Offer?): Int? {
        // Returns null for an offer that is not "inprogress" even if it has open goals, and also
        // for null offers or goal lists.
        offer?.goalContent?.forEachIndexed { index, content ->
            if (offer.status == "inprogress" && content.status == "0") {
                return index
            }
        }
        return null
    }

    /**
     * Plays the coin and diamond receive animations, then acts on pendingReward.
     */
    private fun playReceiveSvga() {
        if (context != null) {
            // combine waits until both flows have emitted once before running the block.
            combine(
                createBoolFlow(pendingReward?.coin, "svga/receive_coin.svga"),
                createBoolFlow(pendingReward?.diamond, "svga/receive_diamond.svga")
            ) { _, _ ->
                if (pendingReward?.finished == 1) {
                    if (isGuideShown()) {
                        val manager = parentFragmentManager
                        TaskEventTracker.trackTaskPopupShow(pendingReward?.offerId ?: "", "guide_offer")
                        showGuideSucInviteDialog(manager)
                    }
                    Unit
                } else {
                    pendingReward?.offerId?.let { claimOffer(it) }
                }
            }.launchIn(stateViewModel.viewModelScope)
        }
    }

    // Counts down the activity timers of the listed offers once per second
    private fun refreshCountdowns() {
        // Each call drops any pending message 0, so the several messages queued below collapse
        // into one tick per second.
        countdownHandler.removeMessages(0)
        appSession.taskOfferLiveData.value?.forEachIndexed { index, bean ->
            val offer = bean.offer
            // Only offers with time left and an activityType other than "mul_time" count down.
            if (offer != null && offer.activityRemainSec > 0L && offer.activityType != "mul_time") {
                offer.activityRemainSec = offer.activityRemainSec - 1L
                // Payload 0 asks the adapters for a partial rebind of that row.
                tasklistAdapter.notifyItemChanged(index, 0)
                taskAdapter.notifyItemChanged(index, 0)
                // Queued once per running offer; the next call's removeMessages cancels the
                // duplicates, and the tick stops when no offer has time left.
                countdownHandler.sendEmptyMessageDelayed(0, 1000L)
            }
        }
        // The display list shown by recommendAdapter counts down the same way.
        appSession.homeTaskDisplayList.value?.forEachIndexed { index, bean ->
            val offer = bean.offer
            if (offer != null && offer.activityRemainSec > 0L && offer.activityType != "mul_time") {
                offer.activityRemainSec = offer.activityRemainSec - 1L
                recommendAdapter.notifyItemChanged(index, 0)
                countdownHandler.sendEmptyMessageDelayed(0, 1000L)
            }
        }
    }

    /**
     * Fetches the SecurityDevice token on a background thread, right away or after one second.
     */
    private fun fetchDeviceToken(immediate: Boolean) {
        // Cleared first, so a claim made before the new token arrives sends an empty token.
        securityToken = ""
        tokenImmediate = immediate
        runOnSubThread(if (immediate) 0L else 1L, TimeUnit.SECONDS, this) {
            val deviceToken = SecurityDevice.getInstance().deviceToken
            // Only a result with code 10000 is kept and uploaded.
            if (deviceToken != null && 10000 == deviceToken.code) {
                LogUtil.log("AliyunDevice", "token received")
                securityToken = deviceToken.token
                updateDeviceToken(deviceToken.token)
            }
        }
    }

    /**
     * A null state asks for the first page; load-more passes its page state.
     */
    private fun createTaskBinder(loadState: LoadMore.LoadMoreState?): DataBinder<List<HomeTaskOfferBean>> {
        return appSession.requestHomeTasks(loadState)
    }

    /**
     * After a claim, loads the offer and may show a RewardDialog for its next goal.
     */
    private fun showGuideTaskDialog(offerId: String) {
        // The result lands in homeOffersLive and is handled when the load state reaches SUCCESS.
        val dialogFlow = offerRequest.getHomeTaskOffers(offerId, "").bindLive(homeOffersLive)
        dialogFlow.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                // An empty result shows nothing.
                if (homeOffersLive.value?.isEmpty() == true) {
                    return@onStateChanged
                }
                val offer = homeOffersLive.value?.get(0)?.offer
                var completeTasks: Int = 0
                var completeRewards: Long = 0
                var allRewards: Long = 0
                var allDiamond: Long = 0
                var completeDiamond: Long = 0
                var currentCompletTask: Int = 0
                // completeTasks counts goals with status "1"; currentCompletTask is that count at
                // the goal whose name matches the claimed action.
                offer?.goalContent?.forEach { content ->
                    if (content.status == "1") {
                        completeTasks++
                        completeRewards += content.reward.toLongOrNull() ?: 0
                        completeDiamond += content.diamond.toLongOrNull() ?: 0
                        // Example: goals A and B done, C open, claimed action B: completeTasks is
                        // 2 and currentCompletTask is 2.
                        if (pendingReward?.action == content.goal) {
                            currentCompletTask = completeTasks
                        }
                    }
                    // Totals include every goal, done or not, so the dialog can show what is still
                    // to earn.
                    allRewards += content.reward.toLongOrNull() ?: 0
                    allDiamond += content.diamond.toLongOrNull() ?: 0
                }

                Log.d("mlq", "----completeTasks-----$completeTasks")
                Log.d("mlq", "----completeRewards-----$completeRewards")
                Log.d("mlq", "----currentCompletTask-----$currentCompletTask")
                Log.d("mlq", "----判断是否今天超过5次-----")
                // Today's date string is the preference key, so the count starts from 0 each day.
                val intervalTime = DateTimeUtils.today()
                val clickCount = PreferUtil.getInt(intervalTime, 0)
                // Stops once today's shows reach SessionState.retryCount.
                if (clickCount >= SessionState.INSTANCE.retryCount) {
                    return@onStateChanged
                }
                Log.d("mlq", "----判断当前段的下一段是否还没完成-----")
                // The next goal is read at index currentCompletTask, which relies on completed
                // goals coming before open ones.
                val integer = offer?.goalContent?.getOrNull(currentCompletTask)?.goalDetail?.needPopup
                Log.d("mlq", "----判断当前段的下一段是否还没完成-----$integer")
                // Passes only when no completed goal comes after the claimed one; with rewards
                // 100, 200, 300 and two done, the dialog shows "300" left.
                if (currentCompletTask == completeTasks) {
                    if (offer?.goalContent?.getOrNull(currentCompletTask)?.goalDetail?.needPopup == 1) {
                        PreferUtil.putInt(intervalTime, clickCount + 1)
                        TaskEventTracker.trackTaskPopupShow(offerId, "guide_offer")
                        // The last argument is true only when the claimed goal was the first
                        // completed one.
                        RewardDialog(
                            offerId,
                            pendingReward?.coin,
                            "${allRewards - completeRewards}",
                            pendingReward?.diamond,
                            "${allDiamond - completeDiamond}",
                            offer?.goalContent?.getOrNull(currentCompletTask)?.desc,
                            offer?.goalContent?.getOrNull(currentCompletTask)?.goalDetail?.buttonText,
                            currentCompletTask == 1
                        )
                            .setListener(object : RewardDialog.ActionListener {
                                override fun onAction() {
                                    claimOffer(offerId)
                                }
                            }).show(
                                parentFragmentManager,
                                "GuideTaskDialog"
                            )
                    }
                }
            }
        }.bind(viewLifecycleOwner)
    }

    /**
     * Shows the highest-priority parked popup, once the permission prompt is done and all three
     * loading flags are true.
     */
    fun showQueuedDialog() {
        // Nothing shows until the usage permission prompt has been answered.
        if (!AppPrefs.showPermissions) return
        // The userData observer sets loadingFlagB; loadingFlagA and loadingFlagC are set outside
        // this fragment.
        if (appSession.loadingFlagA.value == true && appSession.loadingFlagC.value == true && appSession.loadingFlagB.value == true) {
            LogUtil.log("mlq", "=========ShowQueueDialog")
            // A chest dialog that was already shown still blocks the fields after it until
            // bonusDialog is cleared.
            if (bonusDialog != null) {
                if (!chestReceiveShown) {
                    bonusDialog?.show(parentFragmentManager, "ChestReceiveDialog")
                    chestReceiveShown = true
                }
            } else if (taskDialog != null) {
                LogUtil.log("mlq", "=========ShowQueueDialog==dailyOfferDialog")
                if (!amountSet) {
                    taskDialog?.show(parentFragmentManager, "DailyOfferDialog")
                    // Showing the daily offer popup also calls setListVisible(false), which lets
                    // onResume park the encourage popup later.
                    amountSet = true;setListVisible(false)
                    val task=completedOffersLive.value?.offer
                    task?.apply {
                        TaskEventTracker.trackTaskPopupShow(offerId, "daily_offer")
                        TaskEventTracker.trackTaskShow(offerId,incentGoal,category,fromCha,taskType,"dailypopup")
                    }
                }
            } else if (encourageDialog != null) {
                if (!diamondSet) {
                    encourageDialog?.show(parentFragmentManager, "EncourgeDialog")
                    diamondSet = true
                    // The shown count and time feed needShowEncourageDialog's frequency and
                    // interval limits.
                    AppPrefs.setEncourageFrequencyTimes(AppPrefs.encourageFrequencyTimes + 1)
                    AppPrefs.setEncourageLastTime(System.currentTimeMillis())
                }
            } else if (rewardDialog != null) {
                if (!chestOfferShown) {
                    rewardDialog?.show(parentFragmentManager, "ChestOfferDialog")
                    chestOfferShown = true
                }
            }
        }

    }

    /**
     * Sends a goal request through requestService; the callback goes to LoadStateCallback, and the
     * binding follows the view lifecycle.
     */
    private fun bindOfferRequest(userId:String,offers:String,tag:String,onError:()->Unit):DataBinder<String> {
        val offerFlow = appSession.requestService.submitWithPayload(userId,offers,tag)
        // DataBinder.load gets no initial state.
        val loading = DataBinder.load(offerFlow,null,LoadStateCallback(onError))  // 加载网络源
        // Bound to viewLifecycleOwner, so it needs the view to exist when called.
        return DataBinder.bind(loading,viewLifecycleOwner,null) // 实现数据自动绑定
    }
    // resetStartDateIfInvalid 开始日期无效，重置今日
    private fun resetStartDateIfInvalid(): Boolean {
        // Returns true once per day, storing today in AppPrefs.receiveTime; isTipShown depends on
        // this.
        val receiveTime = AppPrefs.receiveTime
        if (receiveTime.isNullOrEmpty()) {
            AppPrefs.setReceiveTime(DateTimeUtils.today())
            return true
        }
        val oldDate = AppPrefs.receiveTime ?: ""
        val newDate = DateTimeUtils.today()
        // String comparison; same date-order requirement as checkAndResetCoinDate.
        if (oldDate < newDate) {
            AppPrefs.setReceiveTime(newDate)
            return true
        }
        return false
    }
    /**
     * Once-per-day rule for AppPrefs.dailyShowOfferComp, same as the other date checks.
     */
    private fun resetLastDateIfInvalid(): Boolean {
        val dailyShowOfferComp = AppPrefs.dailyShowOfferComp
        if (dailyShowOfferComp.isNullOrEmpty()) {
            AppPrefs.setDailyShowOfferComp(DateTimeUtils.today())
            return true
        }
        val oldDate = AppPrefs.dailyShowOfferComp ?: ""
        val newDate = DateTimeUtils.today()
        if (oldDate < newDate) {
            AppPrefs.setDailyShowOfferComp(newDate)
            return true
        }
        return false
    }
    /**
     * True when all hold: times shown is below popupConf.frequency, more than interval seconds
     * passed since the last show, and popTask has more entries than times shown.
     */
    private fun needShowEncourageDialog(): Boolean {
        return try {
            LogUtil.log("mlq","=======needShowEncourgeDialog" + AppPrefs.encourageFrequencyTimes)
            LogUtil.log("mlq","=======needShowEncourgeDialog interval" + (System.currentTimeMillis() -
                    AppPrefs.encourageLastTime))
            // A missing frequency becomes -1, so the first test fails; a missing interval throws
            // at !! and the catch returns false. Example: frequency 3, shown once, interval 600,
            // last show 700 s ago, three pop tasks: true.
            AppPrefs.encourageFrequencyTimes < (viewState.userData.value?.popupConf?.frequency
                ?: -1) && System.currentTimeMillis() - AppPrefs.encourageLastTime > viewState.userData.value?.popupConf?.interval!! * 1000 && viewState.userData.value?.popupConf?.popTask?.size != null
                && viewState.userData.value?.popupConf?.popTask?.size!! > AppPrefs.encourageFrequencyTimes
        } catch (e: Exception) {
            false
        }
    }

    // ———————————————————————————————————弹窗相关实现———————————————————————————————————————
    /**
     * login offer dialog
     */
    private fun showInviteSuccessDialog(task: HomeTaskOfferBean) {
        // Shows UnlockCoinsDialog with the bind reward, or "0" when user data is missing;
        // LoginOfferConfirmListener receives the clicked offer.
        UnlockCoinsDialog(viewState.userData.value?.platBindGpCoin
            ?: "0").setListener(LoginOfferConfirmListener(task, this))
            .show((context as MainActivity).supportFragmentManager, "InviteSuccessDialog")
    }

    /**
     * Floats "+amount" over the coin or diamond balance; empty or non-positive amounts show
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun showRewardUp(text: String, type: String = "coin") {
        // Any type other than "coin" or "diamond" does nothing.
        if (type == "coin") {
            if (text.isNotEmpty() && text.toLong() > 0) {
                // The label is looked up once and kept in balanceTextView; hideRewardView hides
                // that same view.
                if (balanceTextView == null) {
                    balanceTextView = contentViewDelegate.findViewById(R.id.coin_up_value)
                }
                balanceTextView?.run {
                    visibility = View.VISIBLE
                    setText("+$text")
                    startAnimation(createCoinAnimation(type))
                }
            }
        } else if (type == "diamond") {
            if (text.isNotEmpty() && text.toLong() > 0) {
                if (ballLabel == null) {
                    ballLabel = contentViewDelegate.findViewById(R.id.diamond_up_value)
                }
                ballLabel?.run {
                    visibility = View.VISIBLE
                    setText("+$text")
                    startAnimation(createCoinAnimation(type))
                }
            }
        }
    }

    /**
     * A fresh animation per call, so the coin and diamond labels each get their own listener with
     * their type.
     */
    private fun createCoinAnimation(type: String): Animation {
        return AnimationUtils.loadAnimation(
            AppGlobals.appContext,
            R.anim.set_up_coin
        ).apply {
            // HideIconAnimationListener receives the type so it knows which label this animation
            // belongs to.
            setAnimationListener(HideIconAnimationListener(type, this@HomeFragment))
        }
    }

    /**
     * Drops the first character, then removes commas and hyphens; "+1,234" becomes "1234", and an
     * empty string gives "0".
     */
    private fun stripFormatting(s: String): String {
        val format = ""
        return if (s.isNotEmpty()) {
            s.substring(1).replace(",", format).replace("-", format)
        } else {
            "0"
        }
    }

    // ———————————————————————————————————生命周期实现———————————————————————————————————————
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.log("mlq", "onActivityResult homepagement")
        super.onActivityResult(requestCode, resultCode, data)
        // The offer stored when the login popup was shown.
        val clickBean = dailyOfferLive.value
        // Request code 30000 with RESULT_OK replays that click with checkGpTip false, so the login
        // gate is not shown again.
        if (resultCode == RESULT_OK && requestCode == 30000 && clickedPosition != -1) {
            if (clickBean != null) {
                onOfferClick(clickedPosition, clickBean, null, false)
            }
        }
    }
    /**
     * Releases the header's countdown views and stops both handler messages so no tick touches the
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views held by OfferViewHolder.
        OfferViewHolder.INSTANCE.destroy()
        view?.findViewById<CountDownTimeView>(R.id.tv_curr_time)?.release()
        view?.findViewById<CountDownTimeView>(R.id.cd_new_comer)?.release()
        countdownHandler.removeMessages(0)
        countdownHandler.removeMessages(1)
    }

    /**
     * Clearing isFirstLoad keeps the refresh tick from requesting pending rewards while paused.
     */
    override fun onPause() {
        super.onPause()
        isFirstLoad = false
        hasLoaded = false
    }

    /**
     * Set by the chest click; only while true does a "receive_now" popup open the receive dialog.
     */
    var chestReceivable = false

    /**
     * taskAdapter and bannerAdapter are built on first use; bannerAdapter is an EntranceAdapter.
     */
    private val deferredState =
        lazy { HomeTaskOfferAdapter3(this, "recommend") }
    val taskAdapter by deferredState
    private val bannerAdapterLazy = lazy { EntranceAdapter() }
    val bannerAdapter by bannerAdapterLazy
    /**
     * Coins string of the rewarded-video offer clicked last, reported when the video pays out.
     */
    var pendingUrl: String? = null
    /**
     * Does nothing when bannerLiveData holds no banner.
     */
    val headerBinding: ClickBinding = ClickBindingFactory.create { appSession.bannerLiveData.value?.let { BannerClickHandler(this).invoke(it, false, 0) } }
    /**
     * Both this and topRightDumpBinder return the check-in click.
     */
    val footerBinding: ClickBinding get() = checkInClick

    /**
     * Starts the resume work: session refresh once, the pending invite popup, and the encourage
     * popup.
     */
    override fun onResume() {
        LogUtil.log("mlq", "======HomePageFrag=onResume")
        super.onResume()
        // Makes the next refresh tick request pending rewards.
        isFirstLoad = true
        // The session is refreshed on the first resume after the activity's view model is created.
        if (stateViewModel.isInit) {
            viewState.refreshSession()
            stateViewModel.isInit = false
        }
        // The invite success popup is shown only on this instance's first resume, and both
        // InviteFragment flags are cleared.
        if (InviteFragment.isLevelDialogPending && !firstResumeDone) {
            showInviteSuccessDialog()
            InviteFragment.isLevelDialogPending = false
            InviteFragment.isRewardPending = false
        }
        firstResumeDone = true
        // Needs the daily offer popup to have been shown, the encourage limits to pass and a pop
        // task to exist.
        if (!isFirstLoad2 && needShowEncourageDialog() && getCurrentPopTask() != null) {
            val dailyUrl = viewState.userData.value?.popupConf?.url ?: ""
            // The pop task is sent as JSON; without one, the JSON of an empty string is sent.
            val dataJson = JsonUtil.gson.toJson(getCurrentPopTask() ?: "")

            val listener = object : WebDialogFragment.OfferWallListener {
                override fun onDismiss() {
                    // Clearing encourageDialog lets showQueuedDialog move on to rewardDialog.
                    isPopupShown = false

                    // user closed dialog; clear reference
                    encourageDialog = null
                }

                override fun onOfferWallClick(position: Int) {
                    try {
                        // Prepare the offer data
                        val urlValue =
                            viewState.userData.value?.popupConf?.popTask?.get(AppPrefs.encourageFrequencyTimes - 1)?.taskList?.get(
                                position
                            )
                        if (urlValue != null) {
                            // The pop task shown is the one before the count its showing raised;
                            // its offer at this position is opened and tracked.
                            onOfferClick(-1, urlValue, null, false)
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

            // Parked, then shown by showQueuedDialog if no higher-priority dialog is set and the
            // loading flags are ready.
            encourageDialog = WebDialogFragment(dailyUrl, dataJson, listener)
            showQueuedDialog()
        }
    }

    /**
     * Click path for a bean: tracking, then either a direct open or the detail dialog.
     */
    fun handleOfferClick(bean: HomeTaskOfferBean) {

        // recoPos 0 means the task list; any other value, including a null offer, counts as
        // recommended.
        if (bean.offer?.recoPos != 0) {
            // 推荐
            TaskEventTracker.trackTaskClick(
                bean.offer?.offerId,
                bean.offer?.incentGoal,
                bean.offer?.category,
                bean.offer?.fromCha,
                bean.offer?.taskType,
                "recommend"
            )
        } else {
            // 任务列表
            TaskEventTracker.trackTaskClick(
                bean.offer?.offerId,
                bean.offer?.incentGoal,
                bean.offer?.category,
                bean.offer?.fromCha,
                bean.offer?.taskType,
                "tasklist"
            )
        }
        var isCheckIn = false
        // The goal checked is the first open one, or index 0 when none is open; showDetail 1 opens
        // the detail dialog instead.
        if (bean.offer?.goalContent?.get(findInProgressGoalIndex(bean.offer) ?: 0)?.goalDetail?.showDetail == 1) {
            isCheckIn = true
        }
        // Offline clicks stop at a toast.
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
                        // Each click tracker URL is pinged before opening the offer.
                        ApiFactory.pingUrl(it)
                    }
                    //推荐
                    if (offer.recoPos != 0) {
                        TaskEventTracker.trackGetButtonClick(
                            offer.offerId,
                            offer.action,
                            offer.category,
                            "nodetail",
                            offer.fromCha,
                            offer.taskType,
                            "recommend"
                        )
                    } else {
                        TaskEventTracker.trackGetButtonClick(
                            offer.offerId,
                            offer.action,
                            offer.category,
                            "nodetail",
                            offer.fromCha,
                            offer.taskType,
                            "tasklist"
                        )
                    }
                    // Platform offers with jumpType 0 open Fun Earn; every other offer goes to
                    // OfferNavigator.handleOfferClick.
                    when (offer.taskType) {
                        "platform" -> {
                            // 点击了列表里的平台任务
                            if (offer.jumpType == 0) {
                                // 内跳 Fun Earn
                                val context = context ?: return
                                // The Fun Earn entry carries the offer and its goals as a single
                                // ReferTask, with canGet and the coin timer taken from the
                                // entrance data or 0.
                                val fe = JumpFunBean().apply {
                                    title = offer.incentTitle
                                    this.url = offer.url
                                    canGet = appSession.entranceLiveData.value?.canGet ?: 0
                                    id = offer.enteranceId
                                    type = offer.enteranceType
                                    placement = "task"
                                    coinTimerDurationSec =
                                        appSession.entranceLiveData.value?.coinTimerDurationSec
                                            ?: 0
                                    referTasks =
                                        arrayListOf(
                                            ReferTask(
                                                offerId = offer.offerId,
                                                goalContent = offer.goalContent
                                            )
                                        )
                                }
                                OfferNavigator.openFunEarnPage(
                                    context,
                                    fe,
                                    appState.timerData
                                )
                            } else {
                                // The install callback uploads the bundle name when the app turns
                                // out to be installed.
                                OfferNavigator.handleOfferClick(
                                    OfferViewHolder.INSTANCE.getOrCreateView(offer, context),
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

                        else -> {
                            OfferNavigator.handleOfferClick(
                                OfferViewHolder.INSTANCE.getOrCreateView(offer, context),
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
            // The detail dialog opens only while viewState.enabled is true.
            if (viewState.enabled.value == true) {
                OfferDetailDialog(
                    LiveResult(bean),
                    appSession.entranceLiveData.value,
                    "empage",
                    EmptyDialogCallback(),
                    source = if (bean.offer?.recoPos != 0) {
                        "recommend"
                    } else {
                        "tasklist"
                    }
                ).show(this@HomeFragment.parentFragmentManager, "OfferDetailDialog")
            }
        }
    }

    /**
     * After the share popup's button is clicked, sets isRewardPending and shares the invite link.
     */
    fun showGuideSucInviteDialog(fragmentManager: FragmentManager) {
        GuideOfferDialog("", pendingReward?.offerId ?: "").setListener(
            object : ResultCallback {
                override fun onResult(value: Boolean) {
                    TaskEventTracker.trackTaskPopupClick(
                        pendingReward?.offerId ?: "",
                        "guide_offer"
                    )
                    // Stops if the fragment is no longer attached.
                    val context = context ?: return
                    InviteFragment.isRewardPending = true
                    ShareHelper.shareText(context, (stateViewModel.inviteInfo.value)?.canInvitedUrl)
                }
            }
        ).show(fragmentManager, "GuideSucInviteDialog")
    }

    /**
     * Returns null without data; status 1 gives the "signed in" text, otherwise a promotion line.
     */
    fun buildCheckInMessage(dailyData: DallyCheckBean?): android.text.Spanned? {
        if (dailyData == null) return null
        // The signed-in text is HTML with the check-in total and the cash from the last check-in
        // reply.
        return if (dailyData.status == 1) {
            // 已签到
            Html.fromHtml(
                requireActivity().getString(
                    R.string.signed_in_for_and_received,
                    dailyData.extData.totalCnt,
                    appSession.checkInLiveData.value?.checkinCash ?: ""
                )
            )
        } else {
            // 未签到
            val sevenDays = (appSession.dailyCheckLiveData.value?.extData?.totalCnt ?: 0) < 7
            // The count comes from dailyCheckLiveData, not from dailyData; a missing count counts
            // as 0, under 7.
            if (sevenDays) {
                val firstDay = requireActivity().getString(R.string.sign_in_award_for_the_first_7_days) + " "
                val checkInX300 = requireActivity().getString(R.string.check_in_x300)
                SpannableString("$firstDay$checkInX300").also { ss ->
                    val color1 = Color.parseColor("#FFFFFF")
                    val color2 = Color.parseColor("#FFF1AB")
                    // Bold, 22 sp and the white-to-yellow gradient cover only the second part,
                    // from the end of firstDay to the end of the text.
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
                // Seven or more check-ins give the HTML text with the check-in cash.
                Html.fromHtml(
                    requireActivity().getString(
                        R.string.receive_within_7_days_after_signing_in,
                        appSession.checkInLiveData.value?.checkinCash ?: ""
                    )
                )
            }
        }
    }

    /**
     * Adds (60 - minute) minutes, fullHours hours and (60 - second) seconds, with fullHours one
     * less than 24 minus the current hour.
     */
    fun secondsUntilMidnight(): Long {
        val now = Calendar.getInstance()
        val hoursLeft = 24 - now.get(Calendar.HOUR_OF_DAY)
        val fullHours = if (hoursLeft > 0) hoursLeft - 1 else hoursLeft
        return (60 - now.get(Calendar.MINUTE)) * 60L + fullHours * 3600L + (60 - now.get(Calendar.SECOND))
    }

    /**
     * Builds the new-comer line: an expanse of 50 gives the reward label, a space and "x50%", with
     * the second part bold, 24 sp and in an orange gradient.
     */
    fun buildNewComerRewardText(expanse: Int): SpannableString {
        val firstDay = getString(R.string.new_comer_task_reward) + " "
        val checkInX300 = "x" + expanse + "%"
        return SpannableString("$firstDay$checkInX300").also { ss ->
            val color1 = Color.parseColor("#FF2E00")
            val color2 = Color.parseColor("#FF6D00")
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

    /**
     * Shared with the host activity, so its state survives this fragment.
     */
    val stateViewModel by activityViewModels<MainTabViewModel>()
    var isDetailShown = false
    private var sourceName = ""
    /**
     * Position of the offer stored for the login replay; -1 means none, which onActivityResult
     * checks.
     */
    var clickedPosition = -1

    /**
     * Pending reward list adapter.
     */
    val taskAdapter2: PendingRewardAdapter by lazy {
        PendingRewardAdapter(this)
    }

    /**
     * Counts down together with taskAdapter and is refreshed by the detail dialog's dismiss and by
     * reward claims.
     */
    val tasklistAdapter: HomeTaskOfferAdapter2 by lazy {
        HomeTaskOfferAdapter2(this, "recommend")
    }

    val topLeftDumpBinder: ClickBinding = object : ClickBinding {
        override fun onClick(position: Int, view: View?) {

        }
    }

    /** The check-in card's button. */
    val topRightDumpBinder: ClickBinding get() = checkInClick

    val bannerBindingListener: BindingListener = object : BindingListener {}

    /**
     * Binds frag_home_page with appSession as variable 6 and this fragment as variable 5.
     */
    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.frag_home_page, 6, appSession)
            .addParam(5, this)
    }

    /**
     * Runs once the base class is ready: the permission prompt, the device checks, the Tapjoy
     * connection and the rewarded-video listener.
     */
    override fun init(isLazy: Boolean) {
        // Until permissions are answered, showQueuedDialog holds every popup back; answering
        // reloads offers and shows what was parked.
        if (!AppPrefs.showPermissions) {
            fragmentManager?.let {
                ConfirmActionDialog("home", "", object : ResultCallback {
                    override fun onResult(result: Boolean) {
                        reloadOffers()
                        // The popups queued while the prompt was up.
                        showQueuedDialog()
                    }

                }).show(it, "AppUsagePermissionDialog")
            }
        }

        // The check runs on each init call.
        runSafetyCheck()

        TapjoyManager.connect(activity)

        // Replaces the IronSource listener with one bound to this instance.
        setupRewardedVideo()
    }

    /**
     * Main click path for an offer. Early returns handle the login gate, special click types and
     * offers without goals; the rest either open the offer directly or show the detail dialog.
     */
    fun onOfferClick(position: Int, bean: HomeTaskOfferBean, event: (() -> Unit)? = null, checkGpTip: Boolean = true, dailyTask: Boolean = false){
        // event runs even when the click is then dropped as a double click.
        event?.invoke()
        val currentTimeMillis = System.currentTimeMillis()
        // A click within 500 ms of the last accepted one is ignored.
        if ((currentTimeMillis - lastClickMillis) <= 500){
            return
        }
        lastClickMillis = currentTimeMillis
        // gp_tip "1" with checkGpTip set and no GP login shows the login popup and stores the
        // click for onActivityResult.
        if (bean.offer?.clientSettingExt?.gp_tip!= null){
            if (bean.offer!!.clientSettingExt?.gp_tip?:"" == "1" && checkGpTip && !AppPrefs.gpLogin){
                dailyOfferLive.value = bean
                clickedPosition = position
                val userData = viewState.userData.value
                TaskEventTracker.trackLoginPopupShow("task", bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskType, null, userData?.userGroup)
                showInviteSuccessDialog(bean)
                return
            }
        }
        // The first offer click fetches the device token at once and records that it was done.
        if (!AppPrefs.hasReportDtoken){
            refreshLock()
            AppPrefs.setHasReportDToken()
        }
        // clickType 1 is only tracked.
        if (bean.offer?.clickType == 1){
            TaskEventTracker.trackTaskTripartiteClick("ironsource")
            return
        }
        if (bean.offer?.clickType == 2){
            TaskEventTracker.trackTaskShareClick("share")
        }else if (bean.offer?.clickType == 3){
            TaskEventTracker.trackTaskShareClick("invite")
        }
        // clickTypes 2 and 3 open the invite flow and switch to tab 1; a null type skips this.
        if (bean.offer?.clickType in  2..3){
            stateViewModel.showInvite("reward",MainTabViewModel.lastTag,"task")
            stateViewModel.tabIndex.value = 1
            return
        }

        // clickType 4 asks TapjoyManager to show its placement.
        if (bean.offer?.clickType == 4){
            TapjoyManager.showPlacementIfReady()
            TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskType, bean.offer!!.taskType)
            return
        }

        // clickType 5 plays an IronSource rewarded video when one is loaded, otherwise shows a
        // toast.
        if (bean.offer?.clickType == 5){
            // Stored whether or not a video is available to show; the reward callback reports it.
            pendingUrl = bean.offer?.coins
            if (IronSource.isRewardedVideoAvailable()){
                IronSource.showRewardedVideo()
            }else{
                ToastUtil.showToastLong("Please later in the resource to load")
            }
            TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskType, bean.offer!!.taskType)

            return
        }

        // clickType 6 opens the BriroRelManager offer wall.
        if (bean.offer?.clickType == 6){
            BriroRelManager.showOfferWall()
            TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskType, bean.offer!!.taskType)
            return
        }

        // An offer with no goals does nothing beyond the steps above.
        if (bean.offer?.goalContent.isNullOrEmpty()) {
            return
        }

        // Daily tasks are tracked with their position; others as recommended or task list by
        // recoPos.
        if (dailyTask){
            TaskEventTracker.trackDailyTaskClick(bean.offer?.offerId,position.toString(),bean.offer?.taskType,"daily_task")
        }else{
            if (bean.offer?.recoPos != 0){
                TaskEventTracker.trackTaskClick(bean.offer?.offerId, bean.offer?.incentGoal, bean.offer?.category, bean.offer?.fromCha, bean.offer?.taskType, "recommend")
            }else{
                TaskEventTracker.trackTaskClick(bean.offer!!.offerId, bean.offer!!.incentGoal, bean.offer!!.category, bean.offer!!.fromCha, bean.offer!!.taskType, "tasklist")
            }
        }
        if ("third_part" == bean.offer?.taskType){
            EventLogger.instance.log("gpnly7")
        }
        if ("platform" == bean.offer?.taskType){
            EventLogger.instance.log("w8fqah")
        }

        // Stored for the detail dialog; lastLoadTime records the click time.
        dailyOfferLive.value = bean
        lastLoadTime = System.currentTimeMillis()
        currentOffer = bean.offer

        // The first open goal, or goal 0, decides: showDetail other than 1 opens the offer
        // directly.
        if (currentOffer?.goalContent?.get(findInProgressGoalIndex(currentOffer!!) ?: 0)?.goalDetail?.showDetail != 1){
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.showToastShort(R.string.no_net_toast_tips)
                return
            }
            // This toast is shown on every direct open.
            if ("false" != "true") ToastUtil.showToast(R.string.home_offer_click_toast)
            val item = currentOffer?:return
            // Click trackers come from the stored bean.
            dailyOfferLive.value?.clickTrackers?.forEach { ApiFactory.pingUrl(it) }
            if (dailyTask){
                TaskEventTracker.trackDailyTaskReceive(item.offerId,position.toString(),item.taskType,"daily_task")
            }else{
                if (item.recoPos == 0){
                    TaskEventTracker.trackGetButtonClick(item.offerId, item.action, item.category, "nodetail", item.fromCha, item.taskType, "tasklist")
                }else{
                    TaskEventTracker.trackGetButtonClick(item.offerId, item.action, item.category, "nodetail", item.fromCha, item.taskType, "recommend")
                }
            }

            // Platform offers with jumpType 0 open Fun Earn with the offer as a single ReferTask.
            if (item.taskType == "platform" && item.jumpType == 0){

                val jumpFunBean = JumpFunBean()
                jumpFunBean.title = item.incentTitle
                jumpFunBean.url = item.url
                jumpFunBean.canGet = appSession.entranceLiveData.value?.canGet ?: 0
                jumpFunBean.id = item.enteranceId
                jumpFunBean.type = item.enteranceType
                jumpFunBean.placement = "task"
                jumpFunBean.coinTimerDurationSec = appSession.entranceLiveData.value?.coinTimerDurationSec ?: 0
                jumpFunBean.referTasks = arrayListOf(ReferTask(item.offerId,item.goalContent))
                OfferNavigator.openFunEarnPage(context?:return, jumpFunBean, appState.timerData)
                return
            }
            // OfferViewHolder supplies the view that OfferNavigator uses for the offer.
            val view = OfferViewHolder.INSTANCE.getOrCreateView(item, context)

            // Installed apps are uploaded through stateViewModel when the callback says so.
            OfferNavigator.handleOfferClick(
                view,
                item.url,
                item.bundle,
                item.action,
                item,
                dailyOfferLive.value?.clickTrackers,
                null,
                OfferNoDetailReporter(item),
                null,
                null,
                onInstallResult = { needPost ->
                    if (needPost) stateViewModel.uploadApp(item.bundle)
                }
            )
            return
        }
        // The detail dialog gets dailyOfferLive, so it shows the bean stored above.
        val dailyTaskOfferDialog = OfferDetailDialog(
            dailyOfferLive,appSession.entranceLiveData.value,"empage",
            object : DismissListener {
                override fun onDismiss() {
                    try {
                        // Closing the dialog rebinds the clicked row in both adapters; an
                        // out-of-range position is printed, not thrown.
                        tasklistAdapter.notifyItemChanged(position)
                        taskAdapter.notifyItemChanged(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            isDailyTask = dailyTask,source =if (bean.offer?.recoPos != 0){
                "recommend"
            }else{
                "tasklist"
            }
        )

        // Shown with the same tag as the other offer detail dialogs.
        dailyTaskOfferDialog.show(parentFragmentManager, "NewOfferDetailDialog")
    }

    /**
     * Opens WebViewActivity with the URL and title as extras; without a context nothing starts.
     */
    fun openWebView(url:String?,title:String?){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context?.startActivity(intent)
    }

    /**
     * Opens the daily popup offer's detail and tracks the popup click.
     */
    public fun showDailyPopup(){
        val dailyTaskOfferDialog = OfferDetailDialog(
            completedOffersLive,appSession.entranceLiveData.value,source = "dailypopup",
            dismissListener = object : ResultCallback{
                override fun onResult(result: Boolean) {
                    // Dismiss clears amountSet and taskDialog, so showQueuedDialog can move to the
                    // next dialog and a later daily offer can show, then reloads offers.
                    amountSet = false
                    taskDialog = null
                    reloadOffers()
                }
            }
        )

        dailyTaskOfferDialog.show(parentFragmentManager, "NewOfferDetailDialog")

        completedOffersLive.value?.offer?.let { TaskEventTracker.trackTaskPopupClick(it.offerId, "daily_offer") }
        completedOffersLive.value?.offer?.let {
            TaskEventTracker.trackTaskClick(it.offerId, it.incentGoal, it.category, it.fromCha, it.taskType, "dailypopup")

        }

    }

    /**
     * Shows an offer's detail by tag. If entrance data is missing, chestOfferShown stays true and
     * the entrance observer shows the dialog when the data arrives.
     */
    fun showOfferDetail(type: String?) {
        // Raised first so an early return leaves the request waiting for the entrance observer.
        chestOfferShown = true
        currentTag = type
        if (appSession.entranceLiveData.value == null){
            return
        }
        // OfferDetailDialog while viewState.enabled is true, OfferDetailDialog2 otherwise.
        if (viewState.enabled.value == true){
            OfferDetailDialog(
                LiveResult(),appSession.entranceLiveData.value,tag = currentTag
            )
                .show(parentFragmentManager, "NewOfferDetailDialog")
        }else{
            OfferDetailDialog2(
                LiveResult(),appSession.entranceLiveData.value,taskId = currentTag
            )
                .show(parentFragmentManager, "OfferDetailDialog")
        }

        completedOffersLive.value?.offer?.offerId?.let { TaskEventTracker.trackTaskPageEnter(it, null, null, null, null, null) }
        // Cleared after a dialog was shown so the entrance observer does not show a second one.
        chestOfferShown = false
    }

    /**
     * Tracks the top-left, top-right or banner placement; load also opens withdraw and switches to
     * tab 2.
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

    /**
     * Only sets isFirstLoad2.
     */
    fun setListVisible(bool:Boolean){
        isFirstLoad2 = bool
    }

    var guideShowing = false

    /**
     * Wires the diamond click and every LiveData observer; most follow viewLifecycleOwner, but the
     * inviteInfo and stringLiveData observers follow the fragment itself.
     */
    override fun initObserver() {
        // The diamond balance opens the diamond rules.
        getBinding()?.root?.findViewById<View>(R.id.ll_diamond)?.let { lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(it, diamondRulesClick) }
        // When viewState.enabled turns false the exit dialog is shown.
        viewState.enabled.observe(viewLifecycleOwner) {
            if (!it) {
                parentFragmentManager?.let { it1 ->
                    ExitConfirmDialog().show(it1, "CouDialog")
                }
            }
        }

        // Each user update fills tag caches, may park the encourage popup, shows balances and may
        // check in automatically.
        viewState.userData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // User data is one of the three flags showQueuedDialog waits for.
            appSession.loadingFlagB.value = true
            TaskTagCache.primaryTags = it.taskTagConf?.cardIcon
            TaskTagCache.statusParams = it.taskTagConf?.detail
            TaskTagCache.secondaryTags = it.taskTagConf?.cardBelowTitle
            // The web popup is parked only between onResume and the next refresh tick.
            if (it.popupConf != null && isPopupEnabled() && isFirstLoad) {
                showWebDialog(
                    WebDialogFragment(
                        it.popupConf?.url.orEmpty(),
                        JsonUtil.gson.toJson(getPopupParam() ?: ""),
                        TaskPopupListener(this)
                    ))
                markDialogShown()
            }
            LogUtil.log("mlq", "=========userData=ShowQueueDialog")
            if (viewState.isLoggedIn()) {
                // Both strings still empty means this is the first value: balances are shown
                // without animation.
                if (coinValue == "" && diamondValue == "") {
                    coinValue = it.coin
                    cashValue = it.realAmount
                    diamondValue = it.diamond
                    coinView?.text = it.coin
                    balanceValueView?.text = it.realAmount
                    coinTextView?.text = it.coin
                    diamondView?.text = it.diamond

                } else if (coinValue != it.coin || diamondValue != it.diamond) {
                    // Later changes in coin or diamond go through refreshUserCoins.
                    refreshUserCoins(it)
                }

                // COCO, CHALO and BERRY builds start the countdown from the server's ctime, given
                // in seconds; a missing value starts it from 0.
                if (AdUnitConfig.getFlavor() == Flavor.COCO
                    || AdUnitConfig.getFlavor() == Flavor.CHALO
                    || AdUnitConfig.getFlavor() == Flavor.BERRY
                ) {

                    appSession.startCountdownFromServer((it.ctime?.toLongOrNull() ?: 0) * 1000L)
                }
            }
            // An empty first daily tip triggers the automatic check-in.
            val checkInBean = appSession.dailyCheckLiveData.value
            val one = checkInBean?.extData?.dailyTips?.one
            if (one.isNullOrEmpty()) {
                // isTipShown() stores today as it answers, so this passes at most once per day,
                // and that day's chance is used even when the network is down.
                if (!isTipShown() && NetworkUtils.isAvailable()) {
                    setReceiveEnabled(true)
                    appSession.requestCheckIn()
                }
            }
        }
        // The same flavors also restart the countdown on later user changes.
        if (AdUnitConfig.getFlavor() == Flavor.COCO
            || AdUnitConfig.getFlavor() == Flavor.CHALO
            || AdUnitConfig.getFlavor() == Flavor.BERRY
        ) {
            viewState.userData.observeChanges {
                if (viewState.isLoggedIn()) {
                    appSession.startCountdownFromServer(
                        (viewState.userData.value?.ctime?.toLongOrNull() ?: 0) * 1000L)

                }
            }
        }

        // Each offer list is stored, timestamped for goal countdowns, checked for usage and passed
        // to loadHomeTasks.
        appSession.homeTaskListLiveData.observe(viewLifecycleOwner) { l ->
            offerList = l
            // lastRefreshTime is in milliseconds.
            lastRefreshTime = System.currentTimeMillis()
            val list = l.toMutableList()
            if (list.isEmpty()) {
                TaskEventTracker.trackEmpageNoData("nodata")
            }
            // The usage check needs a non-empty list, Android 6.0 or later and usage access.
            val included = if (list.isNotEmpty()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && UsageAccessUtils.hasUsageStatsPermission(this.context)
            ) {
               filterByUsage(list)
            } else list
            // Without the check the list goes on unchanged; with it processTaskOffers also returns
            // the same list.
            refreshHeader(included)
        }

        // A non-empty pending list reloads offers unless AppPrefs.downloadId is within the last 5
        // minutes, 300000 ms.
        appSession.pendingRewardLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                if (System.currentTimeMillis() - AppPrefs.downloadId > 5 * 60 * 1000) {
                    refreshTasks()
                }
            }
        }

        // Each entrance value shows any offer detail waiting in showOfferDetail, then resets the
        // timer display and stores the entrance.
        appSession.entranceLiveData.observe(viewLifecycleOwner) {
            if (isEntranceNeeded()) {
               chestOfferShown = false
                parentFragmentManager.let { it1 ->
                    OfferDetailDialog(
                        dailyOfferLive,
                        appSession.entranceLiveData.value,
                        tag = currentTag
                    ).show(it1, "NewOfferDetailDialog")
                    dailyOfferLive.value?.offer?.offerId?.let { it2 ->
                        TaskEventTracker.trackTaskPageEnter(it2, null, null, null, null, null)
                    }
                }
            }
            // Clears the count-down state of the shared timer data.
            appState.timerData.setShowCountDown(null)
            entranceBean = it

        }

        // Puts the withdraw "gotit" text into the timer data.
        stateViewModel.inviteInfo.observe(this) {
            appState.setTimerTextStatic(it.withdrawInfo?.gotit ?: "")
            // The value is read and not used.
            appSession.stringLiveData.value
        }

        appSession.stringLiveData.observe(this@HomeFragment) {
            stateViewModel.inviteInfo.value?.let {
                LogUtil.log("mlq", "=========getrich=ShowQueueDialog")
            }
        }

        // Picks the check-in task into dailyCheckLiveData and the share-app task into
        // stateViewModel.
        appSession.dailyCheckListLiveData.observe(viewLifecycleOwner) {
            val mutable = it.toMutableList()

            mutable.forEach { d ->
                if (d.taskName == "checkin") {
                    // Each list value tracks a check-in show.
                    TaskEventTracker.trackCheckinShow()
                    // Checked in today: currentDay is the streak less one, so a streak of 3 gives
                    // day 2.
                    if (d.status == 1) {
                        d.extData.currentDay = d.extData.continueCnt - 1
                    } else {
                        // Not checked in: a streak of 7 starts over at 0, otherwise currentDay is
                        // the streak itself.
                        if (d.extData.continueCnt == 7) d.extData.continueCnt = 0
                        d.extData.currentDay = d.extData.continueCnt
                    }

                    appSession.dailyCheckLiveData.value = d
                } else if (d.taskName == "apptask_shareapp") {
                    // The share-app task also provides the invite code InviteFragment uses.
                    stateViewModel.dailyCheck.value = d
                    InviteFragment.lastInviteCode = d.extData.tasktoken

                }
            }

        }
        // Copies the treasure offers and sets the chest's visibility and animation.
        appSession.treasureLiveData.observe(viewLifecycleOwner) {

            // A null or empty offer list leaves the earlier one in place.
            if (it.offerList.isNullOrEmpty().not()) {
                appSession.homeTaskBeanListLiveData.value = it.offerList

            }
            if (it.isShow) {
                chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility =
                    View.VISIBLE
            } else {
                chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility =
                    View.GONE
            }
            // Three finished offers show the success and hand animations and hide the closed box;
            // any other count shows the box.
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
        // A false value hides the chest.
        appSession.dailyCheckLoadingState.observe(viewLifecycleOwner) {
            if (!it) {
                chestView().findViewById<RelativeLayout>(R.id.rl_chest).visibility =
                    View.GONE
            }
        }
        // The popup type decides: "receive_before" parks a chest open dialog, "receive_now" shows
        // one directly, "task" parks a chest offer dialog.
        appSession.treasurePopLiveData.observe(viewLifecycleOwner) {
            if (it.isShow) {
                // With no fragmentManager a null is parked, which leaves bonusDialog empty.
                if (it.popupType == "receive_before") {
                    showChestOpenDialog(fragmentManager?.let { pm ->
                        ChestOpenDialog(it.coin, it.dt, false, GenericConfirmListener(this))
                    })
                    markDialogShown()
                } else if (it.popupType == "receive_now") {
                    // "receive_now" is ignored unless the chest was clicked.
                    if (chestReceivable) {
                        val fm = fragmentManager
                        if (fm != null) {
                            ChestOpenDialog(it.coin, it.dt, true, ChestPopupDismissListener(this))
                                .show(fm, "ChestReceiveDialog")
                        }
                    }
                } else if (it.popupType == "task") {
                    // A "task" popup with the same id as the last one is not shown again.
                    if (it.id != AppPrefs.hashChestBoxPop) {
                        AppPrefs.setHashChestBoxPop(it.id)
                        showTaskDialog(fragmentManager?.let { pm ->
                            ChestDialog(it.offerList, TreasurePopListener(this, it))
                        })
                        markDialogShown()
                    }
                }
            }
        }
        // A check-in success updates counts locally and shows the reward popup.
        appSession.checkInLoadingState.observe(viewLifecycleOwner) {
            if (it) {
                EventLogger.instance.log("c2224u")
                TaskEventTracker.trackCoinChanges("check-in")
                // The total is raised by one in place.
                appSession.dailyCheckLiveData.value?.extData?.totalCnt
                    ?.let { it1 -> appSession.dailyCheckLiveData.value?.extData?.totalCnt = it1 + 1 }
                appSession.dailyCheckListLiveData.value?.forEach { item ->
                    if (item.taskName == "checkin") {
                        // The check-in row gets a longer streak and status 1.
                        item.extData.continueCnt += 1
                        item.status = 1
                    }
                }
                // The same list is set again so its observer runs and recomputes currentDay.
                appSession.dailyCheckListLiveData.value?.let { appSession.dailyCheckListLiveData.value = it }
               // The automatic check-in can come back before the list: the reply's amount then.
               val coin= appSession.dailyCheckLiveData.value?.coin ?: appSession.checkInLiveData.value?.checkinCash
               // Without any coin value no popup is shown.
               coin?.let {
                   // GoItDialog shows the coin with the tip and cash from the check-in reply.
                   GoItDialog(coin,appSession.checkInLiveData.value?.checkinTip,appSession.checkInLiveData.value?.checkinCash).setListener(TipDialogConfirmListener(this)).show(parentFragmentManager, "ErrorDialog")
               }
            }
        }
        // A finished first-task claim reloads the check-in list.
        appSession.firstTaskLoadingState.observe(viewLifecycleOwner) {
            if (it) {
                // The list reload updates the new-comer label.
                appSession.requestDailyCheckList()

            }
        }
        // A claimed reward reloads the lists, tracks success and may show the next-step popup.
        appSession.rewardLoadingState.observe(viewLifecycleOwner) {
            if (it) {
                // Re-arms isFirstLoad so the next refresh tick also requests pending rewards.
                resetPendingReward()
                appSession.requestDailyCheckList()
                appSession.requestPendingRewards()

                pendingReward?.let {
                    // allTaskNum 0 tracks without the step index and action.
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
                    // The claimed step's popup guides to the offer's next step.
                    showGuideTaskDialog(it.offerId)
                }
            }
        }
        // Withdraw data feeds the ticker, both carousels and the floating ball.
        appSession.withdrawLiveData.observe(viewLifecycleOwner) {
            // Any in-progress task count above 0 tracks an ongoing-task show.
            if (it.onprogressTasks.total > 0) {
                TaskEventTracker.trackOngoingTaskShow()

            }
            // Each recent withdrawal becomes a ticker line: invite code, label, rounded amount and
            // time.
            val item = mutableListOf<SwitcherItem>()
            if (it.recentWithdraw.isNotEmpty()) {
                it.recentWithdraw.forEach { withdraw ->
                    item.add(
                        SwitcherItem(
                            "${withdraw?.inviteCode} ${context?.getString(R.string.just_withdrawn)} ",
                            withdraw?.amount.formatRounded(),
                            DateTimeUtils.instance.formatTimestamp(withdraw?.ptime)
                        )
                    )
                }
                // An empty withdrawal list leaves the ticker as it was.
                appSession.switcherLiveData.value?.clear()
                appSession.switcherLiveData.value = item
            }
            // Banners are split by type; "double_banner" goes to the second list.
            if (it.banners.isNotEmpty()) run {
                // Filter returns new lists, so the lists captured by the page callbacks are not
                // these.
                appSession.bannerListLiveData.value =
                    it.banners.filter { it.bannerType != "double_banner" }
                appSession.bannerListSecondLiveData.value =
                    it.banners.filter { it.bannerType == "double_banner" }
                // The first list refreshes bottomBanner, the second refreshes topBanner.
                appSession.bannerListLiveData.value?.run {
                    if (isNotEmpty()) run {
                        if (size == 1) {
                            // A single banner gets setIndicatorVisibility(4) before its data;
                            // longer lists only refresh.
                            bottomBanner?.setIndicatorVisibility(4)?.refreshData(this)
                        } else
                            bottomBanner?.refreshData(this)
                    }
                }

                // Empty lists leave the carousel's old data in place.
                appSession.bannerListSecondLiveData.value?.run {
                    if (isNotEmpty()) run {
                        if (size == 1) {
                            topBanner?.setIndicatorVisibility(4)?.refreshData(this)
                        } else
                            topBanner?.refreshData(this)
                    }
                }
            }
            // A ball value shows the ball and tracks it; none hides it.
            if (it.ball.isNotNull()) {
                appSession.bannerLiveData.value = it.ball
                TaskEventTracker.trackFloatingBallShow(
                    it.ball?.id ?: "",
                    it.ball?.jumpType?.toString() ?: ""
                )
                ballView?.visibility = View.VISIBLE
            } else {
                ballView?.visibility = View.GONE
            }
        }

        // Stores the first daily offer and, once per day, parks its popup.
        appSession.homeTaskOfferLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("mlq", "=========dailyOffer=ShowQueueDialog")
            if (it.offerList.isNullOrEmpty().not()) {
                // The first offer is kept even when today's popup was already shown.
                completedOffersLive.value = it.offerList[0]
                // checkAndResetBonusDate allows the popup on the first value of each day.
                if (isTaskDialogAllowed()) run {
                    parentFragmentManager.let { pm ->
                        showDailyOfferDialog(DailyOfferDialog(it.offerList[0], this@HomeFragment, PopupConfirmListener(this@HomeFragment)))
                        markDialogShown()
                    }
                }
            }
        }

        // When the upload finishes and a reward is picked, tracks the receive and claims it with
        // the device token.
        appSession.uploadLoadingState.observe(viewLifecycleOwner) {
            // isRewardClaimable only checks pendingReward for null.
            if (it && isRewardClaimable()) {
                LogUtil.log("mlq", "reportDTokenBean")
                pendingReward?.let {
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
                    // securityToken may still be empty if the token fetch has not finished.
                    appSession.requestTaskAction(it.itemId, securityToken).withLoading(this)
                }
            }
        }
        // A second reward observer: true rebinds both offer adapters when they have rows, false
        // marks needRefresh.
        appSession.rewardLoadingState.observe(viewLifecycleOwner) { done ->
            if (done != null) {
                if (done) {
                    // Adapters with no rows are skipped.
                    if (taskAdapter.count > 0) {
                        taskAdapter.notifyDataSetChanged()
                    }
                    if (tasklistAdapter.count > 0) {
                        tasklistAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Only sets needRefresh.
                    setVisibleToUser(true)
                }

            }

        }
    }

    /**
     * Returns the chest_receive animation description.
     */
    fun getPrimarySvgaInfo(): SvgaInfo {
        return chestHandSvga
    }

    /**
     * Returns the title_chest animation description.
     */
    fun getSecondarySvgaInfo(): SvgaInfo {
        return giftSvga
    }

    /**
     * Builds the header on first call.
     */
    fun chestView(): View {
        return headerView
    }

    // Members the slices call under these names: each joins the field or step it stands for.

    /** The list's header: the reward header that chestView() also hands out. */
    val contentView: View?
        get() = headerView

    /**
     * The same object as viewState.
     */
    val userViewModel: UserViewModel
        get() = viewState

    /**
     * Label for the floating "+diamonds", looked up once by showRewardUp.
     */
    var ballLabel: TextView? = null

    /**
     * Runs after every property initializer above it, so recyclerView can only be read after
     * construction.
     */
    init {
        recyclerViewDelegate = bindView(R.id.home_all_offer_lv)
    }

    /**
     * Message 1 and refreshHandler both run the refresh tick.
     */
    private fun onRefreshTick() = scheduleRefresh()

    /**
     * Message 0 runs the countdown.
     */
    private fun onCountdownTick() = refreshCountdowns()

    /**
     * A null page means the first page.
     */
    private fun requestOffers(page: LoadMore.LoadMoreState?) = createTaskBinder(page)

    /** The whole first screen again: the home requests and the offer list from page 1. */
    private fun loadHomeData(view: ScrollableView) {
        // Fires the header requests before the first page so the header and list refresh together.
        getTitleView()
        // false marks a refresh rather than a load-more.
        bindSwipe(requestOffers(null), this, view, false)
    }

    /**
     * Reloads the first page into the recycler view's list state.
     */
    fun reloadOffers() = loadOffers(true)

    /** The first load, once the safe check has run. */
    fun refreshAfterReset() {
        // Header requests and the first page use view state here; the FCM token and the refresh
        // tick also start.
        getTitleView()
        loadOffers(false)
        subscribeFcmToken()
        // Starts the 5-second refresh loop.
        scheduleRefresh()
    }

    /**
     * Only hides the coin label; the diamond label stays as it is.
     */
    fun hideRewardView() {
        balanceTextView?.visibility = View.GONE
    }

    /** A deeplink of type 1: its content is a page to open with its title. */
    fun handleOfferClick(content: String?, title: String?) = openWebView(content, title)

    /**
     * Fetches the device token at once instead of after a second.
     */
    private fun refreshLock() = fetchDeviceToken(true)

    /**
     * Hands the token to the view model for upload.
     */
    private fun updateDeviceToken(token: String) = appSession.requestUpload(token)

    /**
     * Posted to the main thread because getTitleView calls it from a background thread.
     */
    private fun showChestHand() = runOnMainThread {
        // The hand shows only when chestCount is 3 and the fragment is attached.
        if (isAdded) chestView().findViewById<View>(R.id.chest_hand)?.visibility = if (chestCount == 3) View.VISIBLE else View.GONE
    }

    /**
     * Reads guideShown, which playReceiveSvga checks before the guide popup.
     */
    private fun isGuideShown() = guideShown

    /**
     * Claims the offer through requestBindTask.
     */
    private fun claimOffer(offerId: String) = appSession.requestBindTask(offerId)

    /**
     * Same test as needShowEncourageDialog.
     */
    private fun isPopupEnabled() = needShowEncourageDialog()

    /**
     * The pop task that goes into the popup's JSON.
     */
    private fun getPopupParam() = getCurrentPopTask()

    /**
     * Parks the web popup; showQueuedDialog shows it.
     */
    private fun showWebDialog(dialog: WebDialogFragment) {
        encourageDialog = dialog
    }

    /**
     * Parks the chest open dialog, possibly null.
     */
    private fun showChestOpenDialog(dialog: ChestOpenDialog?) {
        bonusDialog = dialog
    }

    /**
     * Parks the chest offer dialog, possibly null.
     */
    private fun showTaskDialog(dialog: ChestDialog?) {
        rewardDialog = dialog
    }

    /**
     * Parks the daily offer dialog.
     */
    private fun showDailyOfferDialog(dialog: DailyOfferDialog) {
        taskDialog = dialog
    }

    /** A dialog was queued: show whichever is next. */
    private fun markDialogShown() = showQueuedDialog()

    /**
     * True once per day and records today.
     */
    private fun isTaskDialogAllowed() = checkAndResetBonusDate()

    /**
     * False once per day, because resetStartDateIfInvalid stores today and returns true the first
     * time.
     */
    private fun isTipShown() = !resetStartDateIfInvalid()

    /**
     * Only sets isRequesting.
     */
    fun setReceiveEnabled(enabled: Boolean) {
        isRequesting = enabled
    }

    /**
     * Returns the list unchanged after the usage checks.
     */
    private fun filterByUsage(list: List<HomeTaskOfferBean>) = processTaskOffers(list)

    /** The loaded pages go to the list (the view model keeps the first page's recommended part). */
    private fun refreshHeader(list: List<HomeTaskOfferBean>) = appSession.loadHomeTasks(list.toMutableList())

    /**
     * Reloads the first page into the list state.
     */
    private fun refreshTasks() = reloadOffers()

    /** A deeplink's offer detail waits in [showOfferDetail] until the entrance data is there. */
    private fun isEntranceNeeded() = chestOfferShown

    /**
     * Re-arms the pending-reward request for the next refresh tick.
     */
    private fun resetPendingReward() {
        isFirstLoad = true
    }

    /**
     * A non-null pendingReward is all it checks.
     */
    private fun isRewardClaimable() = pendingReward != null

    /**
     * Only sets needRefresh.
     */
    private fun setVisibleToUser(visible: Boolean) {
        needRefresh = visible
    }
}
