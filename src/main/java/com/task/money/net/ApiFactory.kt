/*
 * Builds and caches a service implementation for each interface class, taking the base URL and
 * client setup from the host mapped to that class. Services on the Activation host get common
 * headers with tokens turned off. All other services get the auth interceptor and a decrypting
 * converter. The cache holds weak references, so a service no longer referenced elsewhere can be
 * collected and is rebuilt on the next lookup.
 */
package com.task.money.net

import com.task.money.data.api.ApiHost
import com.task.money.data.api.getHost
import com.task.money.data.interceptor.AuthInterceptor
import com.task.money.data.interceptor.CommonHeaderInterceptor
import com.task.money.data.interceptor.DecryptConverterFactory
import lib.basic.data.net.adapter.ResultCallAdapterFactory
import lib.basic.ext.runOnSubThread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.ref.WeakReference

object ApiFactory {

    /**
     * Keyed by service interface and also used as the lock in getService, so two threads cannot
     * build the same service at the same time.
     */
    private val cache = LinkedHashMap<Class<*>, WeakReference<*>>()

    private fun <T> createDefaultService(service: Class<T>, host: String): T {
        return NetClientBuilder(host)
            .addInterceptor(CommonHeaderInterceptor())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .setTokenEnabled(false)
            .create(service)
    }

    /**
     * Goes through getService, so the host mapping still picks the client setup whatever this
     * method is called.
     */
    inline fun <reified T : Any> defaultService(): T = getService(T::class.java)

    private fun <T> createService(service: Class<T>, host: String): T {
        return NetClientBuilder(host)
            .addInterceptor(AuthInterceptor())
            .addConverterFactory(DecryptConverterFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .create(service)
    }

    @JvmStatic
    fun <T> getService(serviceClass: Class<T>): T {
        synchronized(cache) {
            // A missing key and a cleared weak reference both give null, and both lead to a
            // rebuild.
            val service = cache[serviceClass]?.get()
            return if (service != null) {
                service as T
            } else {
                val implClass = getHost(serviceClass)
                val url = implClass.url
                val api = if (implClass == ApiHost.Activation) {
                    createDefaultService(serviceClass, url)
                } else {
                    createService(serviceClass, url)
                }
                cache[serviceClass] = WeakReference(api)
                api
            }
        }
    }

    fun pingUrl(url: String) {
        runOnSubThread {
            // A URL that does not start with "http" is dropped without notice. The response is
            // closed unread and failures are ignored, so this only fires the request.
            if (url.startsWith("http") || url.startsWith("https")) {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val client = OkHttpClient.Builder().build()
                val call = client.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                    }

                })
            }
        }
    }
}
