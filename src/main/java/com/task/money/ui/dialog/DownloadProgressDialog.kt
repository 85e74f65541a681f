/*
 * Shows a non-cancelable update dialog that starts a download through an UpdateInstallListener and
 * displays its progress. setUpdate and setInstallListener are chained before the dialog is shown.
 * A download click hands the update info, the binding, the context, downloadListener and the
 * shared DownloadTracker to that listener, which drives the progress callbacks. Progress updates
 * fill the bar and the percentage text, and completion swaps both for the update button. The
 * tracker's cancel is called when the fragment is destroyed.
 */
package com.task.money.ui.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.download.DownloadCallback
import com.task.money.data.download.DownloadTracker
import com.task.money.databinding.DialogUpdateBinding
import com.task.money.report.TaskEventTracker
import com.task.money.update.UpdateInfo
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

class DownloadProgressDialog : AppCompatDialogFragment() {

    /**
     * Set only through setUpdate; if that was never called, it stays null and is passed on as
     * null.
     */
    var updateInfo: UpdateInfo? = null
        private set
    private var binding: DialogUpdateBinding? = null
    private var downloader: UpdateInstallListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogUpdateBinding.inflate(layoutInflater)
        binding?.setDialog(this)
        return binding?.root
    }

    private var downloadHelper = DownloadTracker()

    @SuppressLint("SetTextI18n")
    private val downloadListener: DownloadCallback = object : DownloadCallback {
        override fun onProgress(progress: String) {
            binding?.versionText?.text = "$progress%"
            // The progress string must parse as a number, and the fraction is cut off: "42.7" puts
            // the bar at 42 while the text reads "42.7%".
            binding?.progressBar?.progress = progress.toDouble().toInt()
        }

        override fun onComplete() {
            binding?.versionText?.text = "100%"
            binding?.progressBar?.progress = 100
            // On completion the bar and the text are hidden and only the update button stays
            // visible.
            binding?.progressBar?.visibility = View.GONE
            binding?.versionText?.visibility = View.GONE
            binding?.updateButton?.visibility = View.VISIBLE
        }
    }

    val downloadClick: ClickBinding = ClickBindingFactory.create {
        // With no listener set, this click does nothing.
        downloader?.onInstall(updateInfo, binding, context, downloadListener, downloadHelper)
    }

    val cancelClick: ClickBinding = ClickBindingFactory.create {
        TaskEventTracker.trackUpdateCancel()
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same DownloadTracker instance is handed to the listener on every click, so this
        // cancel applies to whatever it was used for.
        downloadHelper.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaskEventTracker.trackUpdateShow()
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(view.context, R.color.transparent)
            )
        )

    }

    fun setInstallListener(listener: UpdateInstallListener): DownloadProgressDialog {
        downloader = listener
        return this
    }

    fun setUpdate(info: UpdateInfo): DownloadProgressDialog {
        updateInfo = info
        return this
    }

    companion object
}
