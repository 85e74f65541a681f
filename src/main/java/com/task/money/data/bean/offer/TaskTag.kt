/*
 * Holds an offer's tag values, read from JSON through Gson and marked Serializable so it can go
 * through Java serialization.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only incentTag is non-null.
 */
data class TaskTag(
    @SerializedName(value = "cost_time")
    var costTime: String? = "",
    @SerializedName(value = "difficulty")
    var difficulty: String? = "",
    @SerializedName(value = "incent_tag")
    val incentTag: String = "",
    @SerializedName(value = "value")
    var value: String? = "",
):Serializable
