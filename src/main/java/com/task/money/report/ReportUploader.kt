/*
 * Sends report batches to a server on one background handler thread, and caches each batch in a
 * Room table when it cannot be sent directly. submitParams queues work on that thread, which wraps
 * the params in a LocalLogBatch and either uploads it now or stores it. Stored rows are drained
 * one at a time, oldest first, by retryFirstPending, which runs after startup cleanup, after each
 * successful upload and on connectivity broadcasts. The shared upload state is only cleared inside
 * posted runnables, so at most one upload is in flight.
 */
package com.task.money.report

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import com.google.gson.Gson
import com.task.money.data.secure.SecureCipher
import com.task.money.report.db.DataBase
import com.task.money.report.db.LocalCacheItem
import com.task.money.report.db.LocalLogBatch
import lib.basic.AppGlobals
import lib.basic.utils.NetworkUtil
import lib.basic.utils.OSUtil
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * 任务：异步上传参数内容，如果没有网络，缓存下来，等下次有网络的时候，进行上传
 *
 */
internal class ReportUploader {

    /**
     * All members live in the companion, so the handler thread, the receiver and the shared state
     * are created once per process, the first time the class is used.
     */
    companion object {
        private val uploadHandler: Handler
        /**
         * Non-null while a request is in flight. retryFirstPending refuses to start another while
         * it is set, and every response path posts a runnable that resets it to null.
         */
        private var currentUpload: LogReporter? = null
        private var currentReport: LocalLogBatch? = null

        private fun cleanExpiredLogs() {
            //清除前3天的日志
            DataBase.database.logDao().deleteBefore(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000)
            // Cleanup runs first on the upload thread, so the drain that follows never sends
            // expired rows.
            retryFirstPending()
        }

        private fun registerReceiver2() {
            val intentFilter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                // A custom action, handled the same way as a system connectivity change.
                addAction("action_retravel_net")
            }
            AppGlobals.getAppContext().registerReceiver(networkReceiver, intentFilter)
        }

        private val networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "action_retravel_net" || intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    // Both actions need a NetworkInfo extra; a broadcast without one returns here
                    // and triggers no retry.
                    val networkInfo = intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO) ?: return
                    if (networkInfo.state != NetworkInfo.State.CONNECTED || !networkInfo.isAvailable ||
                        (networkInfo.type != ConnectivityManager.TYPE_WIFI && networkInfo.type != ConnectivityManager.TYPE_MOBILE)) {
                        return
                    }
                    // 网络为连接状态
                    postToUploadThread {
                        retryFirstPending()
                    }
                }
            }
        }
        private val gson: Gson = Gson()

        /**
         * The thread is started before the handler is built from its looper. The cleanup is posted
         * before the receiver is registered, so an early connectivity broadcast is queued behind
         * it.
         */
        init {
            uploadHandler = HandlerThread("upload_back").run {
                start()
                Handler(looper)
            }
            uploadHandler.post {
                cleanExpiredLogs()
            }
            registerReceiver2()
        }

        private fun saveReport(report: LocalLogBatch) {
            val cacheItem = LocalCacheItem()
            cacheItem.timeIndex = report.logTime
            cacheItem.dataJson = gson.toJson(report)
            try {
                DataBase.database.logDao().insert(cacheItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun hasUserId(): Boolean{
            // True while an upload is in flight, or when the value from OSUtil.getGAID() is an
            // empty string. In either case submitReport caches the batch instead of sending it. A
            // null value makes the safe-call comparison false, so the batch is uploaded directly.
            return currentUpload != null || OSUtil.getGAID().value?.isEmpty() == true
        }

        private fun submitReport(report: LocalLogBatch) {
            if (hasUserId()) {
                saveReport(report)
            } else {
                uploadReport(report, null)
            }
        }

        private fun retryFirstPending() {
            // 不论是否有网，只要有上传就直接退出
            if (!NetworkUtil.isNetworkAvailable()) {
                return
            }
            if (currentUpload != null) {
                return
            }

            try {
                val logDao = DataBase.database.logDao()
                val firstItem = logDao.getFirst()
                if (firstItem != null) {
                    // A row with no JSON or a time index of 0 or below cannot be sent. It is
                    // deleted, and the next row is tried at once.
                    if (null == firstItem.dataJson || firstItem.timeIndex <= 0) {
                        // 脏数据，直接删除
                        logDao.delete(firstItem)
                        retryFirstPending()
                        return
                    }
                    val dbRecord = gson.fromJson(firstItem.dataJson, LocalLogBatch::class.java)
                    if (dbRecord != null) {
                        uploadReport(dbRecord, firstItem)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun uploadReport(report: LocalLogBatch?, cacheItem: LocalCacheItem?) {
            val content  = report?.serialize()
            if (report == null || TextUtils.isEmpty(content)) {
                try {
                    if (cacheItem != null) {
                        DataBase.database.logDao().delete(cacheItem)
                    }
                    retryFirstPending()
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //加密
            val enrectContent = SecureCipher.keyIndex.encryptKey(content ?: "") ?: ""
            val reporter = LogReporter()
            // The returned reporter is stored right away, which blocks further drains until a
            // callback posts the reset.
            currentUpload = reporter.sendLog(enrectContent, object : LogReporter.ResponseCallback {
                override fun onFailure(call: Call, e: IOException) {
                    //网络失败
                    postToUploadThread {
                        currentUpload = null
                        // A null cacheItem means a fresh batch that has no row yet, so it is saved
                        // for a later retry. A row that fails to send is kept as it is.
                        if (cacheItem == null && report != null) {
                            saveReport(report)
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    response.close()
                    // On 200 the cached row, if any, is removed, and the drain continues with the
                    // next oldest row. This chain empties the table one request at a time.
                    if (code == 200) {
                        // 删除已上传的数据库记录
                        try {
                            postToUploadThread {
                                currentUpload = null
                                if (cacheItem != null) {
                                    DataBase.database.logDao().delete(cacheItem)
                                }
                                retryFirstPending()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Any other status is handled like a network failure.
                        postToUploadThread {
                            currentUpload = null
                            if (cacheItem == null && report != null) {
                                saveReport(report)
                            }
                        }
                    }
                }
            })
        }

        private fun applyParamsAndSubmit(params: Map<String, String>) {
            // currentReport is set back to null after every submit, so each call builds a new
            // batch holding exactly one params map.
            if (currentReport == null) {
                currentReport = LocalLogBatch()
            }
            currentReport?.let {
                it.addLog(params)
                submitReport(it)
                currentReport = null
            }
        }

        fun postToUploadThread(runnable: Runnable) {
            uploadHandler.post(runnable)
        }

        /**
         * The lock only guards the post; the actual work runs later on the upload thread, in
         * posting order.
         */
        @Synchronized
        fun submitParams(params: Map<String, String>) {
            postToUploadThread {
                applyParamsAndSubmit(params)
            }
        }
    }
}
