/*
 * Carries an invite and agency status response mapped by Gson, with each property bound to its
 * JSON key by SerializedName. Counts and levels are integers, while coin and cash amounts stay
 * strings, so callers parse them before any arithmetic. The nested share and withdraw objects
 * default to null.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class InviteInfoBean(
    @SerializedName("can_invited_remain_time")
    val canInvitedRemainTime: Int = 0,
    @SerializedName("can_invited_url")
    val canInvitedUrl: String = "",
    @SerializedName("can_invited")
    val canInvited: Int = 0,
    @SerializedName("coin")
    val coin: String = "",
    @SerializedName("coin_profit_toreward")
    val coinProfitToreward: String = "",
    @SerializedName("earn_max")
    val earnMax: String = "",
    @SerializedName("invite_code")
    val inviteCode: String = "",
    @SerializedName("coin_profit_toreward_cash")
    val coinProfitTorewardCash: String = "",
    @SerializedName("cash")
    val cash: String = "",
    @SerializedName("invited")
    val invited: Int = 0,
    @SerializedName("invited_code")
    val invitedCode: String? = "",
    @SerializedName("shareinfo")
    val shareinfo: Shareinfo? = null,
    @SerializedName("withdraw_info")
    val withdrawInfo: WithdrawInfo? = null,
    @SerializedName("agency_level")
    val agencyLevel: Int = 0,
    @SerializedName("agency_partner_status")
    val agencyPartnerStatus: String? = "",
    @SerializedName("auto_agency_cnt")
    val autoAgencyCnt: Int = 0,
    @SerializedName("auto_agency_partner_cnt")
    val autoAgencyPartnerCnt: Int = 0,
    @SerializedName("can_agency_need_cnt")
    val canAgencyNeedCnt: Int = 0,
    @SerializedName("can_agency_succ_cnt")
    val canAgencySuccCnt: Int = 0,
    @SerializedName("inviting")
    val inviting: Int = 0
) {
    /**
     * Has only a getter and no backing field, so it is not part of the JSON and is recomputed from
     * agencyLevel on each read: 2 gives partner, 1 booster, 0 promoter, and any other value, say 3
     * or -1, gives an empty string.
     */
    val level: String
        get() {
            return if (agencyLevel == 2) {
                "partner"
            } else if (agencyLevel == 1) {
                "booster"
            } else if (agencyLevel == 0) {
                "promoter"
            } else {
                ""
            }
        }

    companion object
}
