/*
 * Holds a goal's reward, status and text fields, its timeout and retention timing values, and a
 * nested detail object. Gson fills these fields from JSON.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * retentionDuration defaults to -1 rather than 0. goalDetail starts as a new GoalDetailBean but is
 * nullable, so it can still be null.
 */
data class GoalContent(
    var goal: String? = "",
    val reward: String = "",
    var diamond: String = "",
    var status: String = "",
    val desc: String = "",
    val value: String = "",
    @SerializedName("rich_desc")
    val richDesc: String = "",
    @SerializedName("timeout_show")
    val timeoutShow: Long = 0,
    @SerializedName("timeout_time")
    val timeoutTime: Long = 0,
    @SerializedName("retention_min_time")
    val retentionMinTime: Long = 0,
    @SerializedName("retention_duration")
    val retentionDuration: Int = -1,
    @SerializedName("goal_detail")
    val goalDetail: GoalDetailBean? =  GoalDetailBean()
) : Serializable
