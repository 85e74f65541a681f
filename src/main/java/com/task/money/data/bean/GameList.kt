/*
 * Gson model that pairs the optional game categories with a refresh-time string.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class GameList(
    val games: GameCategory? = null,
    @SerializedName("time_refresh")
    var timeRefresh: String = ""
)
