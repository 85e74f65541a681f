/*
 * Renders home task offers in a single chest item layout and routes taps on them. bindItem
 * attaches the tap listener, then bindOffer fills the row: listType picks chest box or chest
 * dialog styling, and in chest box mode the first bind of each offerId sends a show event and
 * impression pings, deduplicated through shownSet. The shared styling, reward rows, status badge
 * and label are then set on every bind. Taps on finished items are ignored; "normal" items go to
 * openOffer, which dispatches by owner type, and other items may open GameListActivity and always
 * record a click event.
 */
package com.task.money.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.LayoutChestItemOfferBinding
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.GameListActivity
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.dialog.ChestDialog
import com.task.money.ui.frag.HomeFragment
import com.task.money.utils.ResourceUtils
import lib.basic.AppGlobals
import lib.basic.data.net.img.ScaleType
import lib.basic.ui.adapter.ItemAdapter

class HomeTaskOfferAdapter(
    owner: LifecycleOwner? = null,
    val listType: String,
    var placement: String? = "daily_task"
) :
    ItemAdapter<HomeTaskOfferBean>(owner) {

    /**
     * Holds offer ids already reported as shown; it lives as long as the adapter, so an id seen
     * once is not reported again while this adapter exists.
     */
    val shownSet = HashSet<String>()
    /** 由外部设置，点击 normal 类型任务时传给 openOffer 的回调。 */
    var onActionClick: (() -> Unit)? = null

    /**
     * A null item falls back to type 0; getLayoutId ignores viewType, so every type uses the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.itemType ?: 0
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_chest_item_offer
    }

    override fun bindItem(
        position: Int,
        item: HomeTaskOfferBean,
        binding: ViewDataBinding,
    ) {
        // The listener is set only for the expected binding type, while bindOffer casts without a
        // check, so the layout from getLayoutId must produce LayoutChestItemOfferBinding.
        if (binding is LayoutChestItemOfferBinding) {
            binding.clOver.setOnClickListener {
                onOfferClicked(item, this, position, it)
            }
        }
        bindOffer(item, binding, "tasklist")
    }

    /**
     * Dispatches on the owner's runtime type: HomeFragment gets the offer, the callback and
     * dailyTask = true; OngoingActivity gets the offer and callback; ChestDialog only receives the
     * position through its listener. Any other owner makes the tap do nothing.
     */
    fun openOffer(position: Int, expend: HomeTaskOfferBean, onAction: (() -> Unit)?) {
        val host = owner
        when (host) {
            is HomeFragment -> {
                // HomeFragment is told which position was clicked before it handles the offer.
                HomeFragment.markClicked(position)
                host.onOfferClick(position, expend, onAction, false, dailyTask = true)
            }
            is OngoingActivity -> host.onOfferClick(position, expend, onAction)
            is ChestDialog -> host.listener?.onItemClick(position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOffer(
        it: HomeTaskOfferBean,
        finalBinding: ViewDataBinding,
        mLoginfrom: String,
    ) {


        val binding = finalBinding as LayoutChestItemOfferBinding
        binding.setVariable(BR.item, it)
        binding.setVariable(BR.adapter, this)
        // Any listType other than these two literals gets neither styling branch.
        if (listType == "chestlistbox") {
            binding.cardView.setCardBackgroundColor(
                AppGlobals.getAppContext()
                    .getResources().getColor(R.color.chest_item_bg)
            );
            // chestlistbox：列表项首次出现时上报一次（曝光去重）
            val offerId = it.offer?.offerId
            // add returns false for an id already in the set, so offer "A" bound at position 2 and
            // bound again after scrolling is reported once; offers without an offerId are never
            // reported.
            if (offerId != null && shownSet.add(offerId)) {
                // Falls back to 0 when the owner is not a HomeFragment or the live value is null.
                val sweepsDays = (owner as? HomeFragment)?.appSession?.let { s ->
                    s.treasureLiveData.value?.offerFinishTimes ?: 0
                } ?: 0
                TaskEventTracker.trackDailyTaskShow(
                    taskId = offerId,
                    taskType = it.offer?.taskType,
                    completeNum = sweepsDays.toString(),
                    placement = placement,
                )
                // One ping per URL in imprTrackers, sent inside the same once-per-offerId block as
                // the show event.
                it.imprTrackers?.forEach { url -> ApiFactory.pingUrl(url) }
            }
        } else if (listType == "chestlistdialog") {
            // This hides tvTopIcon, but the status block further down makes it visible again for
            // "progress" and "finish".
            binding.tvTopIcon.visibility = View.GONE
            binding.cardView.setBackgroundResource(R.drawable.bg_chest_item)

        }
        // The styling from here on runs on every bind for every listType, resetting title, colors
        // and sizes that the status branch may have changed on a recycled row.
        binding.tvTitle.background =
            AppGlobals.getAppContext().resources.getDrawable(R.drawable.sp_card_type_click)
        binding.tvTitle.setTextColor(AppGlobals.getAppContext().resources.getColor(R.color.offer_money_color))
        binding.tvDesc.setTextColor(AppGlobals.getAppContext().resources.getColor(R.color.offer_money_normal_color))
        binding.tvSubtitle.setTextColor(AppGlobals.getAppContext().resources.getColor(R.color.offer_money_normal_color))
        binding.tvTitle.visibility = View.GONE
        binding.tvTitle.text = AppGlobals.getAppContext().getString(R.string.get)
        binding.tvMutil.setTextColor(AppGlobals.getAppContext().resources.getColor(R.color.home_offer_main_title))
        binding.tvBtnName.setTextColor(AppGlobals.getAppContext().resources.getColor(R.color.home_offer_sm_title))
        // These casts require rlMoney to sit in a RelativeLayout and llReward in a LinearLayout;
        // the sizes are dp values converted with ResourceUtils.dpToPx.
        val tvGetParams = binding.rlMoney.layoutParams as RelativeLayout.LayoutParams
        tvGetParams.width = ResourceUtils.dpToPx(91)
        tvGetParams.height = ResourceUtils.dpToPx(24)
        val tvCoinParams = binding.llReward.layoutParams as LinearLayout.LayoutParams
        tvCoinParams.width = ResourceUtils.dpToPx(91)
        tvCoinParams.leftMargin = ResourceUtils.dpToPx(12)
        tvCoinParams.rightMargin = ResourceUtils.dpToPx(8)
        // Shows the raw coins string, e.g. coins "50" gives "+50".
        binding.tvDesc.text = "+${it.offer?.coins}"
        binding.tvMoney.visibility = View.GONE
        binding.rlItem.visibility = View.VISIBLE
        //金币
        val cioin = it.offer?.coins?.toIntOrNull() ?: 0
        if (cioin == 0) {
            val actionCoins = it.offer?.activityCoins?.toIntOrNull() ?: 0
            if (actionCoins != 0) {
                binding.llMoney.visibility = View.VISIBLE
                binding.sivDiamond.loadRes(R.mipmap.ic_money).load()
            } else {
                binding.llMoney.visibility = View.GONE
            }
        } else {
            binding.llMoney.visibility = View.VISIBLE
            binding.sivDiamond.loadRes(R.mipmap.ic_money).load()
        }

        //钻石
        val diamsond = it.offer?.diamonds?.toIntOrNull() ?: 0
        if (diamsond == 0) {
            binding.llGetMoney.visibility = View.GONE
        } else {
            binding.llGetMoney.visibility = View.VISIBLE
            binding.tvSubtitle.text = "+${it.offer?.diamonds}"
            binding.sivBtn.loadRes(R.mipmap.ic_diamond).load()
        }

        binding.sivCoin.loadRes(R.mipmap.btn_chest).scaleType(ScaleType.FIT_CENTER).load()

        binding.rlMoney.visibility = View.VISIBLE

        binding.tvTopIcon.setBackgroundResource(R.mipmap.ic_chest_task_done)

        // A null status skips the block, so tvTopIcon and viewDivider keep their state from
        // earlier steps; "finish" hides rlMoney and replaces the hidden "get" title with a visible
        // "Done".
        val status = it.status
        if (status != null) {
            when (status) {
                "progress" -> {
                    binding.tvTopIcon.visibility = View.VISIBLE
                    binding.viewDivider.visibility = View.GONE
                }
                "finish" -> {
                    binding.tvTopIcon.visibility = View.VISIBLE
                    binding.viewDivider.visibility = View.VISIBLE
                    binding.rlMoney.visibility = View.GONE
                    binding.tvTitle.text = "Done"
                    binding.tvTitle.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvTopIcon.visibility = View.GONE
                    binding.viewDivider.visibility = View.GONE
                }
            }
        }
        // For "normal" items the label is the first goal's desc when it is non-empty, then
        // offerName, then an empty string; every other type shows content.
        if (it.type == "normal") {
            // get(0) is reached only after the list is confirmed non-empty.
            if (it.offer?.goalContent.orEmpty().isNotEmpty() && !it.offer?.goalContent?.get(0)?.desc.isNullOrEmpty()) {
                binding.tvMutil.text = it.offer?.goalContent?.get(0)?.desc
            } else {
                if (it.offer?.offerName != null) {
                    binding.tvMutil.text = it.offer?.offerName
                } else {
                    binding.tvMutil.text = ""
                }
            }
        } else {
            binding.tvMutil.text = it.offer?.content
        }
    }


    private fun onOfferClicked(
        item: HomeTaskOfferBean,
        adapter: HomeTaskOfferAdapter,
        position: Int,
        view: View,
    ) {
        // Finished items ignore taps entirely, matching the "Done" state shown in bindOffer.
        if (item.status == "finish") return
        if (item.type == "normal") {
            adapter.openOffer(position, item, adapter.onActionClick)
        } else {
            // A jumpPage other than these two opens nothing but still records the click; the
            // placement sent here is the literal "daily_task", not the placement field.
            if (item.offer?.jumpPage == "coin_page") {
                GameListActivity.start(AppGlobals.getAppContext(), "coin", "", true)
            } else if (item.offer?.jumpPage == "diamond_page") {
                GameListActivity.start(AppGlobals.getAppContext(), "diamond", "", true)
            }
            TaskEventTracker.trackDailyTaskClick(
                taskId = item.offer?.offerId,
                sequence = position.toString(),
                taskType = item.offer?.taskType,
                placement = "daily_task",
            )
        }
    }
}
