/*
 * Shows the offers in a centered dialog that cannot be cancelled, sets its progress views from the
 * number of offers, and reports clicks back through ChestListener. onCreateView inflates the
 * binding and hands it this dialog, so the layout's data binding can reach the adapter, bindClick
 * and onTaskClick. onViewCreated then styles the window, fills the views and starts a three-second
 * countdown. The close action does nothing until that countdown ends, and onDestroyView stops the
 * timer.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.DialogChestOfferBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.view.SvgaView
import com.task.money.utils.LogUtil
import com.task.money.utils.ResourceUtils
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

/**
 * 任务列表Dialog.
 */
class ChestDialog(val offers: List<HomeTaskOfferBean>? = null, val listener: ChestListener? = null) : AppCompatDialogFragment() {
    private var binding: DialogChestOfferBinding? = null
    /**
     * Built on first access, tied to this dialog and a fixed tag string.
     */
    val adapter: HomeTaskOfferAdapter by lazy {
        HomeTaskOfferAdapter(this, "chestlistdialog")
    }
    /**
     * Gates bindClick; it becomes true only in the timer's onFinish and is never reset.
     */
    private var countdownFinished: Boolean = false
    private var countDownTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        dialog?.setCancelable(false)
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Padding on the decor view leaves a 14 dp margin on each side of the full-width window.
        dialog?.window?.decorView?.setPadding(ResourceUtils.dp(14), 0, ResourceUtils.dp(14), 0)
        // Reassigning the attributes makes the window apply the gravity and size set above.
        dialog?.window?.attributes = attributes

        binding?.svgaView?.let { it.playSvga(SvgaInfo().apply { assetUrl = "svga/sv_hand.svga" }) }
        // Only sizes 1 to 3 change the views; a null or empty list, or four or more offers, leaves
        // the layout's defaults. The title argument equals the list size and the finished text is
        // three minus it, e.g. two offers give title "2", finished "1" and progress 34.
        offers?.takeIf { it.isNotEmpty() }?.let { list ->
            if (list.size == 1) {
                TaskEventTracker.trackDailyTaskPopupShow("2")
                binding?.finishView?.text = "2"
                binding?.progressBar?.progress = 67
                binding?.titleView?.text = Html.fromHtml(AppGlobals.getAppContext().getString(R.string.chest_offer_pop_title, "1"))
            } else if (list.size == 2) {
                TaskEventTracker.trackDailyTaskPopupShow("1")
                binding?.finishView?.text = "1"
                binding?.progressBar?.progress = 34
                binding?.titleView?.text = Html.fromHtml(AppGlobals.getAppContext().getString(R.string.chest_offer_pop_title, "2"))
            } else if (list.size == 3) {
                TaskEventTracker.trackDailyTaskPopupShow("0")
                binding?.finishView?.text = "0"
                binding?.progressBar?.progress = 0
                binding?.titleView?.text = Html.fromHtml(AppGlobals.getAppContext().getString(R.string.chest_offer_pop_title, "3"))
            }
        }

        // Cancelling first stops an older timer if onViewCreated runs again.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.log("mlq", "CountDownTimer==$millisUntilFinished")
                // Integer division of the remaining time; the first tick arrives just under 3000
                // ms, giving 2 and the label (3s), then 1 gives (2s) and 0 gives (1s).
                val second = millisUntilFinished / 1000
                val text = context?.getString(R.string.later) ?: ""
                binding?.infoView?.apply {
                    when (second) {
                        2L -> {
                            setText(StringBuilder(text).append("(3s)"))
                        }
                        1L -> {
                            setText(StringBuilder(text).append("(2s)"))
                        }
                        0L -> {
                            setText(StringBuilder(text).append("(1s)"))
                        }
                    }
                }
            }

            override fun onFinish() {
                LogUtil.log("mlq", "CountDownTimer==onFinish")
                // Unlocks bindClick; the label then drops its seconds suffix and changes color.
                countdownFinished = true
                binding?.infoView?.setText(context?.getString(R.string.later))
                binding?.infoView?.setTextColor(ResourceUtils.getColor(R.color.chest_later_finish))
            }
        }.start()
    }

    override fun onDestroyView() {
        // Stops ticks from updating views once the view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChestOfferBinding.inflate(layoutInflater)
        binding?.dialog = this
        return binding!!.root
    }


    /**
     * Tracks the tap and passes the position straight to the listener; the dialog stays open.
     */
    fun onTaskClick(position: Int) {
        TaskEventTracker.trackDailyTaskPopupClick("task_click")
        listener?.onItemClick(position)
    }


    /**
     * Clicks before the countdown ends are ignored; after it, the listener is told before the
     * dialog is dismissed.
     */
    val bindClick: ClickBinding = ClickBindingFactory.create {
        if (countdownFinished) {
            TaskEventTracker.trackDailyTaskPopupClick("close")
            listener?.onClose()
            dismiss()
        }
    }

    companion object

    /**
     * Callbacks to the dialog's owner; nothing is called when listener is null.
     */
    interface ChestListener {
        fun onClose()
        fun onItemClick(position: Int)
    }
}
