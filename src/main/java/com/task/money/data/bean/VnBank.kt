/*
 * Pairs a nullable bank_name with a nullable bank_code, and either may be missing.
 */
package com.task.money.data.bean

data class VnBank(
    val bank_name: String?,
    val bank_code: String?
)
