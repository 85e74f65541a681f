/*
 * Share settings: rule text, image, steps, and per-language ShareInfo18 read from shareinfo_i18n.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class Shareinfo(
    var rule: String = "",
    @SerializedName("share_image")
    var shareImage: String? = "",
    val steps: List<String>? = null,
    @SerializedName("shareinfo_i18n")
    val shareInfo18: ShareInfo18?
)
