/*
 * Downloads an app package through the system DownloadManager into the app's external files
 * directory and reports progress and completion to a DownloadCallback. download reuses the id
 * saved in AppPrefs. It discards a failed earlier download, starts a new request when the file or
 * id is missing, and completes at once when the download has already finished. Otherwise it polls
 * progress every 500 ms on the main thread and registers a receiver for the completion broadcast.
 * Both completion paths share the reportComplete flag, so the finish event is tracked once per
 * enqueued download.
 */
package com.task.money.data.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import com.moneychalo.chalo.R
import com.task.money.report.TaskEventTracker
import com.task.money.utils.ApkInstaller
import com.task.money.utils.AppPrefs
import java.io.File
import java.math.BigDecimal

class DownloadTracker {
    /**
     * Id of the current DownloadManager entry, with 0 meaning none; the polling, the status check
     * and the receiver all query by it.
     */
    private var downloadId: Long = 0
    /**
     * Bound to the main looper, so polling and onProgress callbacks run on the main thread and
     * cancel can drop every pending poll.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * For a URL ending in app.apk, the extension apk is looked up in the platform MIME map; an
     * unknown or missing extension gives null.
     */
    private fun getMimeType(url: String): String? {
        val type: String? = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        return type
    }

    private fun updateProgress(callback: DownloadCallback?, context: Context) {
        val downloadManager = context
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val bytesDownloaded = cursor.getInt(bytesDownloadedIndex)
            val totalSize = cursor.getInt(totalSizeIndex)
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            if (totalSize != 0) {
                // Whole percent by integer division: 1023 of 2048 bytes gives 49, so the text sent
                // is "49.00" and its fraction is always zero.
                val downloadProgress = bytesDownloaded * 100L / totalSize

                val bigDecimal = BigDecimal(downloadProgress)
                callback?.onProgress(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            }

            // 如果下载未完成，则继续检查
            if (bytesDownloaded != totalSize && status != DownloadManager.STATUS_FAILED &&
                status != DownloadManager.STATUS_SUCCESSFUL) {
                // Polling stops once the status is failed or successful, once the byte counts
                // match, or once the entry is gone and no row is returned.
                handler.postDelayed({ updateProgress(callback, context) }, 500)
            }
        }
        cursor.close()
    }
    /** The status of the download in downloadId, or null when DownloadManager has no such entry. */
    private fun downloadStatus(context: Context): Int? {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)

        val cursor = downloadManager.query(query)
        val status = if (cursor.moveToFirst()) {
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        } else {
            null
        }
        cursor.close()
        return status
    }

    fun download(context: Context, info: DownloadInfo, callback: DownloadCallback?) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // 下载的目标文件
        val downloadDir = File(context.getExternalFilesDir(null), "upgrade_${info.verName}.apk")

        // 创建下载请求
        val request = DownloadManager.Request(Uri.parse(info.url))
        request.setTitle(context.getString(R.string.app_name))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val mimeType = getMimeType(info.url)
        request.setMimeType(mimeType)
        request.setDestinationUri(Uri.fromFile(downloadDir))
        // Restored before the status checks below, because downloadStatus queries by this field.
        downloadId = AppPrefs.downloadId
        // A failed earlier download is removed together with its file, so the check that follows
        // enqueues a fresh request.
        if (downloadId != 0L && downloadDir.exists() && downloadStatus(context) == DownloadManager.STATUS_FAILED) {
            downloadManager.remove(downloadId)
            downloadDir.delete()
        }
        if (!downloadDir.exists() || downloadId == 0L) {
            downloadId = downloadManager.enqueue(request)
            // Persisting the id lets a later call find this download, and clearing reportComplete
            // lets its finish be tracked once.
            AppPrefs.setDownloadId(downloadId)
            AppPrefs.setReportComplete(false)
        } else {
            // Only an already successful download completes here, with no polling and no receiver;
            // any other status falls through and attaches to the existing id.
            if (downloadStatus(context) == DownloadManager.STATUS_SUCCESSFUL) {
                if (info.autoInstall) {
                    ApkInstaller.install(context, downloadDir.path)
                }
                if (!AppPrefs.reportComplete) {
                    TaskEventTracker.trackUpdateFinish()
                    AppPrefs.setReportComplete(true)
                }
                callback?.onComplete()
                return
            }
        }
        // 开始查询下载进度
        handler.post { updateProgress(callback, context) }
        // The receiver ignores broadcasts for other ids and unregisters itself at the first one
        // for the current downloadId.
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val dm = context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                    val dlId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                    if (dlId == downloadId) {
                        context.unregisterReceiver(this)
                        val query = DownloadManager.Query()
                        query.setFilterById(downloadId)
                        val cursor = dm.query(query)
                        if (cursor.moveToFirst()) {
                            // 获取下载完成的文件路径
                            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            // On success the path comes from the entry's local URI, so the install
                            // uses the path DownloadManager reports rather than downloadDir.
                            if (cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                                val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                val downloadedLocalUri = cursor.getString(uriIndex)
                                val path = Uri.parse(downloadedLocalUri).path
                                if (path != null) {
                                    // 安装 APK
                                    if (info.autoInstall) {
                                        ApkInstaller.install(context, path)
                                    }
                                    // This flag is shared with the early-return path, so the
                                    // finish event is tracked once even if both paths run for one
                                    // download.
                                    if (!AppPrefs.reportComplete) {
                                        TaskEventTracker.trackUpdateFinish()
                                        AppPrefs.setReportComplete(true)
                                    }
                                    callback?.onComplete()
                                }
                            } else {
                                // 下载失败
                                val reasonIndex =
                                    cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                                val reason = cursor.getInt(reasonIndex)
                            }
                        }
                        cursor.close()
                    }
                }
            }
        }, filter)
    }

    fun getDownloadId(): Long {
        return downloadId
    }

    fun cancel() {
        // Drops every pending progress poll on this handler; the download and the completion
        // receiver are left as they are.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Replaces the tracked id without touching AppPrefs; download overwrites it from AppPrefs on
     * its next call.
     */
    fun setDownloadId(downloadId: Long) {
        this.downloadId = downloadId
    }
}
