/*
 * Gson model of a check-in result: cash, tip text and an integer isPop flag defaulting to 0.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class CheckInBean(
    @SerializedName("checkin_cash")
    val checkinCash: String = "",
    @SerializedName("checkin_tip")
    val checkinTip: String = "",
    @SerializedName("is_pop")
    val isPop: Int = 0,
)
