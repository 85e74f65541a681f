/*
 * Signs form POST requests by copying their fields into a key-sorted map, adding an MD5 "sign"
 * field computed over them, and resending every field in that sorted order. Requests that are not
 * form POSTs pass through unchanged.
 */
package com.task.money.data.interceptor

import android.util.Log
import lib.basic.utils.SecureUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.TreeMap
import kotlin.text.Charsets

class PublicParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        return if (shouldModifyRequest(original)) {
            val newRequest = modifyRequest(original)
            chain.proceed(newRequest)
        } else {
            chain.proceed(original)
        }
    }

    /**
     * A GET, or a POST with a non-form body such as JSON, goes out unsigned.
     */
    private fun shouldModifyRequest(request: Request): Boolean {
        return "POST" == request.method &&
                request.body is FormBody
    }

    private fun modifyRequest(original: Request): Request {
        val oldBody = original.body as FormBody?
        val newBodyBuilder = FormBody.Builder(oldBody!!.contentType()?.charset())
        // TreeMap orders keys alphabetically, giving the fixed order the signature depends on; a
        // repeated field name keeps only its last value.
        val params = TreeMap<String, String>()

        for (i in 0 until oldBody.size) {
            val key = oldBody.name(i)
            val value = oldBody.value(i)
            params[key] = value
        }
        // The sign entry is stored after the string is built, so it is not part of its own hash.
        addSign(params)

        // Since sign lives in the sorted map, it is emitted wherever "sign" sorts among the keys,
        // not necessarily last.
        for ((key, value) in params) {
            if (key == null || value == null) {
                Log.e("PublicParams", "param value is null")
                continue
            }
            newBodyBuilder.add(key, value)
        }

        return original.newBuilder()
            .method(original.method, newBodyBuilder.build())
            .build()
    }

    /**
     * 添加签名参数
     *
     * @param params 需要签名的参数集合
     */
    private fun addSign(params: MutableMap<String, String>) {
        // Example: fields b=2 and a=1 give "a=1&b=2" followed by "&SIGN_KEY_PLACEHOLDER", and
        // those UTF-8 bytes are MD5-hashed into the sign value.
        val jointStr = buildQueryString(params) + "&SIGN_KEY_PLACEHOLDER"
        val sign = SecureUtil.encodeByMD5(jointStr.toByteArray(Charsets.UTF_8))
        params["sign"] = sign
    }

    /**
     * 按照字母表拼接参数
     *
     * @param sortedParams 原始的参数集合
     * @return 拼接好的参数字符串
     */
    private fun buildQueryString(sortedParams: Map<String, String?>): String {
        val content = StringBuilder()
        for ((key, value) in sortedParams) {
            if (key == null || value == null) {
                continue
            }
            content.append("$key=$value&")
        }
        // Drops the trailing "&"; an empty map gives length -1, clamped to 0 so the result is an
        // empty string.
        val length = content.length - 1
        content.setLength(if (length < 0) 0 else length)
        return content.toString()
    }

}
