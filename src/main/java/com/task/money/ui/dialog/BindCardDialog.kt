package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.BindCardDialogBinding
import com.task.money.ui.state.UserViewModel
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.utils.ToastUtil

/**
 * Input dialog for the payout account. Confirm hands the typed values to [BindCardDialog2], which
 * shows them for a last check and submits them; the fields marked with a tip (holder name, account
 * number, IFSC) must not be empty.
 */
class BindCardDialog(
    private val bindCardState: UserViewModel?,
    val holderName: String = "",
    val email: String = "",
    val phone: String = "",
    val accountNumber: String = "",
    val ifscCode: String = "",
    val address: String = "",
) : AppCompatDialogFragment() {

    constructor() : this(null)

    private var binding: BindCardDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindCardDialogBinding.inflate(layoutInflater)
        binding?.setDialog(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
    }

    val footerClick = ClickBindingFactory.create {
        dismiss()
    }

    fun confirm() {
        val b = binding ?: return
        val name = b.holderNameInput.text.toString().trim()
        val account = b.accountNumberInput.text.toString().trim()
        val ifsc = b.ifscCodeInput.text.toString().trim()
        if (name.isEmpty() || account.isEmpty() || ifsc.isEmpty()) {
            ToastUtil.showToastShort(R.string.bind_card_required)
            return
        }
        BindCardDialog2(
            bindCardState, name, b.emailInput.text.toString().trim(), b.phoneInput.text.toString().trim(),
            account, ifsc, b.addressInput.text.toString().trim()
        ).show(parentFragmentManager, "BindCardDialog2")
        dismiss()
    }

    companion object
}
