package com.task.money.data.bean

/**
 * The check-in tips by day of the streak.
 */
data class DailyTips(
    val one: String? = "",
)
