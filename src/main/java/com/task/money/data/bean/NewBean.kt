/*
 * Carries share image strings and a rule text parsed from JSON by Gson.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys missing from the JSON leave empty strings.
 */
data class NewBean(
    @SerializedName("share_image_more")
    val shareInfoShareImage: String? = "",
    @SerializedName("share_image")
    var shareImage: String? = "",
    @SerializedName("share_image_more_pro")
    var shareInfoShareImagePro: String? = "",
    @SerializedName("share_image_pro")
    var shareImagePro: String? = "",
    @SerializedName("share_image_agency")
    var shareImageAgency: String? = "",
    @SerializedName("share_image_agency_partner")
    var shareImageAgencyPartner: String? = "",
    val rule: String = ""
)
