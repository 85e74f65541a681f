/*
 * Shows a centered popup that cannot be cancelled, with a caller-supplied message, a got-it button
 * and a close button. onCreateView binds the fragment into NoInviteDialogBinding. onViewCreated
 * then styles the window, fills the text, wires both buttons and reports a show event. svgaInfo
 * picks the button animation once, when the fragment is constructed.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.databinding.NoInviteDialogBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.AppPrefs
import com.task.money.utils.SvgaLanguagePath

class NoInviteDialog(private val message: String) : AppCompatDialogFragment() {
    private var binding: NoInviteDialogBinding? = null

    /**
     * No-argument constructor so the fragment can be created without arguments, as on framework
     * re-creation; it passes an empty message.
     */
    constructor() : this("")

    companion object

    // Fallback asset used when no localized "got it" animation is available
    private fun pickSvgaAssetName(): String {
        // Only language keys "hi" and "in" get their own asset; any other key gets the generic
        // one.
        if (AppPrefs.languagesKey =="hi"){
            return "svga/btn_got_it_a_id.svga"
        }else if (AppPrefs.languagesKey =="in"){
            return "svga/btn_got_it_a_in.svga"
        }else{
            return "svga/btn_pop_a.svga"
        }
    }

    /**
     * The path lookup runs twice, once to test for an empty result and once to use it, so an empty
     * result falls back to pickSvgaAssetName.
     */
    val svgaInfo: SvgaInfo = SvgaInfo().apply { this.assetUrl = if (SvgaLanguagePath.getSvgaPath("btn_got_it.svga")=="") pickSvgaAssetName() else SvgaLanguagePath.getSvgaPath("btn_got_it.svga") }

    private fun onGotItClick(view: View) {
        TaskEventTracker.trackInvitePopupClick()
        onCloseClick(view)
    }

    /**
     * Dismisses without reporting a click, unlike onGotItClick, which tracks first and then
     * delegates here.
     */
    private fun onCloseClick(view: View) {
        dismiss()
      
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoInviteDialogBinding.inflate(layoutInflater)
        binding!!.setData(this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        // Back presses and outside touches cannot close it; within this class only the two button
        // listeners reach dismiss.
        this.dialog?.setCancelable(false)
        val layoutParams = this.dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        layoutParams?.dimAmount = 0.9f
        // Zero decor padding lets the MATCH_PARENT width reach the window edges; writing
        // attributes back on the next line applies the gravity, size and 0.9 dim.
        this.dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        this.dialog?.window?.attributes = layoutParams

        binding?.moneyText?.text = message
        binding?.goItButton?.setOnClickListener { onGotItClick(it) }
        binding?.closeButton?.setOnClickListener { onCloseClick(it) }

        TaskEventTracker.trackInvitePopupShow()
    }
}
