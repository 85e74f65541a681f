/*
 * Holds offer tip texts as plain nullable strings, with no defaults: a wait message and a fail
 * message for each of seven prefixes.
 */
package com.task.money.data.bean

data class OfferTip(
    val en_offer_wait: String?,
    val hi_offer_wait: String?,
    val in_offer_wait: String?,
    val th_offer_wait: String?,
    val my_offer_wait: String?,
    val ph_offer_wait: String?,
    val vn_offer_wait: String?,
    val en_offer_fail: String?,
    val hi_offer_fail: String?,
    val in_offer_fail: String?,
    val th_offer_fail: String?,
    val my_offer_fail: String?,
    val ph_offer_fail: String?,
    val vn_offer_fail: String?
)
