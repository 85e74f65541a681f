/*
 * Pairs a non-null msg with an Int status, and both must be given at construction.
 */
package com.task.money.data.bean

data class UploadAppBean(
    val msg: String,
    val status: Int
)
