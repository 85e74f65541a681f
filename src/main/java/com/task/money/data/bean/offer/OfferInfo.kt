package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

/**
 * offer information bean
 */
data class OfferInfo(
    @SerializedName("all_task_num")
    val allTaskNum: Int = 0,

    @SerializedName("curr_task_idx")
    val currTaskIdx: Int = 0,

    val icon: String = "",
    val title: String = ""
)
