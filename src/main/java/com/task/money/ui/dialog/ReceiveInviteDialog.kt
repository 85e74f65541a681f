/*
 * Shows a centered, full-width, non-cancelable invite popup on a 0.9 dim and passes the fragment
 * to its binding as viewModel, which exposes lightSvga. Callers chain setListener(...) before
 * show(), as ReceiveCoinDialog does. The go-it button reports onResult(true), records a click and
 * dismisses. The close button only dismisses and never calls the listener. The body text is built
 * from tip1, shareText and tip2.
 */
package com.task.money.ui.dialog

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.databinding.ReceiveInviteDialogBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.SpanUtils

class ReceiveInviteDialog(private val shareText: String) : AppCompatDialogFragment() {
    private var binding: ReceiveInviteDialogBinding? = null
    /**
     * This is a plain field and is not saved with the fragment, so a recreated instance has a null
     * listener and go-it only records and dismisses.
     */
    private var listener: ResultCallback? = null
    val lightSvga = SvgaInfo().apply { this.assetUrl = "svga/img_light.svga" }

    /**
     * An empty shareText leaves the middle part of contentText as just a newline.
     */
    constructor() : this("")

    fun setListener(listener: ResultCallback): ReceiveInviteDialog {
        this.listener = listener
        return this
    }


    // 重写 onCreateView 方法
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // 加载布局并绑定到 ViewDataBinding
        binding = ReceiveInviteDialogBinding.inflate(layoutInflater)?.apply {
            viewModel = this@ReceiveInviteDialog
        }
        return binding!!.root
    }


    // 重写 onViewCreated
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置背景
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )

        dialog?.setCancelable(false)
        TaskEventTracker.trackRewardInviteShow()

        // 设置Dialog的尺寸
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 0.9 makes the area behind the dialog nearly opaque; it takes effect with the assignment
        // below.
        params?.dimAmount = 0.9f

        dialog?.window?.attributes = params

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        binding?.goItButton?.setOnClickListener {
            // The callback runs before dismiss(), while this dialog is still showing, so the
            // caller can act on its own parent dialog first.
            listener?.onResult(true)
            TaskEventTracker.trackRewardInviteClick()
            dismiss()
        }

        // 设置 contentText
        binding?.contentText?.text = SpanUtils.styleThreeParts(
            getString(R.string.tip1) + "\n",
            shareText + "\n",
            getString(R.string.tip2),
            R.color.inviteCoin,
            Typeface.BOLD,
            32
        )

    }



    companion object {
    }
}
