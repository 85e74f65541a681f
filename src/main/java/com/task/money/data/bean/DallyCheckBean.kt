package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * One daily task of mtask/info, such as "checkin" or "apptask_shareapp"; status 1 means done today.
 */
data class DallyCheckBean(
    @SerializedName("task_name")
    val taskName: String = "",
    var status: Int = 0,
    val coin: String = "",
    @SerializedName("ext_data")
    val extData: ExtData,
)
