/*
 * Decides whether to show the app-update dialog and shows it. isCheckDue requires the feature to
 * be enabled and the current version code to be both allowed by the configured VersionRange and
 * below the configured latest code. checkAndShowUpdate adds the force rules and a per-date gate
 * stored in AppPrefs. It then builds an UpdateInfo from UpdateConfig for DownloadProgressDialog.
 */
package com.task.money.update

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.task.money.ui.dialog.DownloadProgressDialog
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import lib.basic.utils.VersionUtils

object UpdateChecker {
    /**
     * Created on first use, but its getters read SessionState live, so values reflect the session
     * at each access.
     */
    private val config by lazy { UpdateConfig() }

    @JvmStatic
    fun checkAndShowUpdate(activity: FragmentActivity, force: Boolean = false): Boolean {
        if (isCheckDue(activity)) {
            // A forced check shows the dialog only when the config marks the update forced, and a
            // non-forced check shows it as soon as it is due.
            if (force && config.forceUpdate) {
                showUpdateDialog(activity)
                return true
            } else if (!force) {
                showUpdateDialog(activity)
                return true
            }
            // A forced check on a non-forced update falls back to the date gate, which shows the
            // dialog at most once per stored date.
            return if (resetCheckDateIfStale()) {
                showUpdateDialog(activity)
                true
            } else {
                false
            }
        }
        return false
    }

    private fun resetCheckDateIfStale(): Boolean {
        return if (AppPrefs.updateTime.isNullOrEmpty()) {
            AppPrefs.setUpdateTime(DateTimeUtils.instance.currentDate())
            true
        } else if ((AppPrefs.updateTime ?: "") < DateTimeUtils.instance.currentDate()) {
            AppPrefs.setUpdateTime(DateTimeUtils.instance.currentDate())
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun isCheckDue(context: Context): Boolean {
        return if (config.enabled) {
            val record = config.record
            val versionCode = VersionUtils.currentVersionCode()
            record.isVersionAllowed(versionCode) && versionCode < config.lastVerCode
        } else {
            false
        }
    }

    private fun showUpdateDialog(activity: FragmentActivity) {
        val ui = UpdateInfo(
            lastVerName = config.lastVerName,
            lastVerCode = config.lastVerCode,
            title = config.title,
            description = config.avatarUrl,
            forceUpdate = config.forceUpdate,
            url = config.url,
            gpLink = config.gpLink,
            packageName = config.packageName,
        )
        DownloadProgressDialog()
            .setUpdate(ui)
            .setInstallListener(UpdateConfirmHandler())
            .show(activity.supportFragmentManager, "UpdateDialog")
    }
}
