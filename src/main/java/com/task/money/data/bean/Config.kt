/*
 * Every field is nullable, so any may be absent: version code and name, package, links, text and
 * force_update.
 */
package com.task.money.data.bean

data class Config(
    val banner_url: String?,
    val description: String?,
    val download_url: String?,
    val force_update: Boolean?,
    val gp_link: String?,
    val package_name: String?,
    val title: String?,
    val utime: Int?,
    val version_code: Long?,
    val version_name: String?
)
