package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 进行中的优惠
 */
data class OnprogressTasks(
    @SerializedName("offer_list")
    val offerList: List<OnprogressOffer>,
    var total: Int = 0
)
