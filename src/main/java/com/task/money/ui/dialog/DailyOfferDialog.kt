/*
 * Shows a full-width, centred offer dialog that cannot be cancelled, so it closes only through its
 * four click handlers. Three of the handlers do the same thing: they ask the HomeFragment callback
 * to show the daily popup, clear the callback and dismiss. The handler on imageView instead
 * records a popup-close event with the offer id, reports false to the dismiss listener and
 * dismisses without calling showDailyPopup.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.DailyOfferDialogBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.frag.HomeFragment
import com.task.money.utils.formatRounded

class DailyOfferDialog : AppCompatDialogFragment {

    /**
     * Set in onCreateView; later code reaches the views through safe calls on it.
     */
    private var binding: DailyOfferDialogBinding? = null

    val bean: HomeTaskOfferBean

    val dismissListener: ValueChangeListener?

    private var callback: HomeFragment?

    constructor(
        bean: HomeTaskOfferBean = HomeTaskOfferBean(),
        callback: HomeFragment? = null,
        dismissListener: ValueChangeListener? = null,
    ) {

        this.bean = bean
        this.callback = callback
        this.dismissListener = dismissListener
    }

    /**
     * Used when the framework recreates the fragment: the bean is then empty, and the callback and
     * listener are null, so every handler only dismisses.
     */
    constructor() : this(HomeTaskOfferBean(), null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the window attributes set in onViewCreated decide the
        // size.
        binding = DailyOfferDialogBinding.inflate(layoutInflater)
        // Exposes this fragment to the layout's data-binding expressions.
        binding?.dialog = this
        return binding!!.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(v.context, R.color.transparent)))
        // Back and outside touches are ignored, so only the click handlers below can close the
        // dialog.
        dialog?.setCancelable(false)

        val params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Zero padding lets the MATCH_PARENT width reach the screen edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // Writing the attributes back is what applies the gravity and size changes to the window.
        dialog?.window?.attributes = params

        binding?.descView?.text = getText(R.string.daily_offer_btn).toString().formatRounded()
        binding?.descView?.setOnClickListener(this::onCloseClick)
        binding?.titleView?.setOnClickListener(this::onLaterClick)
        binding?.iconImage?.setOnClickListener(this::onCancelClick)
        binding?.imageView?.setOnClickListener(this::onClaimClick)
    }

    /**
     * Clearing the callback before dismissing means a later dismissal of this dialog cannot
     * trigger showDailyPopup a second time.
     */
    private fun onCloseClick(v: View) {
        callback?.showDailyPopup()
        callback = null
        dismiss()
    }

    private fun onLaterClick(v: View) {
        callback?.showDailyPopup()
        callback = null
        dismiss()
    }

    private fun onCancelClick(v: View) {
        callback?.showDailyPopup()
        callback = null
        dismiss()
    }

    private fun onClaimClick(v: View) {
        // A missing offer or offer id is sent to the tracker as an empty string.
        val offerId = bean.offer?.offerId.orEmpty()
        TaskEventTracker.trackTaskPopupClose(offerId, "daily_offer")

        dismissListener?.onValueChanged(false)

        callback = null
        dismiss()
    }

    companion object
}
