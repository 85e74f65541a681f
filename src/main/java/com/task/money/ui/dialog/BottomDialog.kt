/*
 * Shows a full-width dialog anchored to the bottom of the screen, with its layout bound to this
 * fragment so it can read title. Window setup is split across three callbacks in lifecycle order.
 * onCreateView removes the title feature before any content is set, and onViewCreated applies
 * gravity, the slide animation, a transparent background and cancel-on-outside-touch. onResume
 * then stretches the width after the dialog is showing.
 */
package com.task.money.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.moneychalo.chalo.R
import com.task.money.databinding.RejectionDialogBinding

class BottomDialog(val title: String = "") : AppCompatDialogFragment() {

    private var binding: RejectionDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature only works before the window's content is set, which happens when the
        // dialog is shown, so this has to run here and not later.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = RejectionDialogBinding.inflate(layoutInflater)
        binding?.viewModel = this@BottomDialog
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            // This runs on every resume, after the dialog is already showing. It makes the window
            // span the screen width, while the height follows the content.
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
    }

    private fun setupWindow() {
        // The window's current attributes are changed in place and then assigned back, because the
        // window only applies them on reassignment.
        val layoutParams = dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            windowAnimations = R.style.bottom_dialog_animation
        }

        dialog!!.window!!.attributes = layoutParams
        // A tap outside cancels the dialog, while the back key follows the default cancelable
        // setting.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object
}
