/*
 * Holds the server's reply for one image upload as Gson reads it, giving the stored file path and
 * the put_url and show_url addresses.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName

/**
 * The done field is nullable and stays null when the JSON leaves it out.
 */
data class ImageUploadBack(
    @SerializedName("attachment_name")
    val attachmentName: String,
    @SerializedName("file_md5")
    val fileMd5: String,
    @SerializedName("file_path")
    val filePath: String,
    @SerializedName("file_size")
    val fileSize: Long,
    @SerializedName("postfix")
    val postfix: String,
    @SerializedName("put_url")
    val putUrl: String,
    @SerializedName("show_url")
    val showUrl: String,
    @SerializedName("done")
    val done: Int? = null,
)
