/*
 * Shows a non-cancelable withdrawal popup with a styled reward title and a confirm button that
 * stays inactive for a five-second countdown. It also reports show and click events for the offer
 * in offerBean, with phoneMode choosing the "phone" or "amount" label. The ticker runnable is
 * posted on the description text view and decrements countdown once per second, rewriting the
 * button text each time. When it reaches zero, it switches to the final text and sets
 * countdownFinished, which gates confirmClick. detailClick opens OfferDetailDialog for the offer
 * instead, then dismisses this popup and notifies listener. onDestroyView cancels pending ticks
 * before dropping the binding.
 */
package com.task.money.ui.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.databinding.RecommendDialogBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.view.OfferWebView
import com.task.money.utils.ResourceUtils
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.LiveResult

class WithdrawPopupDialog(
    private val amount: String? = "",
    val rewardAmount: String? = "",
    val offerBean: HomeTaskOfferBean? = null,
    val source: String? = null,
    val state: UserViewModel? = null,
    val listener: DialogActionListener? = null,
    val placement: String? = "",
    val phoneMode: Boolean = false
) : AppCompatDialogFragment() {

    /**
     * These are callbacks to the host. onConfirm fires only after the countdown ends and confirm
     * is tapped. onDetailOpened fires after the detail dialog is shown and this popup is
     * dismissed.
     */
    interface DialogActionListener {
        fun onConfirm()
        fun onDetailOpened()
    }

    private var binding: RecommendDialogBinding? = null

    private var offerView: OfferWebView? = null

    /**
     * A single OfferWebView is created lazily and reused, falling back to the application context
     * when the fragment has no context. The offer and type are overwritten on every call.
     */
    private fun showOffer(offer: Offer?): OfferWebView? {
        if (offerView == null)
            offerView =
                if (context != null) OfferWebView(requireContext()) else OfferWebView(AppGlobals.appContext)
        offerView?.offer = offer
        offerView?.type = "nodetail"
        return offerView
    }

    /**
     * This counts the seconds left before confirm works. The text shows "(5S)" at first, and each
     * tick lowers it, so "(1S)" is followed by the final text at roughly five seconds.
     */
    private var countdown = 5
    /**
     * This becomes true only inside the zero branch of the ticker, and only if the description
     * view still exists.
     */
    private var countdownFinished = false
    val svgaInfo = SvgaInfo().apply {
        assetUrl = "svga/sv_hand.svga"
    }

    val extra = ""

    @SuppressLint("SetTextI18n")
    private val ticker = object : Runnable {
        override fun run() {
            // The ticker reposts itself only while countdown is nonzero and the binding still
            // holds the view. Reaching zero or a destroyed view ends the loop.
            countdown--
            if (countdown == 0) {
                binding?.descriptionText?.let {
                    // The final text is the exchange string plus amount with no seconds suffix,
                    // and the color and background change to mark the button as usable.
                    it.text = "${getContext()?.getString(R.string.exchange1)} ${amount}" // 换成最终文本
                    it.setTextColor(ResourceUtils.getColor(R.color.theme_color))
                    it.background = ResourceUtils.getDrawable(R.drawable.sp_recommend_btn)
                    countdownFinished = true
                }
            } else {
                binding?.descriptionText?.let {
                    updateAmountText()
                    it.postDelayed(this, 1000L)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecommendDialogBinding.inflate(layoutInflater)
        binding?.viewModel = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        updateTitleText()

        updateAmountText()
        // The text already reads "(5S)" from updateAmountText, so the first decrement is delayed
        // by a full second.
        binding?.descriptionText?.postDelayed(ticker, 1000L) // 1秒后开始倒计时
        if (phoneMode) {
            TaskEventTracker.trackWithdrawTaskShow("phone")
        } else {
            TaskEventTracker.trackWithdrawTaskShow("amount")
        }
        TaskEventTracker.trackTaskShow(
            offerBean?.offer?.offerId,
            offerBean?.offer?.incentGoal,
            offerBean?.offer?.category,
            offerBean?.offer?.fromCha,
            offerBean?.offer?.taskType,
            "withdrawpopup"
        )

    }

    override fun onDestroyView() {
        // Pending ticks are removed while the view is still reachable through binding. Once
        // binding is null, the posted runnable can no longer be cancelled through it.
        binding?.descriptionText?.removeCallbacks(ticker)
        binding = null
        super.onDestroyView()
    }

    /**
     * Only the suffix is styled. For example, amount1 "Get" with amount2 "10" and suffix "(3S)"
     * gives prefix "Get 10 " of length 7, so characters 7 to 11, "(3S)", are recolored and set to
     * 12dp.
     */
    private fun buildCountdownText(amount1: String, amount2: String?, suffix: String): SpannableString {
        val prefix = "$amount1 $amount2 "
        val content = prefix + suffix
        val spannable = SpannableString(content)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppGlobals.appContext,
                    R.color.recommend_down
                )
            ),
            prefix.length, content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            prefix.length, content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * This is rebuilt from the current countdown value, so each tick renders the new number of
     * seconds.
     */
    private fun updateAmountText() {
        binding?.descriptionText?.let {
            val spannable = buildCountdownText(
                getContext()?.getString(R.string.exchange1) ?: "",
                amount,
                "($countdown" + "S)"
            )
            it.text = spannable
        }
    }

    /**
     * The span starts one past the prefix length to skip the separating space. For example,
     * "Reward" with "50" gives "Reward 50", and characters 7 to 9 get the amount color at 24dp.
     */
    private fun buildTitleText(
        prefixText: String,
        amount: String?
    ): SpannableString {
        val content = "$prefixText $amount"
        val spannable = SpannableString(content)

        // 设置 amount 的样式
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppGlobals.appContext,
                    R.color.recommend_amount_one
                )
            ),
            prefixText.length + 1,
            content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(24, true),
            prefixText.length + 1,
            content.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * Taps before the countdown ends are ignored without any feedback. After that, a tap notifies
     * the listener, dismisses the popup and reports the click.
     */
    val confirmClick = ClickBindingFactory.create {
        if (countdownFinished){
            listener?.onConfirm()
            dismiss()
            TaskEventTracker.trackWithdrawPopupClick()
        }
    }

    private fun updateTitleText() {
        binding?.recommendTitle?.let {
            val spannable =
                buildTitleText(
                    getContext()?.getString(R.string.recommend_title) ?: "",
                    rewardAmount
                )
            it.text = spannable
        }
    }

    val detailClick = ClickBindingFactory.create {
        if (phoneMode) {
            TaskEventTracker.trackWithdrawTaskClick(
                offerBean?.offer?.offerId,
                "phone"
            )
        } else {
            TaskEventTracker.trackWithdrawTaskClick(
                offerBean?.offer?.offerId,
                "amount"
            )
        }
        TaskEventTracker.trackTaskClick(
            offerBean?.offer?.offerId,
            offerBean?.offer?.incentGoal,
            offerBean?.offer?.category,
            offerBean?.offer?.fromCha,
            offerBean?.offer?.taskType,
            "withdrawpopup"
        )
        // The detail dialog is shown on the parent fragment manager before this popup dismisses
        // itself. parentFragmentManager throws once the fragment is no longer attached, so this
        // order matters.
        val submitLauncher = HomeFragment.entranceBean
        val dialog = OfferDetailDialog(
            LiveResult(offerBean),
            submitLauncher,
            "withdraw",
            null,
            null,
            "withdrawpopup"
        )

        dialog.show(parentFragmentManager, "NewOfferDetailDialog")
        dismiss()
        listener?.onDetailOpened()
    }

    companion object
}
