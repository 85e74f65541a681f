/*
 * Gson model of a home task response, holding a nullable offer list plus total and total reward
 * strings.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

data class HomeTaskOffer(

    @SerializedName("offer_list")
    val offerList: List<HomeTaskOfferBean>? = null,

    val total: String = "",

    @SerializedName("total_reward")
    val totalReward: String = ""

)
