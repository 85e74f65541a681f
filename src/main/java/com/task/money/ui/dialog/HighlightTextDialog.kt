/*
 * Shows a non-cancelable, centered dialog that renders two strings as one styled line: the first
 * part at 20 dp and the second at 28 dp, each in its own color. It sets the code as the text of
 * inviteCodeView. The binding is created in onCreateView and kept in a nullable field that
 * onViewCreated reads through safe calls. Both buttons only dismiss. Creating the view reports an
 * invite popup show event and an invite reward success event that carries the second string.
 */
package com.task.money.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.DialogBindInviteSuccBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.ResourceUtils

class HighlightTextDialog(
    private val str1: String = "",
    private val str2: String = "",
    private val code: String = ""
) : AppCompatDialogFragment() {

    /**
     * Stays null until onCreateView inflates the layout, which happens before onViewCreated reads
     * it.
     */
    private var binding: DialogBindInviteSuccBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBindInviteSuccBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        dialog?.setCancelable(false)
        val windowParams = dialog?.window?.attributes
        windowParams?.apply {
            gravity = android.view.Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dimAmount = 0.9f
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Writing the edited attributes back makes the window apply the new gravity, full width,
        // wrapped height and dim amount.
        dialog?.window?.attributes = windowParams
        try {
            // Example: str1 "You got " (8 chars) and str2 "50" give the first color and size over
            // 0..8 and the second over 8..10. With an empty str1, the whole text takes the second
            // color and size.
            val spannableString = SpannableString(str1 + str2).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#ffffffed")),
                    0,
                    str1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // ResourceUtils.dpToPx turns dp into pixels, which AbsoluteSizeSpan takes by default.
                setSpan(
                    AbsoluteSizeSpan(ResourceUtils.dpToPx(20)),
                    0,
                    str1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Here length is the spannable's own length, so the second pair of spans runs from
                // the end of str1 to the end of str2.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#fffffb00")),
                    str1.length,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(ResourceUtils.dpToPx(28)),
                    str1.length,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding?.descView?.text = spannableString
            binding?.inviteCodeView?.text = code
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.goItButton?.setOnClickListener {
            dismiss()
        }
        binding?.closeButton?.setOnClickListener { dismiss() }
        TaskEventTracker.trackInvitePopupShow()
        // The reward event receives str2, the part shown in the larger highlighted style.
        TaskEventTracker.trackInviteGetRewardSuccess(str2)

    }

    companion object {
    }

}
