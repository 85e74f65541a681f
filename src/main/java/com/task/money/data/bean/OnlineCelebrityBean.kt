/*
 * Holds one entry's icon, name and url as non-null strings.
 */
package com.task.money.data.bean

data class OnlineCelebrityBean(
    val icon: String,
    val name: String,
    val url: String
)
