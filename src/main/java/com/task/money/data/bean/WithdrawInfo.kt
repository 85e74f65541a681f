/*
 * Holds withdrawal and earnings figures that Gson reads from JSON. Every cash value is kept as a
 * String that defaults to empty, and each of the five cash fields has a matching tip text field.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class WithdrawInfo (
    @SerializedName("cash_all")
    var cashAll: String = "",
    @SerializedName("cash_u_earn")
    var cashUEarn: String = "",
    @SerializedName("cash_u_withdraw")
    var cashUWithdraw: String = "",
    @SerializedName("cash_yest")
    var cashYest: String = "",
    @SerializedName("cash_yest_hour")
    var cashYestHour: String = "",

    @SerializedName("coin2cash_ratio")
    val ratio: Int = 0,

    val gotit:String= "",

    @SerializedName("tip_all")
    val tipAll: String = "",
    @SerializedName("tip_cash_u_earn")
    val tipCashUEarn: String = "",
    @SerializedName("tip_cash_u_withdraw")
    val tipCashUWithdraw: String = "",
    @SerializedName("tip_yest")
    val TipYest: String = "",
    @SerializedName("tip_yest_hour")
    val TipYestHour: String = "",

    )
