/*
 * Formats amounts for display: currency strings in the user's country locale with a
 * region-specific symbol, "k" abbreviations of whole numbers, and digit extraction. Parse failures
 * return the input unchanged in abbreviate and formatCurrency, and an empty string in
 * extractDigits.
 */
package com.task.money.utils

import android.text.TextUtils
import com.task.money.constants.Region
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import kotlin.math.abs
import kotlin.math.floor

object MoneyFormatter {
    /**
     * The locale comes from AppPrefs.userCountry, while the symbol override comes from
     * Region.countryCode through currencySymbol.
     */
    private fun currencyFormat(): NumberFormat {
        val country = AppPrefs.userCountry // 国家码
        val type = LocaleUtils.localeFromCountry(country)
        val numberFormat = DecimalFormatSymbols(type)
        val symbol = currencySymbol(type)

        if (symbol != null) numberFormat.currencySymbol = symbol

        val currencyFormat = NumberFormat.getCurrencyInstance(type)
        // The custom symbols are applied only when the instance is a DecimalFormat; otherwise the
        // locale's default symbol stays.
        if (currencyFormat is DecimalFormat) {
            currencyFormat.decimalFormatSymbols = numberFormat
        }

        return currencyFormat
    }

    /**
     * 获取缩写字符串
     */
    @JvmOverloads
    fun abbreviate(value: String?, minPrecise: Double = 0.0001): String {
        if (TextUtils.isEmpty(value)) return ""
        var abbreviate = value!!
        try {
            val num = value.replace(",", "").toLong()
            // "1,500" becomes 1500, then 1.5 and "1.5k". "2000" gives 2.0, which is within
            // minPrecise, so "2k". "1000" stays "1000". "12.5" fails toLong and is returned as
            // given.
            abbreviate = if (num <= 1000) {
                num.toString()
            } else {
                val v = num / 1000.0
                if (abs(v - floor(v)) < minPrecise) {
                    "${v.toInt()}k"
                } else "${v}k"
            }
        } catch (_: Exception) {
        }
        return abbreviate

    }

    /**
     * 格式化货币
     */
    fun formatCurrency(value: String?): String {
        if (value == null) return ""
        try {
            val currentCountry = Region.countryCode
            var r = currencyFormat().format(BigDecimal(value))
            if (currentCountry == "id") {
                // For Indonesia a trailing zero fraction written as ",00" is dropped, for example
                // "Rp1.000,00" becomes "Rp1.000".
                r = if (r.endsWith(",00")) {
                    r.substring(0, r.length - 3)
                } else {
                    r
                }
            } else if (currentCountry == "vn") {
                if (r.endsWith(",00")) {
                    r = r.substring(0, r.length - 3)
                }

                // For Vietnam a leading ₫ is moved to the end, for example "₫12.000" becomes
                // "12.000₫".
                if (r.startsWith("₫")) {
                    val temp = r.substring(1, r.length)
                    r = "${temp.trim()}₫"
                }
            }
            return r
        } catch (_: Exception) {
        }
        // Reached when value is not a valid BigDecimal; the raw text is shown as it is.
        return value
    }

    /**
     * 提取数字
     */
    fun extractDigits(value: String?): String {
        if (value == null) return ""
        var r = ""
        try {
            // Strips every non-digit, so "-1,234.50" becomes "123450" and both the sign and the
            // decimal point are lost.
            r = "[^0-9]".toRegex().replace(value, "").trim()
        } catch (_: Exception) {
        }
        return r
    }
}
