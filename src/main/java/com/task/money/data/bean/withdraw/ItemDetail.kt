/*
 * Models one withdrawal item detail from JSON. time joins title and timestr with no separator, and
 * a null field appears as "null".
 */
package com.task.money.data.bean.withdraw

import com.google.gson.annotations.SerializedName

class ItemDetail {
    var title: String? = ""
    @SerializedName("time_hour_duration")
    var timeHourDuration: Int? = 0
    var coin: Int? = 0
    var status: Int? = 0
    @SerializedName("take_token")
    var takeToken: String? = ""
    var timestr: String? = ""

    val time: String
        get() = "$title$timestr"
}
