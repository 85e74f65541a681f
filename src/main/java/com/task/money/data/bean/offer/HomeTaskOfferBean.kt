/*
 * Gson model of one offer entry, holding creative and offer data, click and impression tracker
 * lists, and a reward.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

/**
 * itemType, status and type have no SerializedName, so Gson matches them by their exact field
 * names; status and type are strings, not numbers.
 */
data class HomeTaskOfferBean(

    @SerializedName("click_trackers")
    val clickTrackers: List<String>? = null,

    val creative: Creative? = Creative(),

    @SerializedName("impr_trackers")
    val imprTrackers: List<String>? = null,

    val offer: Offer? = Offer(),

    @SerializedName("total_reward")
    var totalReward: String = "",

    var itemType: Int = 0,

    //添加的任务的状态 status 0未完成， 1已完成， -1审核失败，2审核中
    var status: String = "",
    //如果是app：0：用户主动下载，1：用户任务下载，2：默认重复性任务。如果不是app:0.默认重复性任务
    var type: String = ""

)
