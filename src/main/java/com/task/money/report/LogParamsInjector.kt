/*
 * Adds a timestamp, a random log id and shared device fields to each log map, then passes a copy
 * with no nulls to ReportUploader.
 */
package com.task.money.report

import com.task.money.ui.state.UserViewModel
import lib.basic.utils.AppInfo
import lib.basic.utils.NetworkUtil
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LogParamsInjector {

    private val params = HashMap<String, String?>().apply {
        put("net", NetworkUtil.getNetworkType())
        put("ver", AppInfo.versionName)
        put("verc", AppInfo.versionCode.toString())
        // These fields are read once at construction, except is_bind_gp, which injectParams
        // refreshes on every call.
        put("is_bind_gp", UserViewModel.isBindGp())
    }

    private fun submitParams(params: HashMap<String, String?>) {
        val map = ConcurrentHashMap<String, String>()
        params.forEach {
            // Nulls become empty strings because ConcurrentHashMap rejects null values.
            map[it.key] = it.value ?: ""
        }
        ReportUploader.submitParams(map)
    }

    fun injectParams(params: HashMap<String, String?>) {
        params.put("logtime", System.currentTimeMillis().toString())
        params.put("log_id", UUID.randomUUID().toString())
        this.params["is_bind_gp"] = UserViewModel.isBindGp()
        // Added last, so these shared keys overwrite any keys of the same name that the caller
        // supplied.
        params.putAll(this.params)
        submitParams(params)
    }

    companion object
}
