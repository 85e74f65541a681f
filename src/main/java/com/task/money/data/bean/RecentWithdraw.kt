package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 最近提现
 */
data class RecentWithdraw(
    val amount: String = "",
    @SerializedName("invite_code")
    val inviteCode: String = "",
    val ptime: String = ""
)
