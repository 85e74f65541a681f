/*
 * Wraps a list of OnlineCelebrityBean items with an optional integer utime.
 */
package com.task.money.data.bean

data class Celebrity(
    val data: List<OnlineCelebrityBean>,
    val utime: Int?
)
