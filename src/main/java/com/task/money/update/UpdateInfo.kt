/*
 * Carries the update details into DownloadProgressDialog; lastVerCode is 0 when omitted.
 */
package com.task.money.update

data class UpdateInfo(
    val lastVerName: String,
    val lastVerCode: Long = 0,
    var title: String,
    val description: String,
    var forceUpdate: Boolean,
    var url: String,
    var gpLink: String,
    var packageName: String,
)
