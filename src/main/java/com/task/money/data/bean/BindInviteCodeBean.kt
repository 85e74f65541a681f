/*
 * Gson model of the result of binding an invite code: coin reward, tip text, the code itself and
 * agency level.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class BindInviteCodeBean(
    @SerializedName("invited_coin")
    val invitedCoin: String="",//领取金币
    @SerializedName("invited_tip")
    val invitedTip: String="",//领取提示
    @SerializedName("invite_code")
    val inviteCode: String="",//邀请码
    @SerializedName("agency_level")
    val agencyLevel: Int=0//等级
)
