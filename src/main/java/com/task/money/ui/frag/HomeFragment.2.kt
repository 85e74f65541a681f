package com.task.money.ui.frag

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.moneychalo.chalo.R
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.databinding.HomeRewardBinding
import com.task.money.manager.PlayManager
import com.task.money.manager.TaskManager
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.adapter.BannerAdapter2
import com.task.money.ui.adapter.ChestListAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter2
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.DiamondRulesDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.state.HomeViewModel
import com.task.money.ui.state.MainTabViewModel
import com.task.money.utils.JumpHelper
import com.task.money.utils.dp
import com.zhpan.bannerview.BannerViewPager
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.databinding.onbind.OnItemClickBinding
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.databinding.onbind.OnSwipeBinding
import lib.basic.ext.bindSwipe
import lib.basic.ext.bindView
import lib.basic.ext.live.LiveResult
import lib.basic.ext.onLoaded
import lib.basic.ext.withViewState
import lib.basic.ui.view.list.delegate.PageDelegate
import lib.basic.ui.view.list.swipe.SwipeListView
import lib.basic.utils.NetworkUtils
import lib.basic.utils.ToastUtil
import lib.basic.utils.resColor
import lib.basic.weak.WeakRef

class HomeFragment : BaseFragment() {

    private var taskDialog: DailyOfferDialog? = null
    private var currentOffer: Offer? = null
    private var pendingReward: PendingRewardBean? = null
    private var usageTime: UsageTimeBean? = null
    private var lastClickMillis: Long = 0
    private var isFirstLoad = false

    private var hasLoaded = false
    private var currentOffer2: Offer? = null

    private var topBanner: BannerViewPager<BannerData>? = null
    private var bottomBanner: BannerViewPager<BannerData>? = null
    private var firstResumeDone = false
    private var isHeaderBound = false
    private var diamondSet = false
    private var chestReceiveShown = false
    private var chestOfferShown = false
    private var balanceTextView: TextView? = null

    private var dailyOfferLive = LiveResult<HomeTaskOfferBean>()
    private var completedOffersLive = LiveResult<HomeTaskOfferBean>()
    private var cashValue = ""
    private var currentTag: String? = ""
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
     * Marks the pop task ready before requesting the treasure pop, so the flag is already set when
     * the request runs.
     */
    private val bottomBinding: ClickBinding = ClickBindingFactory.create {
        setPopTaskReady(true)
        withViewState(appSession.requestTreasurePop(), this)
    }

    val appSession: HomeViewModel by lazy {
        getViewModel(HomeViewModel::class.java)
    }

    val mainTabViewModel: MainTabViewModel by lazy {
        getActivityViewModel(MainTabViewModel::class.java)
    }

    private val homeAllOfferList: View by bindView(R.id.home_all_offer_lv)
    private val balanceValueView: TextView by bindView(R.id.tv_balance_value)
    private val balanceChangeView: TextView by bindView(R.id.tv_balance_value_change)
    private val coinView: TextView by bindView(R.id.tv_coin)
    private val diamondView: TextView by bindView(R.id.tv_diamond)
    private val ballView: ImageView by bindView(R.id.iv_ball)
    private val contentViewDelegate: View by bindView(R.id.ll_top)

    val recommendAdapter by lazy { HomeTaskOfferAdapter(this, "recommend") }

    val recommendAdapter2 by lazy { HomeTaskOfferAdapter2(this, "recommend") }

    private val recommendOffers by lazy { ArrayList<Offer>() }

    private val surpriseAdapter by lazy { HomeTaskOfferAdapter(this, "surprise") }

    private val surpriseAdapter2 by lazy { HomeTaskOfferAdapter2(this, "surprise") }

    private val chestListAdapter by lazy { ChestListAdapter(this, "chestlistbox") }

    private val chestOffers by lazy { ArrayList<Offer>() }

