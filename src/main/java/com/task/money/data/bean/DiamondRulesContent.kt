/*
 * Holds seven nullable string lists, so any of them may be absent.
 */
package com.task.money.data.bean

data class DiamondRulesContent(
    val hi_data: ArrayList<String>?,
    val en_data: ArrayList<String>?,
    val `in_data`: ArrayList<String>?,
    val my_data: ArrayList<String>?,
    val ph_data: ArrayList<String>?,
    val th_data: ArrayList<String>?,
    val vn_data: ArrayList<String>?
)
