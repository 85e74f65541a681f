/*
 * Shows a full-screen, non-cancellable summary of WithdrawInfo amounts. Each label and value pair
 * is revealed with the set_rich_dialog animation while NumberAnimator counts the value.
 * onViewCreated formats the amounts in place and hides the earned and withdrawn rows whose amount
 * isn't "0". It then schedules the title for 3 s and calls startAnimations, which posts later
 * reveals on one shared main-looper Handler. dismiss clears view animations and pending posts,
 * reports true to callback, then closes. The final earn-today row counts the constructor's value.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.WithdrawInfo
import com.task.money.databinding.DialogGetRichBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.NumberAnimator
import com.task.money.utils.formatCurrency
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.LiveResult
import lib.basic.ext.runOnMainThread
import java.util.concurrent.TimeUnit

/**
 * A null info passes null amounts to every NumberAnimator call and skips the formatting step.
 */
class WithdrawSuccessDialog(
    val info: WithdrawInfo? = null,
    value: String?=null,
    val callback: ValueChangeListener? = null
) : AppCompatDialogFragment() {

    var binding: DialogGetRichBinding? = null
    /**
     * Holds the constructor value that the earn-today row counts in every final step.
     */
    private val valueLive = LiveResult(value)
    /**
     * Created on first use. Because every delayed step goes through this one Handler, dismiss can
     * cancel them all with a single removeCallbacksAndMessages(null).
     */
    private val handler by lazy(MainLooperHandler)

    /**************************************************************************
     ** Animation Helper Functions
     **************************************************************************/


    /**
     * Shows a view with animation
     */
    private fun showWithAnimation(view: View) {
        // Made visible before the animation starts, so rows left INVISIBLE by onViewCreated appear
        // when their step runs.
        view.visibility = View.VISIBLE
        view.startAnimation(
            AnimationUtils.loadAnimation(
                AppGlobals.getAppContext(),
                R.anim.set_rich_dialog
            )
        )
    }

    /**
     * Starts all animations in sequence
     */
    private fun startAnimations() {
        // Returns early if the binding has not been created.
        val view = binding ?: return

        try {
            // All withdrawn (immediate)

            showWithAnimation(view.allWithdrawn)
            showWithAnimation(view.allWithdrawnValue)
            // For every step, the delay plus the number argument passed to NumberAnimator sums to
            // 5000: 0+5000, 1000+4000, 1500+3500, 2500+2500, 3500+1500, and the final steps
            // 2500+2500, 3500+1500, 4500+500.
            NumberAnimator.animateNumberWithFallback(
                "IntType",
                view.allWithdrawnValue,
                info?.cashAll,
                false,
                "",
                5000,
                0f
            )

            // Yesterday cash (after 1s)
            handler.postDelayed({ animateYesterdayCash(view) }, 1000)

            // Yesterday hours cash (after 1.5s)
            handler.postDelayed({ animateYesterdayHourCash(view) }, 1500)

            // Earn cash (after 2.5s, only if > 0)
            if ((info?.cashUEarn?.toFloat() ?: 0f) > 0) {
                // Amounts are parsed with toFloat. If parsing throws, the catch below skips every
                // step not yet posted.
                handler.postDelayed({ animateEarnCash(view) }, 2500)
            }

            // Withdraw cash (after 3.5s, only if > 0)
            if ((info?.cashUWithdraw?.toFloat() ?: 0f) > 0) {
                handler.postDelayed({ animateWithdrawCash(view) }, 3500)
            }

            // Final state, delayed according to which values are zero
            when {
                (info?.cashUEarn?.toFloat() ?: 0f) == 0f -> {
                    handler.postDelayed({ showEarnFallback(view) }, 2500)
                }

                (info?.cashUWithdraw?.toFloat() ?: 0f) == 0f -> {
                    handler.postDelayed({ showWithdrawFallback(view) }, 3500)
                }

                else -> {
                    handler.postDelayed({ showDefaultFallback(view) }, 4500)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs at 1 s and reveals yesterday's total with argument 4000.
     */
    private fun animateYesterdayCash(view: DialogGetRichBinding) {
        showWithAnimation(view.allYesterday)
        showWithAnimation(view.allYesterdayValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.allYesterdayValue,
            info?.cashYest,
            false,
            "",
            4000,
            0f
        )
    }

    /**
     * Runs at 1.5 s and reveals the yesterday-hours amount with argument 3500.
     */
    private fun animateYesterdayHourCash(view: DialogGetRichBinding) {
        showWithAnimation(view.yesterdayHours)
        showWithAnimation(view.yesterdayHoursValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.yesterdayHoursValue,
            info?.cashYestHour,
            false,
            "",
            3500,
            0f
        )
    }

    /**
     * Runs at 2.5 s, only when cashUEarn parses above zero.
     */
    private fun animateEarnCash(view: DialogGetRichBinding) {
        showWithAnimation(view.earned)
        showWithAnimation(view.earnedValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.earnedValue,
            info?.cashUEarn,
            false,
            "",
            2500,
            0f
        )
    }

    /**
     * Runs at 3.5 s, only when cashUWithdraw parses above zero.
     */
    private fun animateWithdrawCash(view: DialogGetRichBinding) {
        showWithAnimation(view.withdrawn)
        showWithAnimation(view.withdrawnValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.withdrawnValue,
            info?.cashUWithdraw,
            false,
            "",
            1500,
            0f
        )
    }

    /**
     * The three final steps differ only in their number argument (2500, 1500, 500), matching their
     * delays of 2500, 3500 and 4500 ms.
     */
    private fun showEarnFallback(view: DialogGetRichBinding) {
        showWithAnimation(view.earnToday)
        showWithAnimation(view.earnTodayValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.earnTodayValue,
            valueLive.value,
            false,
            "",
            2500,
            0f
        )
    }

    private fun showWithdrawFallback(view: DialogGetRichBinding) {
        showWithAnimation(view.earnToday)
        showWithAnimation(view.earnTodayValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.earnTodayValue,
            valueLive.value,
            false,
            "",
            1500,
            0f
        )
    }

    private fun showDefaultFallback(view: DialogGetRichBinding) {
        showWithAnimation(view.earnToday)
        showWithAnimation(view.earnTodayValue)
        NumberAnimator.animateNumberWithFallback(
            "IntType",
            view.earnTodayValue,
            valueLive.value,
            false,
            "",
            500,
            0f
        )
    }

    /**************************************************************************
     ** OnBind Operations Object
     **************************************************************************/
    val onBindDelegate: ClickBinding = ClickBindingFactory.create {
        // Logs the popup click; the overridden dismiss then performs the cleanup and the callback.
        TaskEventTracker.trackMmPopupClick()
        dismiss()
    }

    /**************************************************************************
     ** Android UI Override Functions
     **************************************************************************/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogGetRichBinding.inflate(layoutInflater)
        // Gives the layout's dialog variable this fragment.
        binding?.dialog = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent))
        )
        // Disables back and outside dismissal, so the overridden dismiss stays the path that
        // notifies callback.
        isCancelable = false
        TaskEventTracker.trackMmPopupShow()
        info?.let {
            // Overwrites the fields of the passed WithdrawInfo with formatted strings, so the
            // caller's object changes too.
            info.cashAll = trimValue(info.cashAll)
            info.cashUEarn = trimValue(info.cashUEarn)
            info.cashUWithdraw = trimValue(info.cashUWithdraw)
            info.cashYest = trimValue(info.cashYest)
            info.cashYestHour = trimValue(info.cashYestHour)
            binding?.let {
                // Rows with a non-"0" amount start INVISIBLE and are revealed later by their step.
                // "0" rows keep their layout visibility.
                if (info.cashUEarn != "0") {
                    it.earned.visibility = View.INVISIBLE
                    it.earnedValue.visibility = View.INVISIBLE
                }
                if (info.cashUWithdraw != "0") {
                    it.withdrawn.visibility = View.INVISIBLE
                    it.withdrawnValue.visibility = View.INVISIBLE
                }
            }
        }

        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = android.view.Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full-screen height, unlike the wrap-content UnlockCoinsDialog.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = layoutParams
        // Schedules the title outside the shared handler, so dismiss's removeCallbacksAndMessages
        // does not cancel it. binding?. guards the call if no binding is present when it runs.
        runOnMainThread(3000, TimeUnit.MILLISECONDS) {
            binding?.titleText?.let {
                showWithAnimation(it)
            }
        }
        // Runs after formatting, so the toFloat checks parse the formatted amounts.
        startAnimations()
    }

    override fun dismiss() {
        // Pending handler posts are removed only inside this block, so only when a binding exists.
        binding?.let {v->
            v.allWithdrawn.clearAnimation()
            v.allWithdrawnValue.clearAnimation()
            v.yesterdayHours.clearAnimation()
            v.yesterdayHoursValue.clearAnimation()
            v.allYesterday.clearAnimation()
            v.allYesterdayValue.clearAnimation()
            v.earnToday.clearAnimation()
            v.earnTodayValue.clearAnimation()
            v.earned.clearAnimation()
            v.earnedValue.clearAnimation()
            v.withdrawn.clearAnimation()
            v.withdrawnValue.clearAnimation()
            v.titleText.clearAnimation()
            handler.removeCallbacksAndMessages(null)
        }
        // The callback always receives true, then the fragment closes.
        callback?.onValueChanged(true)
        super.dismiss()
    }
    private fun trimValue(value: String):String{
        // The formatted result of formatCurrency is turned back into a String for the WithdrawInfo
        // fields.
        return value.formatCurrency().toString()
    }

    companion object

}
