/*
 * Groups withdrawal settings. vn_bank_list is the only property that is not nullable, so
 * construction requires it.
 */
package com.task.money.data.bean

data class ConfigWithdraw(
    val withdraw_service: WithdrwaService?,
    val remote_phoneBill_tip: WithdrwaService?,
    val vn_bank_list: VnBankList,
    val utime: Int?
)
