package com.task.money.data.bean

/**
 * Remote config's customer service entry (config_profile.customer_service).
 */
data class CustomerService(
    val data: String?,
)
