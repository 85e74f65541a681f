package com.task.money.utils

/**
 * [value] dp in pixels, as [ResourceUtils.dpToPx] gives it; `dp(8)` and `8.dp` are the same.
 */
fun dp(value: Int): Int = ResourceUtils.dpToPx(value)

val Int.dp: Int
    get() = ResourceUtils.dpToPx(this)
