package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 进行中的优惠 和 最近提现记录
 */
data class OngoWithdraw(
    @SerializedName("onprogress_tasks")
    val onprogressTasks: OnprogressTasks,
    @SerializedName("recent_withdraw")
    val recentWithdraw: List<RecentWithdraw>,
    @SerializedName("banners")
    val banners: List<BannerData>,
    @SerializedName("ball")
    val ball: BannerData?
)
