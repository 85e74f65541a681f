/*
 * Shares one lazily built empty form body and reads the ApiHost from a class's ApiService
 * annotation, throwing IllegalArgumentException when it is absent.
 */
@file:JvmName("ApiHelper2")

package com.task.money.data.api

import okhttp3.FormBody

val emptyBody: FormBody by lazy { FormBody.Builder().build() }


fun <T> getHost(c: Class<T>): ApiHost {
    val annotation = c.getAnnotation(ApiService::class.java)
    if (annotation == null) {
        throw IllegalArgumentException("Missing Api @ServiceApi Annotation")
    } else {
        return annotation.service
    }
}
