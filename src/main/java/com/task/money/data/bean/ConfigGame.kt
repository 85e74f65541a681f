/*
 * Groups nullable DiamondJumpData and GameRewardData with a nullable Int utime.
 */
package com.task.money.data.bean

data class ConfigGame(
    val diamondJump: DiamondJumpData?,
    val gameReward: GameRewardData?,
    val utime: Int?
)
