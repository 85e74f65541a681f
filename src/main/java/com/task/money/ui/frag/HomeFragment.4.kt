package com.task.money.ui.frag

import android.annotation.SuppressLint
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.task.money.constants.SessionState
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.data.bean.user.UserData
import com.task.money.domain.request.TaskRequest
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.ChestOpenDialog
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.RewardDialog
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.LogUtil
import com.task.money.utils.NumberAnimator
import com.task.money.utils.formatRounded
import com.zhpan.bannerview.BannerViewPager
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import lib.basic.data.binder.DataBinder
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.databinding.onbind.OnSwipeBinding
import lib.basic.ext.live.LiveResult
import lib.basic.ext.resultFlow
import lib.basic.ext.runOnMainThread
import lib.basic.ext.runOnSubThread
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.utils.PreferUtil
import lib.basic.weak.WeakHandler
import net.security.device.api.SecurityDevice

/**
 * Home page fragment with the balance header, banners and task offer lists.
 */
class HomeFragment : BaseFragment() {

    private var bonusDialog: ChestOpenDialog? = null

    private var dailyOfferDialog: DailyOfferDialog? = null

    private var pendingReward: PendingRewardBean? = null

    private var lastLoadTime: Long = 0

    private var isPopupShown: Boolean = false

    private var bannerLoaded: Boolean = false

    private var firstResumeDone: Boolean = false

    private var currentOffer: Offer? = null

    private var topBanner: BannerViewPager<BannerData>? = null
    private var bottomBanner: BannerViewPager<BannerData>? = null

    private var amountSet: Boolean = false

    // Whether the device token is fetched without the initial delay
    private var tokenImmediate: Boolean = false

    private var diamondSet: Boolean = false

    private var isHeaderBound = false

    private var securityToken: String = ""

    private var pendingAction: String = ""

    private val offerRequest = TaskRequest()

    private var homeOffersLive: LiveResult<List<HomeTaskOfferBean>> = LiveResult()

    private var isFirstLoad2 = true

    private val svgaInfo: SvgaInfo

    // View lookups backing the view properties below
    private val recyclerViewDelegate: ReadOnlyProperty<HomeFragment, SRecycleView>
    private val subtitleViewDelegate: ReadOnlyProperty<HomeFragment, TextView?>
    private val titleViewDelegate: ReadOnlyProperty<HomeFragment, TextView>
    private val extraViewDelegate: ReadOnlyProperty<HomeFragment, *>
    private val iconViewDelegate: ReadOnlyProperty<HomeFragment, ImageView?>

    private val lazyValue: Lazy<*>

    private val fragmentRefA: WeakHandler<HomeFragment>

    private val diamondRulesClick: ClickBinding

    private val bannerBinding: OnLoadMoreBinding

    private var currentChannel: String? = null

    private val chestBinding: BindingListener

    private val coinSetter: OnSwipeBinding

    private val coinCacheSetter: OnSwipeBinding

    private val recyclerView: SRecycleView
        get() {
            return recyclerViewDelegate.getValue(this, HomeFragment::recyclerView)
        }

    private val titleView: TextView
        get() {
            return titleViewDelegate.getValue(this, HomeFragment::titleView)
        }

    private val subtitleView: TextView?
        get() {
            return subtitleViewDelegate.getValue(this, HomeFragment::subtitleView)
        }

    private val iconView: ImageView?
        get() {
            return iconViewDelegate.getValue(this, HomeFragment::iconView)
        }

