/*
 * Gson model that splits games into coin and diamond lists, and either list may be absent.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class GameCategory(
    @SerializedName("coin")
    val coinList: List<GameItem>? = null,
    @SerializedName("diamond")
    val diamondList: List<GameItem>? = null
)
