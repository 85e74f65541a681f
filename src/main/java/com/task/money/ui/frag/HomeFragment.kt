package com.task.money.ui.frag

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.domain.request.TaskRequest
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestDialog
import com.task.money.ui.dialog.ChestOpenDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.WebDialogFragment
import com.zhpan.bannerview.BannerViewPager
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.databinding.onbind.OnSwipeBinding
import lib.basic.ext.live.LiveResult
import lib.basic.ui.view.list.SRecycleView
import lib.basic.weak.WeakRef

class HomeFragment : BaseFragment() {

    /**
     * Companion fields are shared by every HomeFragment instance and outlive a recreated fragment.
     * They return to these starting values only when the process restarts.
     */
    companion object {
        private var entranceBean: EntranceBean? = null
        private var lastRefreshTime = 0L
        private var clickCount = 0
        private var showCount = 0
        /**
         * Starts as an empty list, not null. The nullable type still allows null to be assigned
         * later, so readers must handle both null and empty.
         */
        private var offerCache: List<HomeTaskOfferBean>? = ArrayList()
    }

    private var taskDialog: DailyOfferDialog? = null
    private var encourageDialog: WebDialogFragment? = null
    private var bonusDialog: ChestOpenDialog? = null
    private var rewardDialog: ChestDialog? = null
    private var currentOffer: Offer? = null
    private var pendingReward: PendingRewardBean? = null
    private var usageTime: UsageTimeBean? = null
    private var lastClickTime = 0L
    private var isFirstLoad = false
    private var hasLoaded = false
    private var isRequesting = false
    private var isDialogShowing = false
    private var isPaused = false
    private var pendingOffer: Offer? = null
    private var topBanner: BannerViewPager<BannerData>? = null
    private var bottomBanner: BannerViewPager<BannerData>? = null
    private var topBannerShown = false
    private var bottomBannerShown = false
    private var chestOpened = false
    private var rewardShown = false
    private var usageReported = false
    private var guideShown = false
    private var svgaPlaying = false
    private var needRefresh = false
    private var balanceTextView: TextView? = null
    private var coinTextView: TextView? = null
    private var offerId: String = ""
    /**
     * -1 lies outside every list index.
     */
    private var offerPosition = -1
    private var clickedOffer = LiveResult<HomeTaskOfferBean>()
    private var finishedOffer = LiveResult<HomeTaskOfferBean>()
    private var taskId: String = ""
    private var taskTitle: String = ""
    private var taskUrl: String = ""
    /**
     * Unlike the other task strings, this one is nullable even though it starts empty.
     */
    private var fromPage: String? = ""
    private val taskRequest = TaskRequest()
    private var homeOfferList = LiveResult<List<HomeTaskOfferBean>>()
    private var isFirstResume = true

    // Assigned in the init block.
    private val ballSvga: SvgaInfo
    private val chestSvga: SvgaInfo
    private val coinSvga: SvgaInfo
    private val diamondSvga: SvgaInfo
    val onTopClick: ClickBinding

    /**
     * These defaults apply before any data arrives: every count is zero, every displayed value is
     * "0", and the ball image is already set.
     */
    private val deferredState: HomeDial7State by objs {
        HomeDial7State().apply {
            entranceBean = null
            diamondCount = 0
            coinCount = 0
            balanceValue.set("0")
            coinValue.set("0")
            diamondValue.set("0")
            rewardBall.set(R.drawable.hd7n_ball)
        }
    }

    private val rewardView by imgView()

    private val homeOfferLv: SRecycleView? by sRv(HomeAdapter::class.java)
    private val balanceView: TextView? by bindView()
    private val balanceValueView: TextView? by bindView()
    private val coinView: TextView? by bindView()
    private val diamondView: TextView? by bindView()
    private val ivBall: ImageView? by bindView()
    private val llTop: View? by bindView()

    private val headerView: View by layout(R.layout.head_banner_view)

    private val ballBannerAdapter: BallBannerAdapter by lazy { BallBannerAdapter() }

    private val bannerAdapter: AdapterIntercept by lazy {
        // requireContext() throws IllegalStateException while the fragment is not attached, so the
        // first access to this adapter must come after attach.
        AdapterIntercept(requireContext())
    }

    private val rewardBall: TextView by txtView()
    private val inviteButton by txtView()
    /**
     * These lists are created on first access, not when the fragment is constructed.
     */
    private val offerList by lazy { ArrayList<HomeTaskOfferBean>() }
    private val bannerList by lazy { ArrayList<BannerData>() }
    private val svgaList by lazy { ArrayList<SvgaInfo>() }

    // Assigned in the init block.
    private val selfRef: WeakRef<HomeFragment>
    private val callbackRef: WeakRef<HomeFragment>
    val onLoadMore: OnLoadMoreBinding
    val onSwipe: OnSwipeBinding

    private var pendingOfferId: String? = null

    // Assigned in the init block.
    val onCoinClick: ClickBinding
    val onDiamondClick: ClickBinding
    val onBallClick: ClickBinding
    val onBalanceClick: ClickBinding
    val onEntranceClick: ClickBinding
    val onBannerBind: BindingListener
    val onOfferBind: BindingListener
}