    @SuppressLint("SetTextI18n")
    private fun refreshUserCoins(userData: UserData) {
        // The 800 ms delay can outlast the fragment, so the isAdded check stops the update from
        // touching views after it has been detached.
        runOnMainThread(800, TimeUnit.MILLISECONDS) {
            if (!isAdded) return@runOnMainThread
            coinView?.text = userData.coin
            realAmountView?.text = userData.realAmount
            coinCountView?.text = userData.coin
            diamondView?.text = userData.diamond

            // Coin is parsed with toLong(), while diamond and amount below fall back to 0 when
            // they cannot be parsed.
            val newCoin = userData.coin.toLong()
            val oldCoin = lastCoin.toLong()
            // Only an increase is animated. For example, lastCoin "120" and new coin "150" calls
            // refreshBalance("30"). A decrease only shows through the plain text set above.
            if (newCoin > oldCoin) {
                refreshBalance(
                    (userData.coin.toLong() - lastCoin.toLong()).toString()
                )

                // 监听金币变化并启动动画
                coinCountView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "IntType",
                        textView = view,
                        newNumber = userData.coin,
                        isDecimal = false,
                        duration = 1000,
                        oldNumber = lastCoin
                    )
                }
                coinView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "IntType",
                        textView = view,
                        newNumber = userData.coin,
                        isDecimal = false,
                        duration = 1000,
                        oldNumber = lastCoin
                    )
                }
            }
            // 钻石
            val newDiamond = userData.diamond.toLongOrNull() ?: 0L
            // An empty or non-numeric previous diamond counts as 0, so the first real value after
            // it counts as a gain.
            val oldDiamond = lastDiamond.toLongOrNull() ?: 0L

            if (newDiamond > oldDiamond) {
                refreshBalance(
                    (newDiamond - oldDiamond).toString(),
                    "diamond"
                )
                // 启动动画
                diamondView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "IntType",
                        textView = view,
                        newNumber = userData.diamond,
                        isDecimal = false,
                        duration = 1000,
                        oldNumber = lastDiamond
                    )
                }
            }

            // 现金
            val newAmount = formatRounded(userData.realAmount).toFloatOrNull() ?: 0f
            // Both amounts are compared after formatRounded, so changes smaller than the rounding
            // step do not start an animation.
            val oldAmount = formatRounded(lastAmount).toFloatOrNull() ?: 0f

            if (newAmount > oldAmount) {
                // 启动动画
                realAmountView?.let { view ->
                    NumberAnimator.animateNumber(
                        type = "FloatType",
                        textView = view,
                        newNumber = formatRounded(userData.realAmount),
                        isDecimal = false,
                        duration = 1000,
                        oldNumber = formatRounded(lastAmount)
                    )
                }
            }

            // These must stay after the comparisons, so that the next call measures its gain
            // against this snapshot.
            lastCoin = userData.coin
            lastAmount = userData.realAmount
            lastDiamond = userData.diamond
        }
    }

    // Index of the first unfinished goal of an offer that is in progress
    private fun findInProgressGoalIndex(offer: Offer?): Int? {
        // Returns null when the offer is not "inprogress", when goalContent is null, or when every
        // goal has a status other than "0".
        offer?.goalContent?.forEachIndexed { index, content ->
            if (offer.status == "inprogress" && content.status == "0") {
                return index
            }
        }
        return null
    }

    private fun playReceiveSvga() {
        if (context != null) {
            // combine emits only after both flows have emitted at least once, so the claim or
            // guide step waits for both animations.
            combine(
                createBoolFlow(pendingReward?.coin, "svga/receive_coin.svga"),
                createBoolFlow(pendingReward?.diamond, "svga/receive_diamond.svga")
            ) { _, _ ->
                if (pendingReward?.finished == 1) {
                    // A finished reward only ever shows the guide dialog, and only when
                    // isGuideShown() is true. An unfinished one claims the offer instead.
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
        // Clears queued what=0 messages first, so ticks left over from an earlier call do not pile
        // up with the ones sent here.
        fragmentRefA.removeMessages(0)
        appSession.homeTaskOffers.value?.forEachIndexed { index, bean ->
            val offer = bean.offer
            // "mul_time" offers never count down. The decrement changes the shared offer object
            // held in the session list, not a copy made here.
            if (offer != null && offer.activityRemainSec > 0L && offer.activityType != "mul_time") {
                offer.activityRemainSec = offer.activityRemainSec - 1L
                // Payload 0 asks for a partial rebind of the row. Both adapters are updated at the
                // same index as the session list.
                tasklistAdapter.notifyItemChanged(index, 0)
                taskAdapter.notifyItemChanged(index, 0)
                // A message is queued only while some offer still has seconds left. Once all reach
                // 0, no more ticks are scheduled from here.
                fragmentRefA.sendEmptyMessageDelayed(0, 1000L)
            }
        }
        appSession.recommendOffers.value?.forEachIndexed { index, bean ->
            val offer = bean.offer
            if (offer != null && offer.activityRemainSec > 0L && offer.activityType != "mul_time") {
                offer.activityRemainSec = offer.activityRemainSec - 1L
                recommendAdapter.notifyItemChanged(index, 0)
                fragmentRefA.sendEmptyMessageDelayed(0, 1000L)
            }
        }
    }

    private fun fetchDeviceToken(immediate: Boolean) {
        securityToken = ""
        tokenImmediate = immediate
        // Runs off the main thread, after no delay or after 1 second, depending on immediate.
        runOnSubThread(if (immediate) 0L else 1L, TimeUnit.SECONDS, this) {
            val deviceToken = SecurityDevice.getInstance().deviceToken
            // Only code 10000 is accepted. A null result or any other code is dropped with no
            // retry here.
            if (deviceToken != null && 10000 == deviceToken.code) {
                LogUtil.d("AliyunDevice", "token received")
                appSession.setDeviceToken(deviceToken.token)
                updateDeviceToken(deviceToken.token)
            }
        }
    }

    private fun createTaskBinder(loadState: LoadMore.LoadState): DataBinder<List<HomeTaskOfferBean>> {
        return appSession.requestHomeTasks(loadState)
    }

    private fun showGuideTaskDialog(offerId: String) {
        val dialogFlow = offerRequest.getHomeTaskOffers(offerId, "").resultFlow(homeOffersLive)
        dialogFlow.onStatus {
            if (it == LiveResult.LoadState.SUCCESS) {
                // An empty result shows nothing. Otherwise only the first offer in the list is
                // used.
                if (homeOffersLive.value?.isEmpty() == true) {
                    return@onStatus
                }
                val offer = homeOffersLive.value?.get(0)?.offer
                var completeTasks: Int = 0
                var completeRewards: Long = 0
                var allRewards: Long = 0
                var allDiamond: Long = 0
                var completeDiamond: Long = 0
                var currentCompletTask: Int = 0
                // Example: goal rewards 10, 20 and 30 with only the first done give
                // completeRewards 10 and allRewards 60. The dialog then shows 50 still to earn.
                offer?.goalContent?.forEach { content ->
                    if (content.status == "1") {
                        completeTasks++
                        completeRewards += content.reward.toLongOrNull() ?: 0
                        completeDiamond += content.diamond.toLongOrNull() ?: 0
                        // Records how many goals were complete up to and including the goal
                        // matching the pending action. That count is also the index of the
                        // following goal.
                        if (pendingReward?.action == content.goal) {
                            currentCompletTask = completeTasks
                        }
                    }
                    allRewards += content.reward.toLongOrNull() ?: 0
                    allDiamond += content.diamond.toLongOrNull() ?: 0
                }

                Log.d("mlq", "----completeTasks-----$completeTasks")
                Log.d("mlq", "----completeRewards-----$completeRewards")
                Log.d("mlq", "----currentCompletTask-----$currentCompletTask")
                Log.d("mlq", "----判断是否今天超过5次-----")
                val intervalTime = DateTimeUtils.today()
                // Popups are counted per day, keyed by today's date string, and stop once
                // SessionState.retryCount is reached.
                val clickCount = PreferUtil.getInt(intervalTime, 0)
                if (clickCount >= SessionState.retryCount) {
                    return@onStatus
                }
                Log.d("mlq", "----判断当前段的下一段是否还没完成-----")
                val integer = offer?.goalContent?.getOrNull(currentCompletTask)?.goalDetail?.needPopup
                Log.d("mlq", "----判断当前段的下一段是否还没完成-----$integer")
                // The popup is shown only when the goal matching the pending action is the last
                // completed one. If it matches an earlier goal, or none, nothing is shown.
                if (currentCompletTask == completeTasks) {
                    if (offer?.goalContent?.getOrNull(currentCompletTask)?.goalDetail?.needPopup == 1) {
                        // The daily count goes up only when the dialog is actually shown.
                        PreferUtil.putInt(intervalTime, clickCount + 1)
                        TaskEventTracker.trackTaskPopupShow(offerId, "guide_offer")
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
                            .setListener { _, _ ->
                                claimOffer(offerId)
                            }.show(
                                parentFragmentManager,
                                "GuideTaskDialog"
                            )
                    }
                }
            }
        }.bindTo(viewLifecycleOwner)
    }

    /**
     * Companion values live outside any instance, so they persist when the fragment is recreated
     * and are shared by all instances.
     */
    companion object {
        private var entranceBean: EntranceBean? = null

        private var lastClickMillis: Long = 0

        private var coinCount: Int = 0

        private var cachedOffers: List<HomeTaskOfferBean>? = null
    }
}
