/*
 * Shows a non-cancelable withdraw promotion dialog built from a WithdrawAdInfo, optionally filled
 * from a cached home task. At construction it picks a task from HomeFragment.offerList. If the
 * ad's jumpUrl is the wall recommendation link, onCreateView copies that task's icon, title and
 * incentive text into the ad info before inflating, so the layout binds the updated values. Three
 * click handlers reach the layout through setDialog. The detail handler opens OfferDetailDialog
 * for the task, the web handler opens WebViewActivity with the ad's url and title, and close only
 * dismisses. The first two call onProceed and close calls onClose on the optional listener.
 */
package com.task.money.ui.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.withdraw.WithdrawAdInfo
import com.task.money.databinding.WithdrawAdDialogBinding
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.frag.HomeFragment
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.LiveResult

class WithdrawTaskDialog(
    val adInfo: WithdrawAdInfo,
    val placement: String,
    listener: OnTaskActionListener? = null
) : AppCompatDialogFragment() {

    /**
     * The framework re-creates fragments through a no-argument constructor. This one gives a
     * default WithdrawAdInfo, an empty placement and no listener.
     */
    constructor() : this(WithdrawAdInfo(), "")

    interface OnTaskActionListener {
        fun onProceed()
        fun onClose()
    }

    private val taskOffer: HomeTaskOfferBean?
    val svgaInfo: SvgaInfo
    private var binding: WithdrawAdDialogBinding? = null

    init {
        // First cached task that has not failed and is not a tapjoy, ironsource or brirorel task
        taskOffer = HomeFragment.offerList?.let {
            for (task in it) {
                if ("failed" != task.offer?.status) {
                    if ((("tapjoy" != task.offer?.taskType) && ("ironsource" != task.offer?.taskType)) && ("brirorel" != task.offer?.taskType)){
                        return@let task
                    }
                }
            }
            // Null when offerList is null or empty or has no matching task. Then
            // detailClickHandler only dismisses, and onCreateView leaves adInfo untouched.
            null
        }
        svgaInfo = SvgaInfo().apply {
            assetUrl = "svga/sv_hand.svga"
        }
    }

    val detailClickHandler = ClickBindingFactory.create {
        if (taskOffer != null) {
            // The detail dialog goes on the parent fragment manager, so dismissing this dialog
            // right after does not remove it.
            val dialog = OfferDetailDialog(LiveResult(taskOffer), null, null, null, null, null, false)
            dialog.show(parentFragmentManager, "NewOfferDetailDialog")
        }
        dismiss()
        listener?.onProceed()
    }
    val webClickHandler = ClickBindingFactory.create {
        val i = Intent(activity, WebViewActivity::class.java)
        i.putExtra("url", adInfo.jumpUrl)
        i.putExtra("title", adInfo.getLocaleTip()?.innerTitle)
        startActivity(i)
        dismiss()
        listener?.onProceed()
    }
    val closeClickHandler = ClickBindingFactory.create {
        dismiss()
        listener?.onClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These writes go into the adInfo object passed to the constructor, so the caller's object
        // changes too. A missing icon, title or incentive text becomes an empty string.
        if ("moneychalo://wall/reco" == adInfo.jumpUrl) {
            if (taskOffer != null) {
                adInfo.icon = taskOffer.creative?.iconUrl ?: ""
                adInfo.getLocaleTip()?.innerTitle = taskOffer.offer?.currentTaskTitle() ?: ""
                adInfo.getLocaleTip()?.innerDesc = taskOffer.offer?.incentTitle ?: ""
            }
        }
        binding = WithdrawAdDialogBinding.inflate(layoutInflater).apply {
            setDialog(this@WithdrawTaskDialog)
        }
        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close it, so the listener always hears onProceed or
        // onClose from a handler.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
    }

    companion object {
    }

}
