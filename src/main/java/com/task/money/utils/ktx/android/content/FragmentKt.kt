/*
 * Lazy delegates for fragments that read a typed argument or find a view on first access and keep
 * that result. They give null or a default when the argument is missing or has another type.
 */
package com.task.money.utils.ktx.android.content

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.argumentLazy(key: String): Lazy<T?> = lazy(LazyThreadSafetyMode.NONE) {
    val args = arguments
    if (args != null && args.containsKey(key)) {
        val value = args.get(key)
        if (value is T) value else null
    } else null
}

inline fun <reified T> Fragment.argumentLazyOrDefault(key:String, defaultValue: T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        val args = arguments
        val value = (if (args != null) {
            if (args.containsKey(key)) {
                val value = args.get(key)
                if (value is T) value else null
            } else null
        } else null) ?: defaultValue
        if (value is T) value else defaultValue
    }

/**
 * Looks the id up inside the given view rather than the fragment's own view.
 */
fun <T: View> Fragment.viewLazy(view: View, @IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE){view.findViewById<T>(id)}
