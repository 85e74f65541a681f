/*
 * Shows a centered, non-cancellable prompt that either shows a styled coin amount as its title or
 * hides the title. Button clicks report a Boolean to an optional ValueChangeListener and then
 * dismiss. setListener is chained before showing. onCreateView inflates the binding, and
 * onViewCreated styles the window and wires the clicks.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.DialogGpLoginBinding
import com.task.money.utils.SpanUtils

class UnlockCoinsDialog(
    private val goldCoins: String = "0"
) : AppCompatDialogFragment() {
    private var binding: DialogGpLoginBinding? = null
    private var listener: ValueChangeListener? = null

    /**
     * Returns the dialog itself so it can be chained. The listener is read only at click time, so
     * a missing listener just means clicks dismiss without reporting.
     */
    fun setListener(callback: ValueChangeListener) = apply {
        listener = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        binding = DialogGpLoginBinding.inflate(layoutInflater)
        // Gives the layout's dialog variable this fragment.
        binding?.dialog = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)// Set the background to be transparent
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent))
        )
        // Back press and outside taps can't close it, so only the two clicks below end the dialog.
        dialog?.setCancelable(false)

        val window = dialog?.window
        val layoutParams = window?.attributes

        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 0.9 darkens the content behind the dialog almost fully.
        layoutParams?.dimAmount = 0.9f // Dims the content behind the dialog

        window?.decorView?.setPadding(0, 0, 0, 0)
        // The changed params only take effect once assigned back to the window.
        window?.attributes = layoutParams
        binding?.cancelButton?.setOnClickListener {
            // cancelButton reports true, while loginSubtitle below reports false; both then
            // dismiss.
            listener?.onValueChanged(true)
            dismiss()
        }

        binding?.loginSubtitle?.setOnClickListener {
            listener?.onValueChanged(false)
            dismiss()
        }
        binding?.loginButton?.text=getString(R.string.login_unlock)
        // This is a plain string comparison, so values such as "0.0" or "00" still show the title.
        if (goldCoins!="0") {
            // Builds the title from three strings, where the middle one is the amount joined to
            // the gold-coins label (goldCoins "50" gives "50" followed by that label). The color
            // and 1 are passed on to SpanUtils.
            val stringResource =
                SpanUtils.styleThreeParts(getString(R.string.bind_1),
                    (goldCoins + getString(R.string.gold_coins)),
                    getString(R.string.bind_2),
                    R.color.coin_color,
                    1)
            binding?.loginTitle?.text=stringResource
        }else{
            binding?.loginTitle?.visibility=View.GONE
        }
    }

    companion object
}
