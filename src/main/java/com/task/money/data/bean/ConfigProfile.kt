/*
 * Pairs nullable customer service settings with a nullable utime value.
 */
package com.task.money.data.bean

data class ConfigProfile(
    val customer_service: CustomerService?,
    val utime: Int?
)
