/*
 * Gson model of a treasure section that reuses HomeTaskOfferBean entries read from the JSON key
 * list; offerFinishTimes and progress are integer counts.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

data class HomeTreasureOffer(

    @SerializedName("list")
    val offerList: List<HomeTaskOfferBean>? = null,

    @SerializedName("is_show")
    var isShow:Boolean = false,

    @SerializedName("total_coin")
    val totalCoin: String = "",

    var offerFinishTimes:Int = 0,

    //任务总个数，用于判断进度条
    var progress: Int = 0
)
