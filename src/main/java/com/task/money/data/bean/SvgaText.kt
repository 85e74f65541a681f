/*
 * Holds a keyed text value with drawing defaults: size 20, color "#ffffff" and effectively no line
 * limit.
 */
package com.task.money.data.bean

data class SvgaText(
    val key: String = "",
    val text: String = "",
    val size: Int = 20,
    val color: String? = "#ffffff",
    val alignment: Int = 0,
    val width: Int = 0,
    val maxLine: Int = Int.MAX_VALUE,
    val lineSpace: Float = 5f,
    val fontFamily: String? = null,
)
