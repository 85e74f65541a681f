/*
 * Pairs a nullable Int value with a nullable Int utime.
 */
package com.task.money.data.bean

data class CommonData(
    val data: Int?,
    val utime: Int?
)
