/*
 * Shows a non-cancelable confirmation dialog with a transparent window background and hands the
 * fragment to its binding through setDialog. confirm() and cancel() are the public ways to close
 * it: each calls the optional listener and then dismisses. While the view is set up it may prepend
 * "+" to phoneNumber.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.constants.Region
import com.task.money.databinding.PhoneConfirmDialogBinding
import com.task.money.ui.state.UserViewModel

class PhoneCodeDialog(
    private val viewModel: UserViewModel?,
    val countryCode: String = "",
    val defaultCode: String = "",
    var phoneNumber: String = "",
    val listener: PhoneCodeListener? = null
) : AppCompatDialogFragment() {

    private var binding: PhoneConfirmDialogBinding? = null
    /**
     * Once set, confirm() returns early, so onConfirm fires at most once per instance; cancel()
     * neither checks nor sets it.
     */
    private var confirmed = false

    /**
     * Leaves viewModel and listener null, so the "+" step is skipped and confirm() or cancel()
     * only dismiss.
     */
    constructor() : this(null)

    interface PhoneCodeListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        binding = PhoneConfirmDialogBinding.inflate(layoutInflater)?.apply {
            setDialog(this@PhoneCodeDialog)
        }
        return binding?.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside touches do not close the dialog, so it closes only through
        // confirm() or cancel().
        isCancelable = false

        // 设置 Dialog 背景为透明
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )

        // 获取用户数据
        val userData = viewModel?.userData?.value

        // All three checks must pass and the region must be listed. For example, phoneNumber
        // "912345" with Region.countryCode "in" becomes "+912345".
        if (userData != null && userData.cou != null && phoneNumber.isNotEmpty()) {
            when (Region.countryCode) {
                "id", "in", "my", "ph", "th", "vn" -> {
                    // 号码前加上 “+”
                    phoneNumber = "+$phoneNumber"
                }
                // 其它国家不处理加号
                else -> {}
            }
        }
    }

    fun confirm() {
        if (confirmed) {
            return
        }
        confirmed = true

        listener?.onConfirm()
        dismiss()
    }

    fun cancel() {
        listener?.onCancel()
        dismiss()
    }

    companion object {
    }
}
