/*
 * Maps one withdrawal history record from JSON, keeping server values as strings. realAmount runs
 * amount through formatRounded on each read, even when amount is empty.
 */
package com.task.money.data.bean.withdraw

import com.google.gson.annotations.SerializedName
import com.task.money.utils.formatRounded

class HistoryData {
    var id = ""
    var amount = ""

    var coin = ""
    var ctime = ""
    var status = ""

    var uid = ""

    var msg = ""

    @SerializedName("has_detail")
    var hasDetail: Int? = null

    @SerializedName("amount_ext")
    var amountExt = ""

    @SerializedName("item_id")
    var itemId: String = ""


    val realAmount: String
        get() = formatRounded(amount)

    companion object
}
