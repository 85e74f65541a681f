/*
 * Describes an image to upload by name, MD5 digest and byte size, with an optional postfix, mapped
 * to JSON by Gson.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

data class ImageUpload(
    @SerializedName("attachment_name")
    val attachmentName: String,
    @SerializedName("file_md5")
    val fileMd5: String,
    @SerializedName("file_size")
    val fileSize: Long,
    @SerializedName("postfix")
    val postfix: String? = null,
)
