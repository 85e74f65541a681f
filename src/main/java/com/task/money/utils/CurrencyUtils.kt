/*
 * Picks a currency symbol from the region's country code. Codes not listed give null, so callers
 * keep the locale's default symbol.
 */
package com.task.money.utils

import com.task.money.constants.Region
import java.util.Locale

/**
 * 获取货币符号
 */
fun currencySymbol(locale: Locale): String? {
    var currencySymbol: String? = null
    val countyByOperatorName = Region.countryCode
    // Lowercased with Locale.ROOT, so "VN" matches "vn" whatever the device language.
    when (countyByOperatorName.lowercase(Locale.ROOT)) {
        "vn" -> currencySymbol = "₫"
        "th" -> currencySymbol = "฿"
        "ph" -> currencySymbol = "₱"
        "my" -> currencySymbol = "RM" // Ringgit Malaysia
        "in" -> currencySymbol = "₹"
        "id" -> currencySymbol = "Rp"
        "en" -> currencySymbol = "$"
    }
    return currencySymbol
}
