/*
 * Holds one notification's text, links, images and style, with each field defaulting to empty or
 * zero.
 */
package com.task.money.data.bean

data class NotifyBean(
    var body: String = "",
    var deeplink: String = "",
    val icon: String = "",
    val image: String = "",
    val log_ext: String = "",
    val message_id: String = "",
    val ser_type: String = "",
    val style: Int = 0,
    var title: String = ""
)
