/*
 * Parameters for one app package download, passed to DownloadTracker.download.
 */
package com.task.money.data.download

data class DownloadInfo(
    val url: String,
    val verName: String,
    val verCode: Long,
    val autoInstall: Boolean
)
