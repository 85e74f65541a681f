/*
 * Holds an offer's screenshot-goal details, parsed by Gson from snake_case JSON keys. Its yes/no
 * flags arrive as 1/0 integers rather than booleans, and Serializable lets Java serialization
 * write it.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults; for example, an absent show_detail stays 1.
 */
data class GoalDetailBean(

    /*展示图链接*/
    @SerializedName("screenshot_show_url")
    var screenshotShowUrl: String = "",

    /*样图*/
    @SerializedName("screenshot_sample")
    var screenshotSample: String = "",
    /*中间按钮文字*/
    @SerializedName("button_text")
    var buttonText: String? = "",

    /*展示状态  无任何值和 审核中*/
    @SerializedName("screenshot_status")
    var screenshotStatus: String = "",

    /**
     * 是否展示在高级任务页下面的组件，1：是；0：不是 默认为 1
     */
    @SerializedName("show_detail")
    var showDetail: Int = 1,

    /*是否需要弹窗  1：是；0：不是*/
    @SerializedName("need_popup")
    var needPopup: Int = 0,
    /*是否需要截图  1：是；0：不是*/
    @SerializedName("need_screenshot")
    var needScreenshot: Int = 0

) : Serializable
