/*
 * Groups Entrance items with integer flags and a timer duration under snake_case keys.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class EntranceBean(
    @SerializedName("can_get")
    val canGet: Int,
    @SerializedName("entrance_pos")
    val entrancePos: Int = 1,
    @SerializedName("coin_timer_duration_sec")
    val coinTimerDurationSec: Int,
    @SerializedName("entrance_list")
    val entranceList: List<Entrance>,
)
