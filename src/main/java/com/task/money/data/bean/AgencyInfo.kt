/*
 * Gson model of agency earnings and invite count, with every value kept as a string.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class AgencyInfo(
    @SerializedName("friend_earn")
    val friendEarn: String,
    @SerializedName("invite_earn")
    val inviteEarn: String,
    @SerializedName("inviting_cnt")
    val invitingCnt: String
)
