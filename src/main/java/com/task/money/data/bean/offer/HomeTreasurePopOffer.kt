package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

/**
 * @Description: "home pop offer"
 */
data class HomeTreasurePopOffer(
    @SerializedName("list")
    val offerList: List<HomeTaskOfferBean>? = null,

    /**
     * whether the popup should be shown
     */
    @SerializedName("is_show")
    val isShow: Boolean = false,

    @SerializedName("popup_type")
    val popupType: String = "",

    val dt: String = "",
    val coin: String = "",
    val id: String = ""
)
