/*
 * An ad attached to a withdrawal option, whose tip text is chosen by the app's language setting.
 */
package com.task.money.data.bean.withdraw

import com.google.gson.annotations.SerializedName
import com.task.money.utils.AppPrefs

class WithdrawAdInfo {
    @SerializedName("offer_id")
    val offerId: String = ""

    @SerializedName("jump_url")
    val jumpUrl: String = ""

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("tip")
    var tip: AdInfoTip? = null
        private set

    /**
     * Uses inData when the language key is "in", falling back to defaultData when that is null;
     * gives null when tip is unset.
     */
    fun getLocaleTip(): AdInfoTipData? {
        var data = if (AppPrefs.languagesKey == "in") tip?.inData else tip?.defaultData
        if (data == null) {
            data = tip?.defaultData
        }
        return data
    }
}
