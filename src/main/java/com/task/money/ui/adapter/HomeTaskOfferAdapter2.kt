/*
 * Binds home-screen offer rows for a RecyclerView, choosing a layout per item type and styling
 * each offer card from its offer data. bindItem sends each row by scene: "recommend" binds the
 * offers whose recoPos is 0 plus a closing footer row, and "surprise" binds the others; both paths
 * go through bindOffer. bindOffer records an impression the first time an offer id is seen by this
 * adapter, then sets prices, activity badges, colour theme, tag icon, stage progress and button
 * area in a fixed order, because later steps overwrite views set by earlier ones. A one-off hand
 * animation stores a dismiss callback that row clicks pass on through openDetail to the owning
 * screen.
 */
package com.task.money.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.HomeListLastBinding
import com.task.money.databinding.ItemOfferBinding
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.view.CenterImageSpan
import com.task.money.utils.AppPrefs
import com.task.money.utils.LogUtil
import com.task.money.utils.ResourceUtils
import com.task.money.utils.TimeFormatter
import lib.basic.AppGlobals
import lib.basic.data.net.img.ScaleType
import lib.basic.ext.setPaddingDp
import lib.basic.ui.adapter.ItemAdapter

class HomeTaskOfferAdapter2(lifecycleOwner: LifecycleOwner? =null,val scene: String,var sourceTag: String?=null): ItemAdapter<HomeTaskOfferBean>(lifecycleOwner) {

    /**
     * Holds the hide action for the hand animation shown by bindOffer. The click listener reads it
     * when a row is tapped, not when the row is bound, so any row's click hands over whichever
     * callback is current. Once run, the callback clears itself.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Dedup set shared by impression tracking (keyed by offerId) and third-party show tracking
     * (keyed by uuid). It lives as long as this adapter, so rebinding a recycled row never reports
     * twice.
     */
    val uuidSet = HashSet<String>()

    override fun bindItem(
        position: Int,
        data: HomeTaskOfferBean,
        binding: ViewDataBinding
    ) {


        if (binding is ItemOfferBinding){
            // Set on every offer row, including rows the scene checks below leave unbound, so a
            // tap always goes through openDetail.
            binding.rootLayout.setOnClickListener { openDetail(position, data, dismissCallback) }
        }
        // The scenes split the data between them: "recommend" binds only offers with recoPos 0,
        // and "surprise" binds missing offers or nonzero recoPos. The third argument to bindOffer
        // is the source label sent with impressions when sourceTag is null.
        if (scene=="recommend"){
            if (getItemViewType(position)==0){
                val offer=data.offer
                if (offer!=null&&offer.recoPos==0){
                    LogUtil.log("mlq","initView====RECOMMEND===$position")
                    //这个是上下结构的布局
                    bindOffer(data,binding,"tasklist")
                }
            }else{
                // View type 1 inflates layout_home_list_last, so any non-zero type here is treated
                // as the footer row.
                val itemBinding=binding as HomeListLastBinding
                //变量5绑定为当前的lifecycleOwner
                itemBinding.setVariable(5, owner)
            }
        }else if (scene=="surprise"){
            val offer=data.offer
            if (offer==null||offer.recoPos!=0){
                val itemBinding=binding as ItemOfferBinding
                // Adds 6dp side padding and 10dp bottom padding to the card, only in this scene.
                itemBinding.cardView.setPaddingDp(ResourceUtils.dp(6), 0, ResourceUtils.dp(6), ResourceUtils.dp(10))
                LogUtil.log("mlq","initView====SURPRISE===$position")
                bindOffer(data,binding,"recommend")
            }
        }
    }



