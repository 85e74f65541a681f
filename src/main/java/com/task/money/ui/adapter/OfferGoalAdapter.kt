/*
 * Renders the ordered steps of an offer as GoalContent rows in new_item_offer_list, choosing
 * icons, numbers and colors from each step's status when inProgress is set and a uniform
 * not-started look otherwise. Binding a row can also rewrite the status of the row after it, so
 * the shown state cascades down the list in binding order. Taps on a row's check image or reward
 * text go to the hosting OfferDetailDialog, and the first rejected step gets an arrow that opens a
 * BottomDialog through fragmentManager. Three flavors also dim not-started rows and force white
 * reward text.
 */
package com.task.money.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

import com.moneychalo.chalo.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.constants.SessionState
import com.task.money.data.bean.offer.GoalContent
import com.task.money.databinding.NewOfferListItemBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.dialog.BottomDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.view.SimpleRunTimeView
import com.task.money.utils.ResourceUtils

import lib.basic.ui.adapter.ItemAdapter

/**
 * activity is only used when it is an OfferDetailDialog; fragmentManager is needed just for the
 * rejection dialog, and treeMode swaps the money icon for the tree icon.
 */
class OfferGoalAdapter(var activity: AppCompatDialogFragment? = null, var inProgress: Boolean, var fragmentManager: FragmentManager?, var treeMode: Boolean = false) : ItemAdapter<GoalContent>() {

    var listener: ActionListener? = null
    private var timeView: SimpleRunTimeView? = null
    /**
     * Stops timeView when one has been set; with none set the call has no effect.
     */
    fun resetTimer() {
        timeView?.stop()
    }

    /**
     * Sets the same property as the public listener setter.
     */
    fun setListener2(listener: ActionListener) {
        this.listener = listener
    }

    var dialogCallback: (() -> Unit)? = null

