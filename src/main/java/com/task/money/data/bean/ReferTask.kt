/*
 * Gson bean pairing an offer id with its goal list; offerId defaults to empty, while goalContent
 * has no default and may be null.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.offer.GoalContent
import java.io.Serializable

data class ReferTask(
    @SerializedName("offer_id")
    val offerId: String? = "",
    @SerializedName("goal_content")
    val goalContent: List<GoalContent>?,
) : Serializable
