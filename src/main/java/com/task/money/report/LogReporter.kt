/*
 * Posts a log string as the form field "logdata" to the log path on the statistics host, through
 * an OkHttp client that carries body and header interceptors. The asynchronous outcome is
 * forwarded to the caller's ResponseCallback.
 */
package com.task.money.report

import com.task.money.data.api.ApiHost
import com.task.money.data.interceptor.BodyInterceptor
import com.task.money.data.interceptor.HeaderInterceptor
import com.task.money.net.LogApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class LogReporter {

    private val bodyInterceptor by lazy {
        BodyInterceptor()
    }
    private val headerInterceptor by lazy {
        HeaderInterceptor()
    }

    /**
     * The interceptors are added once here, and sendLog builds a client from this builder on every
     * call.
     */
    private var clientBuilder: OkHttpClient.Builder? = OkHttpClient.Builder()
        .addInterceptor(bodyInterceptor)
        .addInterceptor(headerInterceptor)

    fun sendLog(data: String, callback: ResponseCallback): LogReporter {
        val body = FormBody.Builder()
            .add("logdata", data)
            .build()
        val request: Request = Request.Builder()
            .url(ApiHost.Statistics.url + LogApi.INSTANCE.addLogsPath)
            .post(body)
            .build()

        // The callbacks run on an OkHttp background thread, and onResponse passes the Response on
        // unclosed, so the receiving callback has to close it.
        clientBuilder?.build()?.apply {
            newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onFailure(call, e)
                }

                override fun onResponse(call: Call, response: Response) {
                    callback.onResponse(call, response)
                }
            })
        }
        return this
    }

    /**
     * Has the same two methods as OkHttp's Callback, so callers receive the result without
     * implementing OkHttp's interface.
     */
    interface ResponseCallback {
        fun onFailure(call: Call, e: IOException)
        fun onResponse(call: Call, response: Response)
    }
}
