/*
 * Key and value pair, both defaulting to empty strings.
 */
package com.task.money.data.bean

data class SvgaImage(
    val key: String="",
    val value: String=""
)
