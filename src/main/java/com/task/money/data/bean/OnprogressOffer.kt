/*
 * Holds the icon url of one offer listed in OnprogressTasks, empty by default.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class OnprogressOffer(
    @SerializedName("icon_url")
    val iconUrl: String = ""
)
