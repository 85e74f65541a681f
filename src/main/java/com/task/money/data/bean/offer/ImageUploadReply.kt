/*
 * Carries an image's name, MD5 digest and byte size under their snake_case JSON keys.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

data class ImageUploadReply(
    @SerializedName("attachment_name")
    val attachmentName: String,
    @SerializedName("file_md5")
    val fileMd5: String,
    @SerializedName("file_size")
    val fileSize: Long
)
