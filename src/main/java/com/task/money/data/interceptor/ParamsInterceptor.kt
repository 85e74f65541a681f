package com.task.money.data.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters one of the RequestParams adders gives: to the fields of a POST form, or to
 * the headers of every request. Added fields come after the request's own, so where a name repeats
 * the later interceptors' value is the one RequestDataInterceptor keeps.
 */
abstract class ParamsInterceptor(private val asHeaders: Boolean) : Interceptor {

    protected abstract fun addParams(params: MutableMap<String, String>)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (asHeaders) {
            val builder = request.newBuilder()
            params().forEach { (key, value) -> builder.header(key, value) }
            return chain.proceed(builder.build())
        }
        if (request.method != "POST" || body !is FormBody) {
            return chain.proceed(request)
        }
        val builder = FormBody.Builder(body.contentType()?.charset())
        for (i in 0 until body.size) {
            builder.addEncoded(body.encodedName(i), body.encodedValue(i))
        }
        params().forEach { (key, value) -> builder.add(key, value) }
        return chain.proceed(request.newBuilder().method(request.method, builder.build()).build())
    }

    private fun params(): Map<String, String> = HashMap<String, String>().also { addParams(it) }
}
