/*
 * Holds one NewBean per language or region key plus ext_seting; each may be null when its key is
 * absent.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class ShareInfo18(

    val hindi: NewBean?,
    val en: NewBean?,
    val `in`: NewBean?,
    val vn: NewBean?,
    val ph: NewBean?,
    val th: NewBean?,
    val my: NewBean?,
    @SerializedName("ext_seting")
    val extSeting: ExtSeting?
)