    /**
     * Hands the tap to OfferDetailDialog.bindGoalContent; when activity is null or another dialog
     * type the tap does nothing.
     */
    private fun forwardToDialog(position: Int, item: GoalContent, callback: (() -> Unit)?) {
        (activity as? OfferDetailDialog)?.bindGoalContent(position, item, callback)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(position: Int, item: GoalContent, binding: ViewDataBinding) {
        binding as NewOfferListItemBinding
        // dialogCallback is read inside the click lambda, so the value current at tap time is
        // used, not the one at bind time.
        binding.checkImage.setOnClickListener { forwardToDialog(position, item, callback = dialogCallback)  }
        binding.rewardText.setOnClickListener {  forwardToDialog(position, item, callback = dialogCallback)}
        // These defaults undo what an earlier bind of the same view may have changed, since each
        // branch below only sets some of them.
        binding.badgeImage.setBackgroundResource(R.mipmap.ic_progress_bar_def)
        val diamondLl = binding.root.findViewById<TextView?>(R.id.diamond)
        binding.root.findViewById<View?>(R.id.ll_reward)?.alpha = 1f
        binding.flagImage.alpha = 1f
        binding.checkImage.alpha = 1f
        binding.arrowImage.visibility = View.GONE
        if(inProgress) {
            binding.checkImage.setBackgroundResource(R.mipmap.icon_task_coin_pre)
            when (item.status) {
                "-1" -> {
                    binding.checkImage.setBackgroundResource(R.mipmap.icon_task_coin_def)
                    binding.rewardText.setBackgroundResource(R.mipmap.icon_step_number)
                    binding.rewardText.text = (position + 1).toString()
                    binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.offer_task_not_start))
                    diamondLl?.setTextColor(ResourceUtils.getColor(R.color.offer_task_not_start))
                    // Marks the next step not started; for example statuses 1, 0, 1, 1 become 1,
                    // 0, -1, -1 as rows 1 and 2 bind, but only if the next row is bound after this
                    // one.
                    if (position != getLastIndex()) {
                        getItem(position + 1)?.status ="-1"
                    }
                    // These flavors dim the reward block, flag and check image to 40% for steps
                    // not yet started.
                    if (AdUnitConfig.getFlavor() == Flavor.COCO ||
                        AdUnitConfig.getFlavor() == Flavor.CHALO ||
                        AdUnitConfig.getFlavor() == Flavor.BERRY
                    ) {
                        val llReward = binding.root.findViewById<View?>(R.id.ll_reward)
                        llReward?.alpha = 0.4f
                        binding.flagImage.alpha = 0.4f
                        binding.checkImage.alpha = 0.4f
                    }
                }
                "0" -> {
                    binding.rewardText.setBackgroundResource(R.mipmap.icon_task_going)
                    if (position != getLastIndex()) {
                        getItem(position + 1)?.status = "-1"
                    }
                    binding.rewardText.text = ""
                    binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.offer_task_start))
                    diamondLl?.setTextColor(ResourceUtils.getColor(R.color.offer_task_start))
                }
                "1" -> {
                    binding.rewardText.setBackgroundResource(R.mipmap.ic_item_success)
                    binding.rewardText.text = ""
                    binding.badgeImage.setBackgroundResource(R.mipmap.ic_progress_bar_pre)
                    binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.offer_task_start))
                    diamondLl?.setTextColor(ResourceUtils.getColor(R.color.offer_task_start))
                }
                "3" -> {
                    binding.rewardText.setBackgroundResource(R.mipmap.icon_task_fail)
                    // Only the first rejected step in the list gets the visible arrow and its
                    // click handler.
                    if (position == 0 || getItem(position - 1)?.status != "3") {
                        binding.arrowImage.visibility = View.VISIBLE
                        binding.arrowImage.setOnClickListener {
                            // Nothing opens when fragmentManager is null; otherwise the
                            // BottomDialog gets the session region, with null replaced by an empty
                            // string, and the click is tracked.
                            fragmentManager?.let {
                                BottomDialog(SessionState.region ?: "").show(it, "RejectionDialog")
                                TaskEventTracker.trackRejectClick()
                            }
                        }
                    }
                    binding.rewardText.text = ""
                    binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.offer_task_start))
                    diamondLl?.setTextColor(ResourceUtils.getColor(R.color.offer_task_start))
                    // A rejection cascades the same way: statuses 1, 3, 0, 0 become 1, 3, 3, 3,
                    // and only row 1 keeps the arrow since each later row follows a "3".
                    if (position != getLastIndex()) {
                        getItem(position + 1)?.status = "3"
                    }
                }
            }
        } else {
            // Outside progress mode the status is ignored: every step shows its one-based number,
            // so row 0 reads "1", in the not-started colors.
            binding.checkImage.setBackgroundResource(R.mipmap.icon_task_coin_def)
            binding.rewardText.setBackgroundResource(R.mipmap.icon_step_number)
            binding.rewardText.text = "${position + 1}"
            binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.offer_task_not_start))
            diamondLl?.setTextColor(ResourceUtils.getColor(R.color.offer_task_not_start))
            if (AdUnitConfig.getFlavor() == Flavor.COCO ||
                AdUnitConfig.getFlavor() == Flavor.CHALO ||
                AdUnitConfig.getFlavor() == Flavor.BERRY
            ) {
                val llReward = binding.root.findViewById<View?>(R.id.ll_reward)
                llReward?.alpha = 0.4f
                binding.flagImage.alpha = 0.4f
                binding.checkImage.alpha = 0.4f
            }
        }
        // Reward and diamond labels show only for a non-empty value other than "0", with a plus
        // sign, so "50" reads "+50".
        if (item.reward.isNotEmpty() && item.reward != "0") {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = "+" + item.reward
        } else {
            binding.descriptionText.visibility = View.GONE
        }
        if (item.diamond.isNotEmpty() && item.diamond != "0") {
            diamondLl?.visibility = View.VISIBLE
            diamondLl?.text = "+" + item.diamond
        } else {
            diamondLl?.visibility = View.GONE
        }
        // The final step drops the connecting badge and shows the end reward image instead of the
        // money or tree icon.
        if (position == getLastIndex()) {
            binding.badgeImage.visibility = View.GONE
            binding.avatarImage.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_task_reward_end))
        } else {
            binding.badgeImage.visibility = View.VISIBLE
            binding.avatarImage.setImageDrawable(if(treeMode) ResourceUtils.getDrawable(R.mipmap.ic_water_tree) else ResourceUtils.getDrawable(R.mipmap.ic_money))
        }

        // Placed after all status colors so these flavors end with white reward and diamond text
        // plus a leading money or tree icon.
        if (AdUnitConfig.getFlavor() == Flavor.COCO ||
            AdUnitConfig.getFlavor() == Flavor.CHALO ||
            AdUnitConfig.getFlavor() == Flavor.BERRY
        ) {
            binding.descriptionText?.setCompoundDrawablesWithIntrinsicBounds(
                if(treeMode) R.mipmap.ic_water_tree else R.mipmap.ic_money, 0, 0, 0)
            binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.color_white))
            diamondLl?.setTextColor(ResourceUtils.getColor(R.color.color_white))
        }
        binding.setVariable(4, item)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.new_item_offer_list

    companion object

    interface ActionListener {
        fun onComplete()
    }

}
