/*
 * Carries a nullable enable flag, TargetVersion and utime, so callers must handle each being
 * absent.
 */
package com.task.money.data.bean

data class Switch(
    val enable: Int?,
    val target_version: TargetVersion?,
    val utime: Int?
)
