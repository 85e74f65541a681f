/*
 * Gson model of a banner with its image, jump target, offer and order fields, where innerBanners
 * can nest further banners.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves
 * keys missing from the JSON at these defaults.
 */
data class BannerData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("jump_type")
    val jumpType: Int = 0,
    @SerializedName("jump_type_str")
    val jumpTypeStr: String = "",
    @SerializedName("jump_url")
    val jumpUrl: String = "",
    @SerializedName("offer_id")
    val offerId: String = "",
    @SerializedName("seq")
    val seq: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("banner_type")
    val bannerType: String = "",
    @SerializedName("inner_banners")
    val innerBanners: List<BannerData>? = null
)
