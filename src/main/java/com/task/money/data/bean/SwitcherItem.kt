package com.task.money.data.bean

/**
 *   Describe: 资源位子实体类
 */
data class SwitcherItem(
    val tag: String,
    val content: String,
    val time: String
)
