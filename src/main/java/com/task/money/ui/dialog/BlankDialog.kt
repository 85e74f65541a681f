/*
 * Shows a non-cancelable dialog whose layout is data-bound to this fragment, so layout expressions
 * can read title directly. The view is inflated and bound in onCreateView, and onViewCreated then
 * gives the window a transparent background so only the layout's own drawing is visible.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.DialogRulesBinding

class BlankDialog(val title: String? = ""): AppCompatDialogFragment() {

    var binding: DialogRulesBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRulesBinding.inflate(layoutInflater)

        // The fragment itself is the binding variable, and it is assigned before the root is
        // returned so the bound values exist when the view is attached.
        binding!!.model = this
        return binding?.root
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
        // Back presses and outside taps do not close this dialog, and nothing in this class calls
        // dismiss.
        dialog?.setCancelable(false)
    }

    companion object
}
