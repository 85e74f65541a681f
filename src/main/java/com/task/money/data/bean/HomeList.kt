/*
 * Wrapper holding a nullable Data payload and a nullable integer utime.
 */
package com.task.money.data.bean

data class HomeList(
    val data: Data?,
    val utime: Int?
)
