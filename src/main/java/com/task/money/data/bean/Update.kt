/*
 * Groups a nullable Config, a nullable Switch and a utime, and any of the three may be null.
 */
package com.task.money.data.bean

data class Update(
    val config: Config?,
    val switch: Switch?,
    val utime: Int?
)
