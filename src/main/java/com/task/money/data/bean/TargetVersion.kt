/*
 * Keeps vercs, which defaults to an empty list, alongside nullable max_verc and min_verc values.
 */
package com.task.money.data.bean

data class TargetVersion(
    val vercs: ArrayList<Long>? = arrayListOf(),
    val max_verc: Long?,
    val min_verc: Long?
)
