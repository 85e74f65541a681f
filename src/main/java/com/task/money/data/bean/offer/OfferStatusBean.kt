package com.task.money.data.bean.offer

/**
 * @Description: "offer status bean"
 */
data class OfferStatusBean(
    val offer_status: String = "",
)
