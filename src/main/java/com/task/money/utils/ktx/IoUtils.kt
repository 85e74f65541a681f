/*
 * Closes Closeable objects while swallowing their close errors, and runs a block over a Closeable
 * with a fallback value.
 */
package com.task.money.utils.ktx

import java.io.Closeable
import java.io.IOException

/**
 * Inputstream、OutputStream和Reader、Writer也实现了Closeable接口
 * 可用于流的关闭
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable == null) return
    try {
        closeable.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * 可指定异常默认值的Closeable对象使用方法
 */
inline fun <T> useOrDefault(
    closeable: Closeable?,
    defaultValue: T,
    block: Closeable.() -> T
): T {
    // A null closeable or any Exception from block yields defaultValue, and the closeable is
    // closed through closeQuietly in every case.
    if (closeable == null) return defaultValue
    return try {
        block(closeable)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    } finally {
        closeQuietly(closeable)
    }
}
