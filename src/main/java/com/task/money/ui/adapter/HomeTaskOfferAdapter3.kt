/*
 * Binds a list of task offers, plus an optional footer row, into a card list used in a "recommend"
 * or a "surprise" list. bindItem picks which items to draw by list type and the offer's recoPos,
 * then hands offer rows to bindOffer. bindOffer sets the tag chip, the finish-count chip, a
 * one-time hand animation, show tracking, the struck-through coin amount, the colour theme, the
 * countdown and reward texts, the action button and the reward icons. Several of these steps write
 * the same views, such as timeText and rewardText, so later steps override earlier ones and their
 * order matters. Taps go through openTask to whichever owner type can handle them.
 */
package com.task.money.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.BR
import com.moneychalo.chalo.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.constants.SessionState
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.HomeListLastBinding
import com.task.money.databinding.NewItemOfferBinding
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.frag.HomeFragment
import com.task.money.utils.AppPrefs
import com.task.money.utils.TaskTagCache
import com.task.money.utils.TimeFormatter
import com.task.money.utils.dp
import lib.basic.AppGlobals
import lib.basic.ext.setMargins
import lib.basic.ui.adapter.ItemAdapter
import kotlin.math.roundToInt

/**
 * The owner is also read as HomeFragment or OngoingActivity for session state and click handling,
 * so other owners get neither. listType is compared only against "recommend" and "surprise"; any
 * other value binds nothing except the click listener.
 */
