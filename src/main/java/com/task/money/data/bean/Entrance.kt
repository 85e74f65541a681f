/*
 * Describes one entry whose snake_case keys map through Gson SerializedName; string fields declare
 * empty-text defaults, offerId defaults to null, and jumpType and type have none.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class Entrance(
    @SerializedName("icon_url")
    val iconUrl: String = "",
    @SerializedName("jump_type")
    val jumpType: Int,
    val id: String = "",
    @SerializedName("target_url")
    val targetUrl: String = "",
    val title: String = "",
    val type: Int,
    @SerializedName("refer_tasks")
    val referTask: MutableList<ReferTask>?,
    @SerializedName("offer_id")
    val offerId: String? = null
)
