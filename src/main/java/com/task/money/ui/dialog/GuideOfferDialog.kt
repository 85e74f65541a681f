/*
 * Shows a centered, non-cancelable popup whose body text is the title passed in, and reports its
 * show and click events to TaskEventTracker. onCreateView inflates the data-binding layout and
 * hands this dialog to it. onViewCreated then styles the window, logs the show event, wires the
 * buttons and sets the text. Confirming passes true to the callback registered through
 * setListener, so setListener has to be called before the user can tap.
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
import com.task.money.databinding.DialogGuideSucInviteBinding
import com.task.money.report.TaskEventTracker

/**
 * source is passed on unchanged as the origin label of the popup-close event.
 */
class GuideOfferDialog(
    private val title: String,
    val source: String
) : AppCompatDialogFragment() {

    private var binding: DialogGuideSucInviteBinding? = null

    private var listener: ResultCallback? = null

    /**
     * Lets the framework re-create the fragment. A re-created instance has an empty title and
     * source and no listener, because none of them is saved.
     */
    constructor() : this("", "")

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // With no listener set this only tracks and dismisses.
        listener?.onResult(true)
        TaskEventTracker.trackRewardInviteClick()
        dismiss()
    }

    private fun onGuideClick(view: View) {
        TaskEventTracker.trackTaskPopupClose(source, "guide_offer")
        dismiss()
    }

    fun setListener(listener: ResultCallback): GuideOfferDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogGuideSucInviteBinding.inflate(layoutInflater).apply {
                guide = this@GuideOfferDialog
            }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context, R.color.transparent
                )
            )
        )
        dialog?.setCancelable(false)

        TaskEventTracker.trackRewardInviteShow()

        // The edited attributes are assigned back to the window so that the full width, wrapped
        // height and 0.9 dim take effect. At 0.9 the content behind is almost fully darkened.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            dimAmount = 0.9f
            dialog?.window?.attributes = this
        }

        binding?.closeIcon?.setOnClickListener(::onCloseClick)
        binding?.goIt?.setOnClickListener(::onConfirmClick)

        binding?.closeIcon?.setOnClickListener(::onGuideClick)

        binding?.tvContent?.text = title
    }

    companion object {

    }
}