    /**
     * Inflated once, on first access. That access also assigns topBanner and bottomBanner, so both
     * stay null until something reads headerView.
     */
    private val headerView: View by lazy {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_home_reward, null, false)
        Log.d("dev", "========homepageFrag==header===========")
        // opens the clicked banner's jump target
        val onBannerClick = { banner: BannerData ->
            context?.let { ctx ->
                val bean = JumpFunBean().apply {
                    url = banner.jumpUrl
                    id = banner.id
                    title = banner.title
                }
                JumpHelper.jump(ctx, bean, pageInfo.source)
            }
        }
        // reports the banner shown on each page change, tagged with its placement
        val pageCallback = { banners: List<BannerData>?, place: String ->
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A null list or an out-of-range position reports nothing instead of throwing.
                    val banner = banners?.getOrNull(position) ?: return
                    TaskEventTracker.trackBannerShow(banner.id, place)
                }
            }
        }
        // This cast requires that layout_home_reward binds to a HomeRewardBinding; any other
        // binding type throws ClassCastException.
        val header = binding as HomeRewardBinding
        topBanner = header.layoutOne.bannerView
        topBanner?.apply {
            setLifecycleRegistry(lifecycle)
            setAdapter(BannerAdapter2().apply { itemClickListener = onBannerClick })
            // The banner list is read once, here. If bannerLiveData later holds a new list, this
            // callback still reports from the old one.
            registerOnPageChangeCallback(pageCallback(appSession.bannerLiveData.value, "banner"))
            ࢧ(4)
            ࢨ(
                resColor(R.color.indicator_not_select),
                resColor(R.color.indicator_select)
            )
            ࢫ(dp(3), dp(4))
            ൎ(3000)
            ྌ(dp(8))
            ၯ(800)
            ၝ(dp(12), dp(12))
            ဢ(8)
            ޅ()
        }

        bottomBanner = header.layoutTwo.bannerView
        bottomBanner?.apply {
            setLifecycleRegistry(lifecycle)
            setAdapter(BannerAdapter2().apply { itemClickListener = onBannerClick })
            // This has the same one-time read as the top banner, so later doubleBannerLiveData
            // values are not seen.
            registerOnPageChangeCallback(pageCallback(appSession.doubleBannerLiveData.value, "double_banner"))
            ࢧ(4)
            ࢨ(
                resColor(R.color.indicator_not_select),
                resColor(R.color.indicator_select)
            )
            ࢫ(dp(3), dp(4))
            ൎ(3000)
            ྌ(dp(8))
            ၯ(800)
            ၝ(dp(12), dp(12))
            ဢ(8)
            ޅ()
        }
        binding.setVariable(5, this)
        binding.setVariable(6, appSession)
        header.root
    }

    private val refreshHandler = WeakRef(this) {
        onRefreshTick()
    }

    private val countdownHandler = WeakRef(this) {
        onCountdownTick()
    }

    // loads the next page of offers when the list reaches its end
    private val loadMoreBinding: OnLoadMoreBinding =
        ClickBindingFactory.Swipe.onLoadMore { view: SwipeListView<*>, page: PageDelegate.Page ->
            TaskEventTracker.trackLoadMore()
            onLoaded(bindSwipe(requestOffers(page), this, view, true)) { }
        }

    // pull to refresh: drops the loaded offers and reloads from the start
    private val refreshBinding: OnSwipeBinding =
        ClickBindingFactory.Swipe.onRefresh { _: SwipeListView<*> ->
            appSession.loadMoreEndLiveData.value = false
            // Old offers are cleared before loadHomeData, so the first page of the reload is not
            // appended to stale items.
            recommendAdapter.dataList.clear()
            recommendAdapter2.itemList.clear()
            setLoadingMore(false)
            setRefreshing(true)
            loadHomeData()
        }

    private var currentChannel: String? = ""

    private val diamondRulesClick: ClickBinding = ClickBindingFactory.create {
        TaskEventTracker.trackDiamondRulesClick()
        DiamondRulesDialog().show(parentFragmentManager, "DiamondRulesDialog")
    }

    private val checkInClick: ClickBinding = ClickBindingFactory.create {
        // When offline, only the toast shows; nothing is tracked and no request is made.
        if (!NetworkUtils.isAvailable()) {
            ToastUtil.show(R.string.no_net_toast_tips)
        } else {
            TaskEventTracker.trackCheckinAsk()
            val bean = appSession.checkInLiveData.value
            // Status -1 goes through checkInHelper and status 0 requests a check-in. Any other
            // status, or a null bean, does nothing after the ask event.
            if (bean?.status == -1) {
                checkInHelper.send(1, true)
            } else if (bean?.status == 0) {
                if (requestGuard.canRequest()) {
                    appSession.requestCheckIn()
                }
                // This is tracked for status 0 even when requestGuard blocks the request.
                TaskEventTracker.trackCheckinClick()
            }
        }
    }

    private val bannerClick: ClickBinding = ClickBindingFactory.create {
        val value = appSession.singleBannerLiveData.value
        val id = value?.id ?: ""
        val value1 = appSession.singleBannerLiveData.value
        val jumpType = value1?.jumpType?.toString() ?: ""
        // The click is reported before the network check, so offline taps are counted too. A
        // missing banner reports an empty id and jump type.
        TaskEventTracker.trackBannerClick(id, jumpType)
        if (!NetworkUtils.isAvailable()) {
            ToastUtil.show(R.string.no_net_toast_tips)
        } else {
            val bean = JumpFunBean().apply {
                url = appSession.singleBannerLiveData.value?.jumpUrl
                type = null
                this.id = appSession.singleBannerLiveData.value?.title
                placement = ""
                title = appSession.singleBannerLiveData.value?.title
                canGet = 0
                coinTimerDurationSec = 0
                referTasks = null
            }
            context?.let { ctx ->
                JumpHelper.jump(ctx, bean, pageInfo.source)
            }
        }
    }

    private val dailyRewardClick: ClickBinding = ClickBindingFactory.create {
        val value = appSession.dailyRewardLiveData.value
        // Only status 0 reacts. A null value or any other status ignores the tap, without
        // tracking.
        if (value != null && value.status == 0) {
            TaskEventTracker.trackDailyRewardClick()
            if (!NetworkUtils.isAvailable()) {
                ToastUtil.show(R.string.no_net_toast_tips)
            } else if (requestGuard.canRequest()) {
                TaskEventTracker.trackDailyRewardClaim()
                withViewState(appSession.requestDailyReward(), this)
            }
        }
    }

    private val ongoingClick: ClickBinding = ClickBindingFactory.create {
        val intent = Intent(context, OngoingActivity::class.java)
        // An empty string is sent when invite info or its withdraw info is absent.
        val inviteCoin = mainTabViewModel.inviteInfoLiveData.value?.withdrawInfo?.gotit ?: ""
        intent.putExtra("invite_coin", inviteCoin)
        // This is started from the activity, so the result for request code 20000 goes to the
        // activity's onActivityResult. If the activity is null, nothing starts, but the click is
        // still tracked.
        activity?.startActivityForResult(intent, 20000)
        TaskEventTracker.trackOngoingClick()
    }

    private val pendingRewardItemClick: OnItemClickBinding =
        ClickBindingFactory.Item.create { _: View?, position: Int ->
            if (!NetworkUtils.isAvailable()) {
                ToastUtil.show(R.string.no_net_toast_tips)
            } else if (!appSession.pendingRewardsLiveData.value.isNullOrEmpty()) {
                val value = appSession.pendingRewardsLiveData.value
                pendingReward = value?.get(position)
                requestPendingReward(true)
            }
        }

    private val entranceItemClick: OnItemClickBinding =
        ClickBindingFactory.Item.create { _: View?, position: Int ->
            val value = appSession.entranceLiveData.value
            val entrance = value?.entranceList?.get(position)
            // A missing entrance list or entry does nothing, not even tracking.
            if (value != null && entrance != null) {
                TaskEventTracker.trackEntranceClick(entrance.id, entrance.title, entrance.type.toString())
                // Jump types are 1 for an external view intent, 0 for an in-app jump, 2 for the
                // offer detail dialog (only with an offerId), 3 for TaskManager and 6 for
                // PlayManager. Any other value is ignored.
                if (entrance.jumpType == 1) {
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
                            // referTask must be an ArrayList or null, otherwise this cast throws
                            // ClassCastException.
                            referTasks = entrance.referTask as ArrayList?
                        }
                        JumpHelper.jump(ctx, bean, pageInfo.source)
                    }
                } else if (entrance.jumpType == 2 && entrance.offerId != null) {
                    // The dialog gets a fresh, empty LiveResult rather than one of this fragment's
                    // offer lists.
                    OfferDetailDialog(
                        LiveResult(HomeTaskOfferBean()),
                        appSession.entranceLiveData.value,
                        offerId = entrance.offerId
                    ).show(parentFragmentManager, "NewOfferDetailDialog")
                } else if (entrance.jumpType == 3) {
                    TaskManager.open()
                } else if (entrance.jumpType == 6) {
                    PlayManager.open()
                }
            }
        }

    /**
     * Companion fields are shared by every HomeFragment instance and outlive a recreated fragment,
     * because they live as long as the class.
     */
    companion object {
        private var entranceBean: EntranceBean? = null

        private var lastLoadTime: Long = 0
    }

}
