package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

class Creative(
    @SerializedName("icon_url")
    var iconUrl: String = "",
    val id: String = "",
    val url: String = ""
) {
    // The url may carry extra parts separated by "``"; only the first part is used
    private fun dealUrl():String{
        if (url.isEmpty() || !url.contains("``")){
            return url
        }
        // Example: "a``b``c" splits to [a, b, c], so realUrl is "a".
        val list = url.split("``")
        if (list.isEmpty()){
            return url
        }
        return list.first()
    }

    /**
     * Recomputed on every read; nothing is cached.
     */
    val realUrl:String get() =  dealUrl()
}
