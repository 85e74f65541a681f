/*
 * Typed Bundle reads that give null or a default when the key is absent or holds a type other than
 * T.
 */
package com.task.money.utils.ktx.android.content

import android.os.Bundle

inline fun <reified T> Bundle.getOrNull(key: String): T? {
    return if (containsKey(key)) get(key) as? T else null
}

inline fun <reified T> Bundle.getOrDefault(key: String, defaultValue: T): T {
    val value = if (containsKey(key)) (get(key) as? T) else null
    return value ?: defaultValue
}
