package com.task.money.data.bean

/**
 * Either amount is null when its key is absent, so callers must handle both.
 */
data class GameReward(
    val coin: Long?,  // 可能为 null，需要处理
    val diamond: Long?  // 可能为 null，需要处理
)
