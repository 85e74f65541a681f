/*
 * Holds home configuration as an immutable data class in which every property is nullable, so each
 * section needs a null check before use.
 */
package com.task.money.data.bean

import com.task.money.data.bean.offer.Offer

/**
 * Share and invite Offer entries come in pairs: one pair without a suffix, then one pair for each
 * suffix.
 */
data class ConfigHome(
    val home_list: HomeList?,
    val offer_reject_info: OfferRejectInfo?,
    val offer_tip: OfferTip?,
    val new_plan: CommonData?,
    val reward_popup_times: CommonData?,
    val utime: Int?,
    val shareInfo: Offer?,
    val inviteInfo: Offer?,
    val shareInfoId: Offer?,
    val inviteInfoId: Offer?,
    val shareInfoTh: Offer?,
    val inviteInfoTh: Offer?,
    val shareInfoMy: Offer?,
    val inviteInfoMy: Offer?,
    val shareInfoPh: Offer?,
    val inviteInfoPh: Offer?,
    val shareInfoVn: Offer?,
    val inviteInfoVn: Offer?,
    val newComerUp: CommonData?,
    val taskTagConfig: TaskTagConfig?
)
