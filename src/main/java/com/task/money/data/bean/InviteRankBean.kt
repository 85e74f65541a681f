/*
 * Holds one invite ranking entry mapped by Gson; every field, the count and amount included, is a
 * string defaulting to empty.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class InviteRankBean(
    @SerializedName("invite_code")
    val inviteCode: String = "",
    @SerializedName("invite_count")
    val inviteCount: String = "",
    @SerializedName("total_amount")
    val totalAmount: String = "",
    @SerializedName("avatar_url")
    val avatarUrl: String = ""
)
