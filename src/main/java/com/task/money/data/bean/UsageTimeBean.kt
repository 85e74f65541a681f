/*
 * Defaults to completeTask false and usageTime "-1", which is stored as a String rather than a
 * number.
 */
package com.task.money.data.bean

data class UsageTimeBean(
    val completeTask: Boolean = false,
    val usageTime: String = "-1"
)
