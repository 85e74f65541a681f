@file:JvmName("NumberFormatKt")

package com.task.money.utils

/**
 * Thin wrappers over MoneyFormatter. formatCurrency calls extractDigits and formatRounded calls
 * formatCurrency.
 */
fun String.formatCurrency(): String = MoneyFormatter.extractDigits(this)

/**
 * The threshold defaults to 1.0E-4.
 */
fun String.abbreviate(d: Double = 1.0E-4): String = MoneyFormatter.abbreviate(this, d)

fun String?.formatRounded(): String = MoneyFormatter.formatCurrency(this)

/** The same, for callers that pass the value as an argument. */
@JvmName("formatRoundedOf")
fun formatRounded(value: String?): String = value.formatRounded()
