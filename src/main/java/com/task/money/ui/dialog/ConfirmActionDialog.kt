/*
 * Shows a non-cancelable, centered, full-width dialog that asks for usage access. It reports its
 * show, confirm and "not now" events with the title and content it was built with. The layout
 * binding receives the fragment itself, so the layout can reach the two public click handlers.
 * Both handlers mark the permission prompt as shown through AppPrefs, call the callback with true
 * and dismiss. Only the confirm path opens the usage access settings and records the title and
 * content in the companion fields.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.AppUsagePermissionDialogBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.AppPrefs
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import lib.basic.databinding.onbind.ClickBindingFactory

class ConfirmActionDialog(
    val title: String,
    private val content: String,
    val callback: ResultCallback? = null
) : AppCompatDialogFragment() {

    /**
     * The framework re-creates fragments through a no-argument constructor. This one yields an
     * empty title and content and no callback.
     */
    constructor() : this("", "")

    val confirmClickHandler = ClickBindingFactory.create {
        AppPrefs.setShowPermissions()
        UsageAccessUtils.openUsageAccessSettings(activity)
        // Kept in the companion, so these values stay readable after this instance is dismissed
        // and gone.
        lastTitle = title
        lastContent = content
        TaskEventTracker.trackUsageDataPopupClick(title, content)
        callback?.onResult(true)
        dismiss()
    }

    val cancelClickHandler = ClickBindingFactory.create {
        AppPrefs.setShowPermissions()
        TaskEventTracker.trackUsageDataPopupNotNow(title, content)
        callback?.onResult(true)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            AppUsagePermissionDialogBinding.inflate(layoutInflater).apply {
                setDialog(this@ConfirmActionDialog)
            }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close it, so the user leaves only through one of
        // the two handlers.
        setCancelable(false)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        val windowParams = dialog?.window?.attributes
        windowParams?.apply {
            gravity = android.view.Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // A dim amount of 0.9 darkens the content behind the dialog almost fully.
            dimAmount = 0.9f
        }
        dialog?.window?.decorView?.setPadding(36, 0, 36, 0)
        TaskEventTracker.trackUsageDataPopupShow(title, content)
    }

    companion object {
        // Title and content of the last dialog whose confirm button was clicked
        var lastTitle = ""
        var lastContent = ""
    }

}
