/*
 * Keeps data as a single nullable String rather than a list of VnBank, together with a utime.
 */
package com.task.money.data.bean

data class VnBankList(
    val data: String?,
    val utime: Int?
)
