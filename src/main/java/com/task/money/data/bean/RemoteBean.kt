/*
 * Groups seven remote config sections, each nullable, so a section missing from the parsed data
 * stays null and callers must check it.
 */
package com.task.money.data.bean

data class RemoteBean(
    val config_home: ConfigHome?,
    val config_profile: ConfigProfile?,
    val config_withdraw: ConfigWithdraw?,
    val config_invite: ConfigInvite?,
    val update: Update?,
    val diamond_rules: DiamondRules?,
    val config_game: ConfigGame?,
)
