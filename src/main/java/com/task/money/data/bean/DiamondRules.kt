package com.task.money.data.bean

/**
 * Remote config's diamond rules section; the dialog reads rules.data by language.
 */
data class DiamondRules(
    val rules: DiamondRulesData?,
)
