/*
 * Pairs nullable DiamondRulesContent with a nullable integer utime.
 */
package com.task.money.data.bean

data class DiamondRulesData(
    val data: DiamondRulesContent?,
    val utime: Int?
)