class HomeTaskOfferAdapter3(
    owner: LifecycleOwner? = null,
    val listType: String,
    channel: String? = null
) : ItemAdapter<HomeTaskOfferBean>(
    owner
) {
    /**
     * Holds both offerIds and uuids of offers already bound, so show events and impression pings
     * fire once per adapter instance even when rows are rebound on scrolling. Nothing in this
     * class ever clears it.
     */
    val shownIds = HashSet<String>()
    /**
     * When set, this value replaces the type string passed to bindOffer as the source argument of
     * trackTaskShow.
     */
    var channel: String? = channel
    /**
     * Set by bindOffer only when the hand animation starts. The row click listener reads it at tap
     * time and passes it to openTask, so the owner can hide the animation. The callback clears
     * itself after one run.
     */
    var hideCallback: (() -> Unit)? = null

    /**
     * A missing item or a null itemType counts as type 0, an offer row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.itemType ?: 0
    }

    /**
     * Only type 1 gets the footer layout; every other type, including unknown ones, inflates the
     * offer card.
     */
    override fun getLayoutId(itemType: Int): Int {
        if (itemType == 1) {
            return R.layout.layout_home_list_last
        }
        return R.layout.layout_new_item_offer
    }

    /**
     * Rows are picked per list type. In recommend only rows with recoPos 0 get offer content. In
     * surprise only rows whose offer is null or has a nonzero recoPos get it. Rows that don't
     * match keep whatever their recycled views last showed.
     */
    override fun bindItem(position: Int, item: HomeTaskOfferBean, binding: ViewDataBinding) {
        if (binding is NewItemOfferBinding) {
            // The listener is attached to every offer card, even ones the branches below skip. It
            // uses the position from bind time.
            binding.rootLayout.setOnClickListener {
                openTask(position, item, hideCallback)
            }
        }
        // In this branch, non-zero view types are treated as the footer binding.
        if (listType == "recommend") {
            if (getItemViewType(position) == 0) {
                // Offer Item
                val offerBean = item.offer

                // A null offer gives a null recoPos, which is not equal to 0, so such rows are not
                // bound here.
                if (offerBean?.recoPos == 0) {
                    bindOffer(item, binding, "tasklist")
                }
            } else {
                // Last Item
                val lastBinding = (binding as HomeListLastBinding)
                // Assumes non-zero item types use HomeListLastBinding. The owner is bound as the
                // layout's owner variable.
                lastBinding.setVariable(BR.owner, owner)
            }
        } else if (listType == "surprise") {

            // This is the reverse of the recommend filter. A null offer passes here, so bindOffer
            // must tolerate a missing offer.
            val offerBean = item.offer
            if (offerBean == null || offerBean.recoPos != 0) {
                val itemBinding = binding as NewItemOfferBinding
                // The first card gets no top margin. Later cards get 6dp top so spacing between
                // cards stays even.
                if (position == 0) {
                    itemBinding.cardView.setMargins(6.dp, 0, 6.dp, 8.dp)
                } else {
                    itemBinding.cardView.setMargins(6.dp, 6.dp, 6.dp, 8.dp)
                }
                bindOffer(item, binding, "recommend")
            }
        }

    }

    /**
     * Shows iconTv and sets its background by tag key. For incent_tag, the taskTags value picks
     * the image: "hot" and "new" share one image, "reco" uses another and clears the text, and any
     * other value hides the view. The keys "value" and "difficulty" each have their own image. Any
     * other key leaves the view visible with its previous background.
     */
    private fun bindTagIcon(code: String?, iconTv: TextView?, taskTags: HashMap<String, String>?) {
        iconTv ?: return
        iconTv.isVisible = true
        when (code) {
            "incent_tag" -> {
                if (taskTags?.get("incent_tag") == "hot") {
                    iconTv.background =
                        AppGlobals.appContext.resources.getDrawable(R.mipmap.tag_operation)

                } else if (taskTags?.get("incent_tag") == "new") {
                    iconTv.background =
                        AppGlobals.appContext.resources.getDrawable(R.mipmap.tag_operation)
                } else if (taskTags?.get("incent_tag") == "reco") {
                    iconTv.background =
                        AppGlobals.appContext.resources.getDrawable(R.mipmap.tag_new_reco);
                    iconTv.text = ""
                } else {
                    iconTv.isVisible = false
                }
            }

            "value" -> {
                iconTv.background =
                    AppGlobals.appContext.resources.getDrawable(R.mipmap.tag_task_value)
            }

            "difficulty" -> {
                iconTv.background =
                    AppGlobals.appContext.resources.getDrawable(R.mipmap.tag_task_level)
            }
        }
    }

    // 检查任务是否是第三方任务
    fun isThirdPartTask(homeTaskOfferBean: HomeTaskOfferBean): Boolean {
        // A missing offer counts as not third-party. The two checks below behave the same way when
        // the offer is null.
        val offerBean = homeTaskOfferBean.offer
        return offerBean?.taskType == "third_part"
    }

    /**
     * Matches activityType exactly, so null or any other string returns false.
     */
    fun isTimeLimit(homeTaskOfferBean: HomeTaskOfferBean): Boolean {
        val offerBean = homeTaskOfferBean.offer
        return offerBean?.activityType == "time_limit"
    }

    fun isMultiTime(homeTaskOfferBean: HomeTaskOfferBean): Boolean {
        val offerBean = homeTaskOfferBean.offer
        return offerBean?.activityType == "mul_time"
    }

    /**
     * Feeds isEvent in bindOffer. Without an owning HomeFragment, the coin discount logic never
     * runs.
     */
    private fun isSessionFlagSet(): Boolean {
        // This is true only when the owner is HomeFragment, it has a session, and countdownVisible
        // is true.
        val homeFrag = owner as? HomeFragment ?: return false
        val session = homeFrag.appSession ?: return false
        return session.countdownVisible?.value == true
    }

    /**
     * The binding must be a NewItemOfferBinding, or the cast on the first line throws. type is the
     * source label sent with the show event when no channel is set. Steps run in a fixed order,
     * and later blocks overwrite views set earlier: rewardText, timeText and the reward layout
     * visibility are all written more than once.
     */
    private fun bindOffer(
        homeTaskOfferBean: HomeTaskOfferBean,
        binding: ViewDataBinding,
        type: String
    ) {
        val itemBinding = binding as NewItemOfferBinding
        val offerBean = homeTaskOfferBean.offer
        Log.d("mlq", "=====hashmap: ${offerBean?.taskTag}")
        Log.d("mlq", "=====hashmap size: ${offerBean?.taskTag?.size}")
        Log.d("mlq", "=====hashmap key: ${offerBean?.taskTag?.keys}")
        // The server tag chip and the finish-count chip are used only once TaskTagCache is ready,
        // and never in the surprise list. Otherwise both chips are hidden and tipText is shown
        // instead.
        if (TaskTagCache.ready && listType != "surprise") {
            if (offerBean?.showTag == true) {
                itemBinding.moneyText.isVisible = false
                // Keys are tried in the order computePrimaryTags returns them, and the first
                // usable one wins. If no key qualifies, moneyText stays hidden from the line
                // above.
                for (key in TaskTagCache.computePrimaryTags()) {
                    // A key qualifies only if the offer's taskTag holds it with a non-empty value
                    // other than "none". For example {difficulty: "none", value: "High"} skips
                    // difficulty and shows "High".
                    if (offerBean?.taskTag?.containsKey(key) == true && offerBean.taskTag?.get(key)
                            ?.isNotEmpty() == true && offerBean.taskTag?.get(key) != "none"
                    ) {
                        itemBinding.moneyText.text = offerBean.taskTag?.get(key)
                        // Called after the text is set because, for an incent_tag of "reco",
                        // bindTagIcon clears that text again.
                        bindTagIcon(key, itemBinding.moneyText, offerBean.taskTag)
                        itemBinding.moneyText.isVisible = true
                        break
                    }
                }
            } else {
                itemBinding.moneyText.isVisible = false
            }
            itemBinding.tipText.isVisible = false
            // Every condition must hold. For example, finish_count "0" or an empty string hides
            // the chip even when the cache reports finish counts.
            if (!offerBean?.finish_count.isNullOrEmpty() && offerBean?.finish_count != "0" && TaskTagCache.hasFinishCount() && offerBean?.showFinishCount == true) {
                itemBinding.coinText.isVisible = true
                // The chip background and left people icon follow the card colour theme. Any
                // colour other than blue, purple or orange, including null, uses the default
                // style.
                when(offerBean?.backgroundColor){
                    "blue" -> {
                        itemBinding.coinText.background =
                            AppGlobals.appContext.resources.getDrawable(R.drawable.tag_finish_count_blue)
                        itemBinding.coinText.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_people_blue,
                            0,
                            0,
                            0
                        )
                    }

                    "purple" -> {
                        itemBinding.coinText.background =
                            AppGlobals.appContext.resources.getDrawable(R.drawable.tag_finish_count_purple)
                        itemBinding.coinText.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_people_purple,
                            0,
                            0,
                            0
                        )
                    }

                    "orange" -> {
                        itemBinding.coinText.background =
                            AppGlobals.appContext.resources.getDrawable(R.drawable.tag_finish_count_orange)
                        itemBinding.coinText.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_people_orange,
                            0,
                            0,
                            0
                        )
                    }

                    else -> {
                        itemBinding.coinText.background =
                            AppGlobals.appContext.resources.getDrawable(R.drawable.tag_finish_count)
                        itemBinding.coinText.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_people,
                            0,
                            0,
                            0
                        )
                    }
                }
            } else {
                itemBinding.coinText.isVisible = false
            }
        } else {
            // The not-ready or surprise state: both chips are hidden and the plain tip line is
            // shown instead.
            itemBinding.moneyText.isVisible = false
            itemBinding.tipText.isVisible = true
            itemBinding.coinText.isVisible = false
        }
        // A null offer or null recoPos counts as 0, which never shows the hand animation.
        val recoPos = offerBean?.recoPos ?: 0
        itemBinding.svgaView.isVisible = false


        // Only offers with recoPos 2 or more can show the hand animation, and only while
        // AppPrefs.fingerTouch is false.
        if (recoPos > 1) {
            if (!AppPrefs.fingerTouch) {
                itemBinding.svgaView.isVisible = true

                // The animation comes from a bundled asset path rather than a network URL.
                val svgaInfo = SvgaInfo().apply {
                    assetUrl = "svga/sv_hand.svga"
                }
                itemBinding.svgaView.playSvga(svgaInfo)
                // Recorded as soon as the animation starts, before any tap.
                AppPrefs.setFingerTouchTrue()

                // The callback captures this row's binding. If the row is recycled before a tap,
                // it hides the svgaView of whatever item that view now shows.
                hideCallback = {
                    itemBinding.svgaView.isVisible = false
                    hideCallback = null
                }
            }
        }

        //bind默认
        binding.setVariable(BR.item, homeTaskOfferBean)
        // These bind the data-binding layout's item and adapter variables, so the layout can call
        // this adapter's public checks.
        binding.setVariable(BR.adapter, this)
        offerBean?.let {
            // HashSet.add returns false for an id already seen, so everything in this block runs
            // once per offerId for the adapter's lifetime.
            if (shownIds.add(it.offerId)) {
                if (it.clickType == 2) {
                    TaskEventTracker.trackTaskShareShow("share")
                } else if (it.clickType == 3) {
                    TaskEventTracker.trackTaskShareShow("invite")
                }

                // A non-null channel takes precedence over the bindOffer type as the source label.
                if (channel != null) {
                    TaskEventTracker.trackTaskShow(
                        it.offerId,
                        it.incentGoal,
                        it.category,
                        it.fromCha,
                        it.taskType,
                        channel!!
                    )
                } else {
                    TaskEventTracker.trackTaskShow(
                        it.offerId,
                        it.incentGoal,
                        it.category,
                        it.fromCha,
                        it.taskType, type
                    )
                }

                // Each impression tracker URL is pinged once, on the first bind of that offer.
                homeTaskOfferBean.imprTrackers?.forEach {
                    ApiFactory.pingUrl(it)
                }

            }
        }

        // The discounted-coin display applies only when all of these hold: the HomeFragment
        // session shows its countdown, taskCount is above 100, the offer is neither time_limit nor
        // mul_time, and it is a third_party task.
        val isEvent =
            isSessionFlagSet() && SessionState.INSTANCE.taskCount > 100 && !isTimeLimit(homeTaskOfferBean) && !isMultiTime(
                homeTaskOfferBean
            ) && isThirdPartTask(homeTaskOfferBean)

        val coins: Any?
        if (isEvent) {
            // Non-numeric or missing coins become 0, so the computed amount is 0.
            val coinsNumber = offerBean?.coins?.toIntOrNull() ?: 0
            // Divides by taskCount/100, which is above 1 here because taskCount exceeds 100. For
            // example, coins "300" with taskCount 150 gives 300 / 1.5 = 200.
            val coinCount =
                (coinsNumber / (SessionState.INSTANCE.taskCount.toDouble() / 100)).roundToInt()

            // The surprise list halves the amount with integer division and stores it as a String.
            // For example 200 → "100" and 201 → "100". The recommend list keeps the Int.
            coins = if (listType == "surprise") {
                val discount = (coinCount / 2).toString()
                discount
            } else {
                coinCount
            }
        } else {
            coins = offerBean?.coins
        }

        // Surrounding spaces pad the struck-through amount. For coins 200 the text is "  200   ",
        // 8 characters long.
        val coinCount = "  ${coins}   "
        val spannableString = SpannableString(coinCount)
        // The span runs from 0 to length-1, so it covers every character except the final space.
        // For "  200   " that is indices 0 to 6.
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        itemBinding.timeText.text = spannableString

        // Resets bonusText for any non-null activityType. Only mul_time shows it, as "x" plus
        // mulTimes.
        offerBean?.let {
            it.activityType?.let { type ->
                itemBinding.bonusText.isVisible = false
                if (type == "time_limit") {

                } else if (type == "mul_time") {
                    itemBinding.bonusText.text = "x${it.mulTimes}"
                    itemBinding.bonusText.isVisible = true
                }
            }
        }

        // Each colour branch sets the same set of properties, so a recycled card fully switches
        // theme. This runs only when backgroundColor is non-null.
        offerBean?.backgroundColor?.let { color ->
            when (color) {
                "blue" -> {
                    itemBinding.cardView.setCardBackgroundColor(AppGlobals.appContext.resources.getColor(R.color.item_bg_blue));
                    itemBinding.titleText.background =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.item_btn_blue_bg)
                    itemBinding.titleText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.color_white))
                    itemBinding.rewardText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.item_money_bg_blue))
                    itemBinding.descText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.item_money_bg_blue))
                    itemBinding.logoImage.isVisible = true
                    itemBinding.logoImage.loadRes(R.mipmap.btn_blue)
                        .scaleType(lib.basic.data.net.img.ScaleType.FIT_CENTER)
                        .load()
                    itemBinding.titleText.isVisible = false
                    itemBinding.priceText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_main_title_clful))
                    itemBinding.tipText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_sm_title_clful))
                    itemBinding.progressBar.progressDrawable =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.new_offer_load_progress_blue)

                    // The layout params are changed in place, with no further call in this method.
                    // The casts assume overlayLayout sits in a RelativeLayout and buttonLayout in
                    // a LinearLayout.
                    val oParams =
                        itemBinding.overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    oParams.width = 99.dp
                    oParams.height = 28.dp

                    val bParams = itemBinding.buttonLayout?.layoutParams as LinearLayout.LayoutParams
                    bParams.width = 99.dp;
                    bParams.leftMargin = 6.dp
                    bParams.rightMargin = 4.dp
                }

                "purple" -> {
                    itemBinding.cardView.setCardBackgroundColor(AppGlobals.appContext.resources.getColor(R.color.item_bg_purple));
                    itemBinding.titleText.background =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.item_btn_purple_bg)
                    itemBinding.titleText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.color_white))
                    itemBinding.rewardText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.item_money_bg_purple))
                    itemBinding.descText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.item_money_bg_purple))
                    itemBinding.logoImage.isVisible = true
                    itemBinding.logoImage.loadRes(R.mipmap.btn_purple)
                        .scaleType(lib.basic.data.net.img.ScaleType.FIT_CENTER)
                        .load()
                    itemBinding.titleText.isVisible = false
                    itemBinding.priceText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_main_title_clful))
                    itemBinding.tipText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_sm_title_clful))
                    itemBinding.progressBar.progressDrawable =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.new_offer_load_progress_purple)


                    val oParams =
                        itemBinding.overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    oParams.width = 99.dp;
                    oParams.height = 28.dp

                    val bParams = itemBinding.buttonLayout?.layoutParams as LinearLayout.LayoutParams
                    bParams.width = 99.dp;
                    bParams.leftMargin = 6.dp
                    bParams.rightMargin = 4.dp
                }

                "orange" -> {
                    itemBinding.cardView.setCardBackgroundColor(AppGlobals.appContext.resources.getColor(R.color.item_bg_orange));
                    itemBinding.titleText.background =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.item_btn_orange_bg)
                    itemBinding.titleText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.color_white))
                    itemBinding.rewardText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.item_money_bg_orange))
                    itemBinding.descText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.item_money_bg_orange))
                    itemBinding.logoImage.isVisible = true
                    itemBinding.logoImage.loadRes(R.mipmap.btn_orange)
                        .scaleType(lib.basic.data.net.img.ScaleType.FIT_CENTER)
                        .load()
                    itemBinding.titleText.isVisible = false
                    itemBinding.priceText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_main_title_clful))
                    itemBinding.tipText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_sm_title_clful))
                    itemBinding.progressBar.progressDrawable =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.new_offer_load_progress_orange)

                    val oParams =
                        itemBinding.overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    oParams.width = 99.dp;
                    oParams.height = 28.dp

                    val bParams = itemBinding.buttonLayout?.layoutParams as LinearLayout.LayoutParams
                    bParams.width = 99.dp;
                    bParams.leftMargin = 6.dp
                    bParams.rightMargin = 4.dp
                }

                else -> {
                    // The default theme hides the logo image and shows the titleText button. It
                    // uses the smaller 91x24dp button with wider margins, compared with 99x28dp
                    // for the coloured themes.
                    itemBinding.cardView.setCardBackgroundColor(AppGlobals.appContext.resources.getColor(R.color.item_bg_default));
                    itemBinding.titleText.background =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.sp_card_type_click)
                    itemBinding.titleText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.offer_money_color))
                    itemBinding.rewardText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.offer_money_normal_color))
                    itemBinding.descText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.offer_money_normal_color))
                    itemBinding.logoImage.isVisible = false
                    itemBinding.titleText.isVisible = true
                    itemBinding.priceText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_main_title))
                    itemBinding.tipText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.home_offer_sm_title))
                    itemBinding.progressBar.progressDrawable =
                        AppGlobals.appContext.resources.getDrawable(R.drawable.new_offer_load_progress)
                    val oParams =
                        itemBinding.overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    oParams.width = 91.dp;
                    oParams.height = 24.dp

                    val bParams = itemBinding.buttonLayout?.layoutParams as LinearLayout.LayoutParams
                    bParams.width = 91.dp;
                    bParams.leftMargin = 12.dp
                    bParams.rightMargin = 8.dp
                }
            }
        }

        // A positive activityRemainSec means a running activity, so a countdown and activityCoins
        // are shown. Otherwise the offer's plain state applies.
        offerBean?.let {
            val amount = it.activityRemainSec

            // For example, activityRemainSec 3600 shows whatever TimeFormatter.formatDuration
            // returns for 3600.
            if (amount > 0) {
                itemBinding.amountText.isVisible = true
                val formatted = TimeFormatter.formatDuration(amount)
                itemBinding.amountText.text = formatted

                // For mul_time offers the countdown is hidden even with time remaining; the
                // multiplier badge is shown instead.
                if (!it.activityType.isNullOrEmpty()) {
                    if (it.activityType == "mul_time") {
                        itemBinding.amountText.isVisible = false
                    }
                }

                itemBinding.timeText.isVisible = true
                itemBinding.rewardText.text = "+${it.activityCoins}"
            } else {
                itemBinding.amountText.isVisible = false

                // For an in-progress offer without remaining time, the bonus badge is set the same
                // way as above, and the reward texts are left to the block after this.
                if (it.status == "inprogress") {

                    it.activityType.let { type ->
                        itemBinding.bonusText.isVisible = false
                        if (type == "time_limit") {

                        } else if (type == "mul_time") {
                            itemBinding.bonusText.text = "x${it.mulTimes}"
                            itemBinding.bonusText.isVisible = true
                        }
                    }
                } else {
                    // For finished or inactive offers, the strikethrough is hidden and the base
                    // coins are shown.
                    itemBinding.timeText.isVisible = false
                    itemBinding.rewardText.text = "+${it.coins}"
                    // Changes the bean itself, so the activityCoins check just below, and later
                    // binds of the same item, fall back to plain coins.
                    it.activityCoins = ""
                }
            }
        }

        // Sets the final rewardText and timeText, overriding the branch above. A non-empty
        // activityCoins shows that amount with the struck-through original. Otherwise coins are
        // shown and the strikethrough is hidden.
        if (offerBean?.activityCoins?.isNotEmpty() == true) {
            itemBinding.rewardText.text = "+${offerBean.activityCoins}"
            itemBinding.timeText.isVisible = true
        } else {
            itemBinding.rewardText.text = "+${offerBean?.coins}"
            itemBinding.timeText.isVisible = false
        }

        // The event discount always shows the struck-through amount, even when the check above hid
        // it.
        if (isEvent) {
            itemBinding.timeText.isVisible = true
        }

        // The older local tag badge is used only while TaskTagCache is not ready. It is the
        // fallback for the server tag chip above.
        offerBean?.incentTag?.let {
            if (!TaskTagCache.ready) {
                itemBinding.extraText.isVisible = true
                // "reco" and "hot" use image-only badges with no text. Any other tag value hides
                // the badge.
                when (it) {
                    "reco" -> {
                        itemBinding.extraText.setBackgroundResource(R.mipmap.tag_reco)
                        itemBinding.extraText.text = ""
                    }

                    "new" -> {
                        itemBinding.extraText.setBackgroundResource(R.mipmap.tag_new)
                        // The checks run in sequence, so the last match wins. Most flavors get "
                        // New". COCO also turns it white. CHALO and BERRY end with no text. The
                        // CHERRY flavor skips all three text changes.
                        if (AdUnitConfig.getFlavor() != Flavor.CHERRY) {
                            itemBinding.extraText.text = "  New"
                        }
                        if (AdUnitConfig.getFlavor() == Flavor.COCO) {
                            itemBinding.extraText.text = "  New"
                            itemBinding.extraText.setTextColor(AppGlobals.appContext.resources.getColor(R.color.color_white))
                        }
                        if ((AdUnitConfig.getFlavor() == Flavor.CHALO || AdUnitConfig.getFlavor() == Flavor.BERRY)) {
                            itemBinding.extraText.text = ""
                        }
                    }

                    "hot" -> {
                        itemBinding.extraText.setBackgroundResource(R.mipmap.tag_hot)
                        itemBinding.extraText.text = ""
                    }

                    else -> {
                        itemBinding.extraText.isVisible = false
                    }
                }
            }
        }

        // For a goal list longer than one item, the card shows the percent consumed and a
        // remaining-today hint. A single goal or an empty list changes neither text.
        var contentList = offerBean?.goalContent;
        if (contentList != null) {
            if (contentList.size == 1) {

            } else if (contentList.size > 1) {
                // A null or non-numeric goal reward reads as null.
                contentList.forEach {
                    val reward = it.reward?.toDoubleOrNull()
                    val finished = it.status == "1"
                }
                // Safe here because contentList came from a non-null offer. For example,
                // consumePercent 40 reads "40%".
                val percent = offerBean!!.consumePercent
                val displayText = percent.toString()
                itemBinding.countText.text = "$displayText%"
                itemBinding.hintText.text = itemBinding.root.context.getString(R.string.surplus_today)
            }
        }

        // Click types 1, 3, 4, 5 and 6 use the offer's own button text and the status line, and
        // hide the banner and reward icons block.
        if (offerBean != null && offerBean.clickType in listOf(1, 3, 4, 5, 6)) {
            // Uses uuid rather than offerId, in the same shownIds set, so the third-party show
            // event fires once per uuid.
            if (shownIds.add(offerBean.uuid)) {
                TaskEventTracker.trackTaskTripartiteShow("ironsource")
            }
            itemBinding.titleText.text = offerBean.incentButton
            itemBinding.statusText.isVisible = true
            itemBinding.bannerLayout.isVisible = false
        } else {

            // One-step offers take the button label from incentButton. Other offers take it from
            // curTaskBtnName(). Both fall back to the R.string.get text when empty.
            if (offerBean?.isFakeOneTask() == true || offerBean?.isRealOneTask() == true) {
                if (offerBean?.incentButton.isNullOrEmpty()) {
                    itemBinding.titleText.text =
                        itemBinding.root.context.getString(R.string.get)
                } else {
                    itemBinding.titleText.text = offerBean?.incentButton
                }
            } else {
                // curTaskBtnName() is called twice: once to test for empty and once to read the
                // label.
                if (offerBean?.curTaskBtnName().isNullOrEmpty()) {
                    itemBinding.titleText.text =
                        itemBinding.root.context.getString(R.string.get)
                } else {
                    itemBinding.titleText.text = offerBean?.curTaskBtnName()
                }
            }
            itemBinding.statusText.isVisible = false
            itemBinding.bannerLayout.isVisible = true

            // Non-numeric values count as 0. The reward row and strikethrough are hidden only when
            // both coins and activityCoins are 0. Otherwise the row shows the money icon.
            if ((offerBean?.coins?.toIntOrNull() ?: 0) == 0) {
                if ((offerBean?.activityCoins?.toIntOrNull() ?: 0) == 0) {
                    itemBinding.rewardLayout.isVisible = false
                    itemBinding.timeText.isVisible = false
                } else {
                    itemBinding.rewardLayout.isVisible = true
                    itemBinding.bgImage.loadRes(R.mipmap.ic_money).load()
                }

            } else {
                itemBinding.rewardLayout.isVisible = true
                itemBinding.bgImage.loadRes(R.mipmap.ic_money)
                    .load()
            }

            // A nonzero diamond count shows its own amount and icon, and keeps the reward row
            // visible even when both coin values are 0.
            if ((offerBean?.diamonds?.toIntOrNull() ?: 0) == 0) {
                itemBinding.descText.isVisible = false
                itemBinding.avatarImage.isVisible = false
            } else {
                // Needed because the coin check above may have hidden the reward row.
                itemBinding.rewardLayout.isVisible = true
                itemBinding.descText.isVisible = true
                itemBinding.avatarImage.isVisible = true
                itemBinding.descText.text = "+${offerBean?.diamonds}"
                itemBinding.avatarImage.loadRes(R.mipmap.ic_diamond)
                    .load()
            }
        }
    }

    /**
     * Sends the tap to the owner's onOfferClick with the bind-time position and the current hide
     * callback.
     */
    fun openTask(
        i: Int,
        homeTaskOfferBean: HomeTaskOfferBean,
        hideCallback: (() -> Unit)?
    ) {
        // Only a HomeFragment or an OngoingActivity owner handles taps; any other owner, including
        // null, ignores them.
        val it = owner
        if (it is HomeFragment) {
            it.onOfferClick(i, homeTaskOfferBean, hideCallback)
        } else if (it is OngoingActivity) {
            it.onOfferClick(i, homeTaskOfferBean, hideCallback)
        }
    }
}
