/*
 * Shows an invite-code entry dialog, sends the entered code through InviteRepository and reacts to
 * the result in two places. The confirm click runs submitInviteCode, which collects the repository
 * call into resultLiveData. On a SUCCESS load state it logs the event, notifies the listener with
 * true and dismisses. The observer set up in onViewCreated reads the same LiveResult's success
 * data and picks a follow-up toast or HighlightTextDialog by agencyLevel. The constructor's
 * inviteCode is used only for event tracking; the submitted code comes from the text field.
 */
package com.task.money.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.BindInviteCodeBean
import com.task.money.data.repository.InviteRepository
import com.task.money.databinding.DialogInviteBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import lib.basic.data.binder.launchOn
import lib.basic.data.binder.onLoadState
import lib.basic.ext.collectTo
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.observe
import lib.basic.ext.start
import lib.basic.utils.ToastUtil

//绑定邀请码
class BindInviteCodeDialog(private val inviteCode: String = "") : AppCompatDialogFragment() {

    private var binding: DialogInviteBinding? = null
    private var listener: CheckListener? = null
    private val resultLiveData = LiveResult<BindInviteCodeBean>()

    /**
     * Focus is requested at once, but the request to show the soft keyboard is posted through the
     * field's own queue 200 ms later.
     */
    private fun showKeyboardFor(editText: EditText) {
        editText.requestFocus()
        val input = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.postDelayed({ input.showSoftInput(editText, 0) }, 200)
    }


    private fun submitInviteCode(inviteCode: String) {
        // The click is tracked before validation, so empty submissions are counted too.
        TaskEventTracker.trackInputCodePopupsClick()

        // Only a truly empty string is rejected; whitespace-only input is still sent.
        if (inviteCode.isEmpty()) {
            ToastUtil.showToastLong(getString(R.string.enter_friend_invite_code))
        } else {
            // The request result feeds resultLiveData, which the observer in onViewCreated also
            // watches. The collection is launched on the main dispatcher, so the load-state
            // callback runs where it can touch the UI and dismiss.
            collectTo(InviteRepository().bindInviteCode(inviteCode), resultLiveData).onLoadState {
                if (it == LiveResult.LoadState.SUCCESS) {
                    // Logs both the typed code and the code the dialog was created with.
                    TaskEventTracker.trackInputCodeSuccess(inviteCode,this@BindInviteCodeDialog.inviteCode)
                    listener?.onCheck(true)
                    dismiss()
                }
            }.launchOn(Dispatchers.Main).start()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInviteBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        // Back presses and outside taps do not close the dialog; in this code, the close button
        // and a successful bind are the ways to dismiss it.
        dialog?.setCancelable(false)

        binding?.let {
            it.inviteConfirm.setOnClickListener {
                submitInviteCode(binding?.inviteCode?.text.toString())
            }
            it.close.setOnClickListener {
                dismiss()
            }
            showKeyboardFor(it.inviteCode)
        }

        TaskEventTracker.trackInputCodeClick(inviteCode)

        // Level 0 shows a toast. Levels 1 and 2 both show HighlightTextDialog with the tip plus a
        // trailing space, and with the coin and code, each blank when null. Any other level shows
        // nothing. The host context must be a MainActivity for the cast to succeed.
        resultLiveData.observe(onSuccess = {
            val agencyLevel = it.agencyLevel
            if (agencyLevel == 0) {
                ToastUtil.showToastLong(getString(R.string.invite_success))
            } else if (agencyLevel == 1) {
                HighlightTextDialog(it.invitedTip + " ", it.invitedCoin ?: "", it.inviteCode ?: "").show(
                    (context as MainActivity).supportFragmentManager,
                    "BindInviteSuccDialog"
                )
            } else if (agencyLevel == 2) {
                HighlightTextDialog(it.invitedTip + " ", it.invitedCoin ?: "", it.inviteCode ?: "").show(
                    (context as MainActivity).supportFragmentManager,
                    "BindInviteSuccDialog"
                )
            }
        })

    }

    /**
     * Returns the dialog so the call can be chained before show.
     */
    fun setListener(r: CheckListener?): BindInviteCodeDialog {
        this.listener = r
        return this
    }

    companion object

}
