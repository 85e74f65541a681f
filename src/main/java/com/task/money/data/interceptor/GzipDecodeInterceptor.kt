/*
 * Forces each request to advertise gzip and, for successful responses whose Content-Encoding is
 * gzip, swaps the body for its UTF-8 decompressed text. Other responses are returned as received.
 */
package com.task.money.data.interceptor

import android.text.TextUtils
import lib.basic.utils.GzipUtil
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class GzipDecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

            var response = chain.proceed(chain.request().newBuilder()
                .header("Accept-Encoding", "gzip")
                .build())

            if (response != null && response.isSuccessful) {
                if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                    // bytes() consumes the body stream, so the response is rebuilt from the same
                    // bytes to stay readable if decompression yields nothing usable.
                    val bodyBytes = response.body!!.bytes()
                    response = response.newBuilder()
                        .body(bodyBytes.toResponseBody(response.body!!.contentType()))
                        .build()
                    // Only a non-null, non-empty decompressed string replaces the body; otherwise
                    // the compressed bytes remain and Content-Encoding is kept.
                    GzipUtil.decompressToString(bodyBytes, "UTF-8")?.let { newBodyStr ->
                        if (!TextUtils.isEmpty(newBodyStr)) {
                            val originalBody = response!!.body
                            val newBody = newBodyStr.toResponseBody(originalBody!!.contentType())

                            // Dropping Content-Encoding stops later readers from treating the
                            // plain text as gzip again.
                            response = response!!.newBuilder()
                                .body(newBody)
                                .removeHeader("Content-Encoding")
                                .build()
                        }
                    }
                }
            }

            return response!!
    }

}
