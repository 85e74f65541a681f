/*
 * Shows a non-cancelable reward popup that states how many coins and diamonds were earned and what
 * the user still has to collect. onCreateView binds the layout to this dialog, and onViewCreated
 * fills the text views from the constructor strings. The COCO, CHALO and BERRY flavors get a
 * message with coin and diamond icons inlined as image spans; every other flavor gets plain text.
 * closeClick and guideClick are click handlers built through ClickBindingFactory, and closeClick
 * notifies the ActionListener set with setListener before closing.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.moneychalo.chalo.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.databinding.DialogGuideTaskBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.ktx.android.SpanUtils
import lib.basic.databinding.onbind.ClickBindingFactory

class RewardDialog(
    val heading: String,
    val coinAmount: String? = "",
    val remainingCoins: String? = "",
    val diamondAmount: String? = "",
    val bonusAmount: String? = "",
    val subtitle: String? = "",
    val title: String? = "",
    val firstStep: Boolean = false
) : AppCompatDialogFragment() {

    /**
     * Calls the listener if one is set and then dismisses, so a dialog without a listener just
     * closes.
     */
    val closeClick = ClickBindingFactory.create {
        listener?.onAction()
        dismiss()
    }

    /**
     * Uses heading as the source label of the close event.
     */
    val guideClick = ClickBindingFactory.create {
        TaskEventTracker.trackTaskPopupClose(heading, "guide_offer")
        dismiss()
    }

    private var binding: DialogGuideTaskBinding? = null

    /**
     * Needed for the framework to re-create the fragment. It fills heading, coinAmount,
     * remainingCoins and diamondAmount with empty strings and leaves the rest at their defaults. A
     * re-created dialog therefore shows empty amounts.
     */
    constructor() : this("", "", "", "")

    private var listener: ActionListener? = null

    fun setListener(listener: ActionListener): RewardDialog {
        this.listener = listener
        return this
    }

    interface ActionListener {
        fun onAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGuideTaskBinding.inflate(layoutInflater)
        // Hands this dialog to the layout's binding variable, so the layout can reach public
        // properties such as closeClick and guideClick.
        binding?.task = this@RewardDialog
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this@RewardDialog.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )

        // The title argument goes to the rewardImage view and subtitle to the title view.
        binding?.rewardImage?.text = title
        binding?.title?.text = subtitle

        // Each "#" in the text is replaced by the matching icon span
        if (AdUnitConfig.getFlavor() == Flavor.COCO || AdUnitConfig.getFlavor() == Flavor.CHALO || AdUnitConfig.getFlavor() == Flavor.BERRY) binding?.checkDesc?.apply {
            // Amounts are read as Long, and null or non-numeric values count as 0. Both positive
            // gives the coin-and-diamond text. Coin 0 with diamond positive gives the diamond-only
            // text. Every other case, including both 0 or coin positive with diamond 0, gives the
            // coin-only text.
            if ((coinAmount?.toLongOrNull() ?: 0L) > 0 && (diamondAmount?.toLongOrNull()
                    ?: 0L) > 0
            ) {
                val and = requireContext().getString(R.string.and)
                val coinPrefix =
                    requireContext().getString(R.string.congratulation_completie_obtain_coins) + " "
                // Example: with coinAmount "50", diamondAmount "3" and prefix P, the text is P +
                // "#50 " + and + " #3". The coin marker sits at index P.length, and diamondPrefix
                // ends just before the second marker, so each icon range starts on its own "#".
                val diamondPrefix = "$coinPrefix#$coinAmount $and "
                val spannable = SpannableString("$diamondPrefix#$diamondAmount")
                // Icons are added only while the fragment has a context. If a drawable cannot be
                // loaded, its "#" stays in the text as a plain character.
                this@RewardDialog.context?.let {
                    ResourcesCompat.getDrawable(
                        it.resources,
                        R.mipmap.ic_money,
                        it.theme
                    )?.apply {
                        // Bounds are set before the span is built so that the icon is drawn at its
                        // intrinsic size.
                        setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        SpanUtils.setImage(
                            spannable,
                            this,
                            coinPrefix.length..coinPrefix.length + 1,
                        )
                    }
                }
                this@RewardDialog.context?.let {
                    ResourcesCompat.getDrawable(
                        it.resources,
                        R.mipmap.ic_diamond_16,
                        it.theme
                    )?.apply {
                        setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        SpanUtils.setImage(
                            spannable,
                            this,
                            diamondPrefix.length..diamondPrefix.length + 1,
                        )
                    }
                }
                text = spannable
            } else if ((coinAmount?.toLongOrNull() ?: 0L) == 0L && (diamondAmount?.toLongOrNull()
                    ?: 0L) > 0

            ) {
                // Uses the same localized prefix as the coin text, followed only by the diamond
                // marker and amount.
                val diamondPrefix =
                    requireContext().getString(R.string.congratulation_completie_obtain_coins) + " "
                val spannable = SpannableString("$diamondPrefix#$diamondAmount")
                this@RewardDialog.context?.let {
                    ResourcesCompat.getDrawable(
                        it.resources,
                        R.mipmap.ic_diamond_16,
                        it.theme
                    )?.apply {
                        setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        SpanUtils.setImage(
                            spannable,
                            this,
                            diamondPrefix.length..diamondPrefix.length + 1,
                        )
                    }
                }
                text = spannable
            } else {
                // Coin-only text, for example prefix + "#20" when coinAmount is "20".
                val coinPrefix =
                    requireContext().getString(R.string.congratulation_completie_obtain_coins) + " "
                val spannable = SpannableString("$coinPrefix#$coinAmount")
                this@RewardDialog.context?.let {
                    ResourcesCompat.getDrawable(
                        it.resources,
                        R.mipmap.ic_money,
                        it.theme
                    )?.apply {
                        setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        SpanUtils.setImage(
                            spannable,
                            this,
                            coinPrefix.length..coinPrefix.length + 1,
                        )
                    }
                }
                text = spannable
            }


        } else binding?.checkDesc?.text =
            context?.getString(R.string.congratulation_completie_obtain_coins) + " " + coinAmount
        when (AdUnitConfig.getFlavor()) {
            // For ONION, remainingCoins is formatted into the string resource and the result is
            // parsed as HTML, so the resource can carry markup. The step flag picks the first- or
            // second-step wording.
            Flavor.ONION -> {
                if (firstStep) {
                    binding?.checkMoney?.setText(
                        Html.fromHtml(
                            context?.getString(
                                R.string.one_step_obtain_remaining_coins,
                                remainingCoins
                            )
                        ), TextView.BufferType.SPANNABLE
                    )
                } else {
                    binding?.checkMoney?.setText(
                        Html.fromHtml(
                            context?.getString(
                                R.string.second_step_obtain_remaining_coins,
                                remainingCoins
                            )
                        ), TextView.BufferType.SPANNABLE
                    )
                }
            }
            else -> {

                // Other flavors show a fixed step message and put the remaining amount in
                // rewardText on its own.
                if (firstStep) {
                    binding?.checkMoney?.setText(
                        context?.getString(R.string.one_step_obtain_remaining_coins_new)
                    )
                } else {
                    binding?.checkMoney?.setText(
                        context?.getString(R.string.second_step_obtain_remaining_coins_new)
                    )
                }
                binding?.rewardText?.text = remainingCoins
            }
        }

    }

    /**
     * 获取奖励类型
     */
    fun getRewardType(): String {
        // Classifies by remainingCoins and bonusAmount, with non-numeric or null values as 0.
        // Examples: "10"/"5" gives "both", "0"/"5" gives "diamond", and "10"/"0", "0"/"0" or a
        // negative bonus gives "coin".
        val remainingCoinsLong = remainingCoins?.toLongOrNull() ?: 0L
        val bonusAmountLong = bonusAmount?.toLongOrNull() ?: 0L

        return when {
            remainingCoinsLong > 0 && bonusAmountLong > 0 -> "both"
            remainingCoinsLong == 0L && bonusAmountLong > 0 -> "diamond"
            else -> "coin"
        }
    }

    companion object
}
