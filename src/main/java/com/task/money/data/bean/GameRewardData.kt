/*
 * Wrapper holding a nullable reward payload and a nullable integer utime.
 */
package com.task.money.data.bean

data class GameRewardData(
    val data: GameReward?,
    val utime: Int?
)
