/*
 * Holds seven nullable strings and a nullable utime; with no defaults, every value must be
 * supplied.
 */
package com.task.money.data.bean

data class OfferRejectInfo(
    val hi_data: String?,
    val en_data: String?,
    val in_data: String?,
    val my_data: String?,
    val ph_data: String?,
    val th_data: String?,
    val vn_data: String?,
    val utime: Int?
)