    private fun bindOffer(
        data: HomeTaskOfferBean,
        binding: ViewDataBinding,
        recommend: String,
    ) {
        val itemBinding=binding as ItemOfferBinding
        val offer=data.offer
        val recoPos=offer?.recoPos?:0
        // Reset first because views are recycled; without it a reused row could keep showing an
        // earlier row's hand animation.
        itemBinding.svgaView.visibility=View.GONE
        // Only offers with recoPos of 2 or more can show the hand hint. The preference is set
        // right away, so later binds that read it as set skip the animation.
        if (recoPos>1){
            //大于第2个
            if (!AppPrefs.fingerTouch){
                //手指动画
                itemBinding.svgaView.visibility=View.VISIBLE
                itemBinding.svgaView.addSvga(SvgaInfo().apply { assetUrl="svga/sv_hand.svga" })
                AppPrefs.setFingerTouchTrue()
                //调用时隐藏手指动画
                dismissCallback=dismissCallback@{
                    itemBinding.svgaView.visibility=View.GONE
                    dismissCallback=null
                }
            }
        }
        // Passes the item and this adapter to the layout's data-binding variables by their
        // generated ids.
        binding.setVariable(4,data)
        binding.setVariable(1,this)
        data.offer?.let { rec->
            //同一个任务只曝光一次
            if (uuidSet.add(rec.offerId)){
                when(rec.clickType){
                    2->{
                        TaskEventTracker.trackTaskShareShow("share")
                        //share
                    }
                    3->{
                        //invite
                        TaskEventTracker.trackTaskShareShow("invite")
                    }
                }


                // An explicit sourceTag from the constructor takes precedence over the per-scene
                // label passed in as recommend.
                if (sourceTag!=null){
                
                    TaskEventTracker.trackTaskShow(rec.offerId,
                        rec.incentGoal,rec.category,rec.fromCha,rec.taskType,sourceTag)
                }else{
                    
                    TaskEventTracker.trackTaskShow(rec.offerId,
                        rec.incentGoal,rec.category,rec.fromCha,rec.taskType,recommend)
                }
                LogUtil.log("mlq","====imprTrackers===${rec.offerId}")
                // Each impression tracker URL is pinged once, together with the first show event.
                data.imprTrackers?.forEach {
                    ApiFactory.pingUrl(it)
                }
            }

        }
        // Builds the struck-through original coin amount. For coins "50" the text is "  50   "
        // (length 7), and the span covers indices 0 to 6, which leaves the last space unstruck.
        val stringimg="  "+data.offer?.coins+"   "
        val spannable = SpannableString(stringimg)
        //删除线
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        itemBinding.coinText.text=spannable
        // First badge pass: time_limit shows the limited-time icon, and mul_time shows the blue
        // icon with "x" plus mulTimes (for example "x2"). The status branch further down may redo
        // this.
        data.offer?.activityType?.let {
            if ("time_limit" == it) {
                itemBinding.arrowImage.setImageResource(R.mipmap.ic_limited_time)
                itemBinding.arrowImage.visibility = View.VISIBLE
                itemBinding.scoreText.visibility = View.GONE
            } else if ("mul_time" == it) {
                itemBinding.arrowImage.setImageResource(R.mipmap.ic_blue)
                itemBinding.arrowImage.visibility = View.VISIBLE
                itemBinding.scoreText.text = "x" + data.offer!!.mulTimes
                itemBinding.scoreText.visibility = View.VISIBLE
            } else {
                itemBinding.arrowImage.visibility = View.GONE
                itemBinding.scoreText.visibility = View.GONE
            }
        }
        // Blue, purple and orange share one layout: a tinted card, a logo image in place of the
        // title button, a 99x28dp overlay, a 99dp content width and 6/4dp margins. Any other value
        // gets the default look with a 91x24dp overlay and 12/8dp margins, so each known colour
        // must set every property the default resets.
        data.offer?.backgroundColor?.let {
            when (it) {
                "blue" -> {//蓝色按钮
                    itemBinding.cardView
                        .setCardBackgroundColor(AppGlobals.getAppContext().getResources().getColor(R.color.item_bg_blue))
                    itemBinding.titleText.setBackground(AppGlobals.getAppContext().getResources().getDrawable(R.drawable.item_btn_blue_bg))
                    itemBinding.titleText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.color_white))
                    itemBinding.priceText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.item_money_bg_blue))
                    itemBinding.logoImage.visibility = View.VISIBLE
                    itemBinding.logoImage.loadRes(R.mipmap.btn_blue).scaleType(ScaleType.FIT_CENTER).load()
                    itemBinding.titleText.visibility = View.GONE
                    itemBinding.timeText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_main_title_clful))
                    itemBinding.hintText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_sm_title_clful))
                    // These layout params are changed in place and not reassigned, so they take
                    // effect on the next layout pass.
                    val overlayLayout: RelativeLayout? = itemBinding.overlayLayout
                    val planeParams = overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    planeParams.width = ResourceUtils.dp(99)
                    planeParams.height = ResourceUtils.dp(28)
                    val linearLayoutparams: ViewGroup.LayoutParams? = itemBinding.contentLayout?.layoutParams
                    val linearLayoutparamsNew = linearLayoutparams as LinearLayout.LayoutParams
                    linearLayoutparamsNew.width = ResourceUtils.dp(99)
                    linearLayoutparamsNew.leftMargin = ResourceUtils.dp(6)
                    linearLayoutparamsNew.rightMargin = ResourceUtils.dp(4)
                }
                "purple" -> {//紫色按钮
                    itemBinding.cardView
                        .setCardBackgroundColor(
                            AppGlobals.getAppContext().getResources().getColor(R.color.item_bg_purple)
                        )
                    itemBinding.titleText.setBackground(AppGlobals.getAppContext().getResources().getDrawable(R.drawable.item_btn_purple_bg))
                    itemBinding.titleText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.color_white))
                    itemBinding.priceText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.item_money_bg_purple))
                    itemBinding.logoImage.visibility = View.VISIBLE
                    itemBinding.logoImage.loadRes(R.mipmap.btn_purple).scaleType(ScaleType.FIT_CENTER).load()
                    itemBinding.titleText.visibility = View.GONE
                    itemBinding.timeText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_main_title_clful))
                    itemBinding.hintText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_sm_title_clful))
                    val overlayLayout: RelativeLayout? = itemBinding.overlayLayout
                    val planeParams = overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    planeParams.width = ResourceUtils.dp(99)
                    planeParams.height = ResourceUtils.dp(28)
                    val linearLayoutparams: ViewGroup.LayoutParams? = itemBinding.contentLayout?.layoutParams
                    val linearLayoutparamsNew = linearLayoutparams as LinearLayout.LayoutParams
                    linearLayoutparamsNew.width = ResourceUtils.dp(99)
                    linearLayoutparamsNew.leftMargin = ResourceUtils.dp(6)
                    linearLayoutparamsNew.rightMargin = ResourceUtils.dp(4)
                }
                "orange" -> {//橘色按钮
                    itemBinding.cardView
                        .setCardBackgroundColor(
                            AppGlobals.getAppContext().getResources().getColor(R.color.item_bg_orange)
                        )
                    itemBinding.titleText.setBackground(AppGlobals.getAppContext().getResources().getDrawable(R.drawable.item_btn_orange_bg))
                    itemBinding.titleText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.color_white))
                    itemBinding.priceText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.item_money_bg_orange))
                    itemBinding.logoImage.visibility = View.VISIBLE
                    itemBinding.logoImage.loadRes(R.mipmap.btn_orange).scaleType(ScaleType.FIT_CENTER).load()
                    itemBinding.titleText.visibility = View.GONE
                    itemBinding.timeText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_main_title_clful))
                    itemBinding.hintText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_sm_title_clful))
                    val overlayLayout: RelativeLayout? = itemBinding.overlayLayout
                    val planeParams = overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    planeParams.width = ResourceUtils.dp(99)
                    planeParams.height = ResourceUtils.dp(28)
                    val linearLayoutparams: ViewGroup.LayoutParams? = itemBinding.contentLayout?.layoutParams
                    val linearLayoutparamsNew = linearLayoutparams as LinearLayout.LayoutParams
                    linearLayoutparamsNew.width = ResourceUtils.dp(99)
                    linearLayoutparamsNew.leftMargin = ResourceUtils.dp(6)
                    linearLayoutparamsNew.rightMargin = ResourceUtils.dp(4)
                }
                else -> {
                    itemBinding.cardView
                        .setCardBackgroundColor(
                            AppGlobals.getAppContext().getResources().getColor(R.color.item_bg_default)
                        )
                    itemBinding.titleText.setBackground(AppGlobals.getAppContext().getResources().getDrawable(R.drawable.sp_card_type_click))
                    itemBinding.titleText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.offer_money_color))
                    itemBinding.priceText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.offer_money_normal_color))
                    itemBinding.logoImage.visibility = View.GONE
                    itemBinding.titleText.visibility = View.VISIBLE
                    itemBinding.timeText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_main_title))
                    itemBinding.hintText.setTextColor(AppGlobals.getAppContext().getResources().getColor(R.color.home_offer_sm_title))
                    val overlayLayout: RelativeLayout? = itemBinding.overlayLayout
                    val planeParams = overlayLayout?.layoutParams as RelativeLayout.LayoutParams
                    planeParams.width = ResourceUtils.dp(91)
                    planeParams.height = ResourceUtils.dp(24)
                    val linearLayoutparams: ViewGroup.LayoutParams? = itemBinding.contentLayout?.layoutParams
                    val linearLayoutparamsNew = linearLayoutparams as LinearLayout.LayoutParams
                    linearLayoutparamsNew.width = ResourceUtils.dp(91)
                    linearLayoutparamsNew.leftMargin = ResourceUtils.dp(12)
                    linearLayoutparamsNew.rightMargin = ResourceUtils.dp(8)
                }
            }
        }
        data.offer?.let {
            // A running activity (remaining seconds > 0) shows a countdown tip, which is hidden
            // again for mul_time offers, and prices the offer at activityCoins.
            if (it.activityRemainSec > 0) {
                itemBinding.tipText.visibility = View.VISIBLE
                itemBinding.tipText.text = TimeFormatter.formatDuration(it.activityRemainSec)
                if ("mul_time" == data.offer?.activityType){
                    itemBinding.tipText.visibility = View.GONE
                }
                itemBinding.coinText.visibility = View.VISIBLE
                itemBinding.priceText.text = "+" + data.offer!!.activityCoins
            } else {
                itemBinding.tipText.visibility = View.GONE
                // Only offers still "inprogress" keep the activity badge. Otherwise the badges and
                // struck price are hidden and activityCoins is blanked on the shared data object,
                // which sends the block below to the plain coins price.
                if ("inprogress" == data.offer!!.status) {
                    val type: String? = data.offer?.activityType
                    if ("time_limit" == type) { //限时活动
                        itemBinding.arrowImage.setImageResource(R.mipmap.ic_limited_time)
                        itemBinding.arrowImage.setVisibility(View.VISIBLE)
                        itemBinding.scoreText.setVisibility(View.GONE)
                    } else if ("mul_time" == type) { //多倍活动
                        itemBinding.arrowImage.setImageResource(R.mipmap.ic_blue)
                        itemBinding.arrowImage.setVisibility(View.VISIBLE)
                        itemBinding.scoreText.text ="x" +  data.offer!!.mulTimes
                        itemBinding.scoreText.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.arrowImage.setVisibility(View.GONE)
                        itemBinding.scoreText.setVisibility(View.GONE)
                    }
                } else {
                    itemBinding.coinText.visibility = View.GONE
                    itemBinding.arrowImage.visibility = View.GONE
                    itemBinding.scoreText.visibility = View.GONE
                    itemBinding.priceText.text = "+" + data.offer!!.coins
                    data.offer!!.activityCoins = ""
                }
            }
        }

        // Final price decision, overriding priceText set above. With activityCoins "120" and coins
        // "80", the row shows "+120" beside the struck "80". With activityCoins empty, it shows
        // "+80" and hides the struck text.
        if ((data.offer?.activityCoins?.isNotEmpty() == true)) {
            itemBinding.priceText.text = "+" + data.offer!!.activityCoins
            itemBinding.coinText.visibility = View.VISIBLE
        }else{
            itemBinding.priceText.text = "+" + data.offer?.coins
            itemBinding.coinText.visibility = View.GONE
        }
        // reco and hot put an icon over the first of three leading spaces before incentGoal. "new"
        // leaves timeText as it is, and any other tag shows incentGoal as plain text.
        data.offer?.incentTag?.let {
            when (it) {
                "reco" -> {
                    val drawable = AppGlobals.getAppContext().getResources().getDrawable(R.mipmap.ic_rec)
                    val spannable = SpannableString("   " + data.offer!!.incentGoal)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight()
                    )
                    // The drawable bounds are set to its minimum size before wrapping, so the span
                    // has a size to measure.
                    val imageSpan = CenterImageSpan(drawable)
                    spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemBinding.timeText.setText(spannable)
                }
                "hot" -> {
                    val drawable = AppGlobals.getAppContext().resources.getDrawable(R.mipmap.ic_hot)
                    val spannable = SpannableString("   " + data.offer!!.incentGoal)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.getMinimumWidth(),
                        drawable.minimumHeight
                    )
                    val imageSpan = CenterImageSpan(drawable)
                    spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemBinding.timeText.setText(spannable)
                }
                "new" -> {}
                else -> {
                    itemBinding.timeText.setText(data.offer!!.incentGoal)
                }
            }
        }

        // 阶段进度
        val progressBar = itemBinding.segmentProgress
        // 阶段奖励处理
        if ((data.offer?.goalContent?.size ?: 0) > 1) {
            // Runs only for more than one stage. Each stage whose status is "1" counts as done, so
            // 4 stages with 2 done give a bar at 2 of 4 and the texts "2" and "/4".
            var progress = 0.0
            val goalContent = data.offer?.goalContent
            val size = goalContent?.size ?: 0
            var matchCnt = 0

            goalContent?.forEach {
                val reward = it.reward
                // A null or non-numeric reward counts as zero.
                progress += reward?.toDoubleOrNull() ?: 0.0
                if ("1" == it.status) {
                    matchCnt += 1
                }
            }

            progressBar.setProgress(matchCnt)
            progressBar.setMax(size)
            itemBinding.bonusText.text = "/$size"
            itemBinding.countText.text = matchCnt.toString()
        }
        // Click types 1 and 3 to 6 show the footer with the offer's own button text. Every other
        // type, including 2 and a null offer, shows the money banner, with the "get" string when
        // incentButton is null or empty.
        when (data.offer?.clickType) {
            1,3,4,5,6 -> { //互动、邀请
                // Reuses uuidSet keyed by uuid, so the third-party show event fires once per offer
                // uuid.
                if (uuidSet.add(data.offer!!.uuid)) {
                    TaskEventTracker.trackTaskTripartiteShow("ironsource")
                }

                itemBinding.titleText.text = data.offer!!.incentButton
                itemBinding.footerLayout.visibility = View.VISIBLE
                itemBinding.bannerLayout.visibility = View.GONE
            }

            else -> {
                if (data.offer?.incentButton.isNullOrEmpty()){
                    itemBinding.titleText.text = itemBinding.root.context.getString(R.string.get)
                }else{
                    itemBinding.titleText.text = data.offer?.incentButton
                }
                //我们的
                itemBinding.footerLayout.visibility = View.GONE
                itemBinding.bannerLayout.visibility = View.VISIBLE
                itemBinding.bgImage.loadRes(R.mipmap.ic_money).load()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item or a null itemType falls back to 0, the offer layout.
        return getItem(position)?.itemType?:0
    }

    override fun getLayoutId(viewType: Int): Int {
        // Only view type 1 maps to the footer layout; every other value inflates the offer card.
        return if (viewType==1) R.layout.layout_home_list_last else R.layout.layout_item_offer
    }

    /**
     * The click only acts when the owner is HomeFragment or OngoingActivity. With any other owner,
     * or none, nothing opens.
     */
    fun openDetail(position: Int, data: HomeTaskOfferBean, dismissCallback: (() -> Unit)?) {
        // Copied into a local so the is checks below can smart-cast it and call onOfferClick.
        val owner=this.owner
        if (owner is HomeFragment){
            owner.onOfferClick(position,data,dismissCallback)
        }else if (owner is OngoingActivity){
            owner.onOfferClick(position,data,dismissCallback)
        }
    }
}
