/*
 * Holds one pending offer reward parsed from JSON, where Gson's SerializedName maps the snake_case
 * keys to the camelCase properties.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

/**
 * Amounts and times stay strings, while status and finished are ints; only fromCha and taskType
 * can be reassigned after parsing.
 */
data class PendingRewardBean(
    val action: String = "",//用户任务行为
    val coin: String = "",//对应的coin奖励
    val diamond: String = "",//对应的diamond奖励
    val ctime: String = "",//系统任务发起请求时间
    @SerializedName(value = "item_id")
    val itemId: String = "",//商品id

    @SerializedName(value = "offer_id")
    val offerId: String = "",//offerid
    @SerializedName(value = "offer_info")
    val offerInfo: OfferInfo,

    val status: Int,//领取奖励成功状态
    val finished: Int = 0,// 任务是否完成
    val uid: String = "",//用户id
    @SerializedName(value = "from_cha")
    var fromCha: String = "",//offer来源类型
    @SerializedName(value = "task_type")
    var taskType: String = "",

)
