/*
 * Holds an offer's tip text and a package reward that stays mutable.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

data class OfferSettingExt(
    val gp_tip: String = "",

    @SerializedName("package_reward")
    var packageReward: Int = 0,
)
