/*
 * Builds SpannableStrings by joining two or three text parts and applying optional colour, style
 * and absolute-size spans to one segment. Each non-null argument among color1, typeface1 and
 * textSize1 adds its span, and all three cover the same range. A null first part becomes empty,
 * but a null later part is inserted as the text "null" by the string template.
 */
package com.task.money.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import lib.basic.utils.resColor

object SpanUtils {
    /**
     * Styles part2, from the end of part1 to the end of the whole string. Example: "Earn " + "100"
     * spans 5..8. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end joins the
     * styling, while text inserted at its start does not.
     */
    fun styleTwoParts(part1: String?, part2: String?, color1: Int? = null, typeface1: Int? = null, textSize1: Int? = null): SpannableString {
        val spannableString = SpannableString("${part1.orEmpty()}$part2")
        val foregroundColorSpaned = color1?.let { ForegroundColorSpan(resColor(it)) }
        if (foregroundColorSpaned != null) {
            spannableString.setSpan(foregroundColorSpaned, part1?.length ?: 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        typeface1?.let {
            spannableString.setSpan(StyleSpan(it), part1?.length ?: 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        textSize1?.let {
            // The true flag makes the size a dip value rather than raw pixels.
            spannableString.setSpan(AbsoluteSizeSpan(it, true), part1?.length ?: 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    /**
     * Styles only part2; the end index is the combined length of part1 and part2. Example: "You
     * got " + "50" + " coins" spans 8..10, leaving " coins" plain.
     */
    fun styleThreeParts(part1: String?, part2: String?, part3: String?, color1: Int? = null, typeface1: Int? = null, textSize1: Int? = null): SpannableString {
        val spannableString = SpannableString("${part1.orEmpty()}$part2$part3")
        val foregroundColorSpaned = color1?.let { ForegroundColorSpan(resColor(it)) }
        if (foregroundColorSpaned != null) {
            spannableString.setSpan(foregroundColorSpaned, part1?.length ?: 0, "${part1.orEmpty()}$part2".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        typeface1?.let {
            spannableString.setSpan(StyleSpan(it), part1?.length ?: 0, "${part1.orEmpty()}$part2".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        textSize1?.let {
            spannableString.setSpan(AbsoluteSizeSpan(it, true), part1?.length ?: 0, "${part1.orEmpty()}$part2".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    /**
     * Styles the first argument, from 0 to its length, and leaves part2 plain. A null first
     * argument gives a 0..0 range.
     */
    fun styleWhole(string: String?, part2: String?, color1: Int? = null, typeface1: Int? = null, textSize1: Int? = null): SpannableString {
        val spannableString = SpannableString("${string.orEmpty()}$part2")
        val foregroundColorSpaned = color1?.let { ForegroundColorSpan(resColor(it)) }
        if (foregroundColorSpaned != null) {
            spannableString.setSpan(foregroundColorSpaned, 0, string?.length ?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        typeface1?.let {
            spannableString.setSpan(StyleSpan(it), 0, string?.length ?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        textSize1?.let {
            spannableString.setSpan(AbsoluteSizeSpan(it, true), 0, string?.length ?: 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }
}
