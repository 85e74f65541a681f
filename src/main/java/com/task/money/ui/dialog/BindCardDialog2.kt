/*
 * Shows the entered card details for confirmation and either submits them or reopens the input
 * dialog. submitCard builds a flat string map with name, a fixed card_type, card_id, phone and a
 * card_info JSON string, then sends it through WithdrawRequest in the view model's scope. A
 * SUCCESS load state sets successLiveData, and its observer from onViewCreated does the follow-up
 * work and closes the dialog. isSubmitting is set when submitCard starts and cleared on success or
 * error, so further taps are ignored while a request is pending.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.moneychalo.chalo.R
import com.task.money.databinding.ConfirmDialogBinding
import com.task.money.domain.request.WithdrawRequest
import com.task.money.report.TaskEventTracker
import com.task.money.ui.state.UserViewModel
import lib.basic.data.binder.onLoadState
import lib.basic.data.binder.withScope
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.observe
import lib.basic.ext.retry
import lib.basic.ext.toResultFlow
import lib.basic.utils.ToastUtil
import org.json.JSONObject

class BindCardDialog2(
    private val bindCardState: UserViewModel?,
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val cardId: String = "",
    val ifsc: String = "",
    val address: String = "",
) : AppCompatDialogFragment() {

    /**
     * Null view model and empty field values; with a null bindCardState, submitCard starts no
     * request and the success observer skips refreshSession.
     */
    constructor() : this(null)

    // Guards against duplicate submissions
    private var isSubmitting = false
    private val request = WithdrawRequest()
    private var successLiveData = BooleanLiveData()
    private var binding: ConfirmDialogBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmDialogBinding.inflate(layoutInflater)
        binding?.viewModel = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the success observer
        // or showInputDialog dismisses it.
        isCancelable = false

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        }

        // Refreshes the session before calling dismiss(). isSubmitting is cleared here as well as in the
        // SUCCESS branch.
        successLiveData.observe {
            bindCardState?.refreshSession()
            TaskEventTracker.trackBindSuccess()
            ToastUtil.showToastShort(R.string.bind_success)
            isSubmitting = false
            dismiss()
        }
    }

    fun showInputDialog() {
        // The input dialog gets the same field values, so editing starts from what is shown. It is
        // shown before dismiss() while parentFragmentManager is still reachable.
        val dialog = BindCardDialog(bindCardState, name, email, phone, cardId, ifsc, address)
        dialog.show(parentFragmentManager, "BindCardDialog")
        dismiss()
    }

    fun submitCard() {

        // Returns early while a request is pending; the flag is cleared only by the SUCCESS or
        // ERROR branch or the success observer.
        if (isSubmitting) return
        isSubmitting = true

        val params = hashMapOf<String, String>()
        params["name"] = name
        params["card_type"] = "payermax"

        val data = JSONObject()
        data.put("email", email)
        data.put("ifsc", ifsc)
        data.put("address", address)

        params["card_id"] = cardId
        params["phone"] = phone
        params["card_info"] = data.toString()

        TaskEventTracker.trackBindSubmit()
        // The request runs in the view model's viewModelScope rather than the dialog's lifecycle;
        // loading and other states fall through the empty else branch.
        bindCardState?.apply {
            request.submitWithdraw(params).toResultFlow().onLoadState {
                when (it) {
                    LiveResult.LoadState.SUCCESS -> {
                        // Dismissal happens in the successLiveData observer, not here.
                        successLiveData.value = true
                        isSubmitting = false
                    }

                    LiveResult.LoadState.ERROR -> {
                        isSubmitting = false
                    }

                    else -> {}
                }
            }.withScope(viewModelScope).retry()
        }
    }

    companion object
}
