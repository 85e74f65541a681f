/*
 * Replaces the fields of a non-empty form POST with one JSON encryption of all of them under
 * "request_data", also carrying "anm" over unencrypted. Requests that are not form POSTs, or have
 * no fields, go out untouched.
 */
package com.task.money.data.interceptor

import com.google.gson.Gson
import com.task.money.data.secure.SecureCipher
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class RequestDataInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        if (req.method != "POST" || req.body !is FormBody) {
            return chain.proceed(req)
        }
        val body = req.body as FormBody
        if (body.size == 0) {
            return chain.proceed(req)
        }

        val sent = try {
            // HashMap keeps the last value of a repeated name, and the resulting JSON key order is
            // not fixed.
            val paramsMap = HashMap<String, String>()
            for (i in 0 until body.size) {
                body.value(i)
                paramsMap[body.name(i)] = body.value(i)
            }

            val builder = FormBody.Builder(body.contentType()?.charset())

            val jsonStr = toJson(paramsMap)
            val encryptStr = SecureCipher.encryptWithCurrentKey(jsonStr)

            // When encryption returns null the new body has no request_data, leaving only anm if
            // present, or nothing.
            if (encryptStr != null) {
                builder.add("request_data", encryptStr)
            }

            val anmValue = paramsMap["anm"]
            if (anmValue != null) {
                builder.add("anm", anmValue)
            }

            req.newBuilder().method(req.method, builder.build()).build()
        } catch (e: Exception) {
            e.printStackTrace()
            req
        }
        return chain.proceed(sent)
    }

    private fun toJson(map: Map<String, String>): String = Gson().toJson(map)
}
