/*
 * Holds one reward task as parsed from JSON, with snake_case keys mapped to fields through
 * SerializedName. The helper methods below derive display state from the list of goals. They flag
 * a "fake one" task from the client settings and a "real one" task from the goal count. They pick
 * the button text and title from the first goal whose status is not "1", falling back to
 * incentGoal.
 */
package com.task.money.data.bean.offer

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class Offer(
    val category: String = "",
    @SerializedName("goal_content")
    val goalContent: List<GoalContent>? = null,
    @SerializedName("incent_button")
    var incentButton: String = "",  // 按钮ICON
    @SerializedName("incent_goal")
    var incentGoal: String = "",
    @SerializedName("incent_rule")
    var incentRule: String = "",//通过规则说明
    @SerializedName("incent_step")
    val incentStep: String = "",//通过步骤
    @SerializedName("incent_tag")
    val incentTag: String = "",//任务标签
    val action: String = "",
    @SerializedName("incent_title")
    var incentTitle: String = "",//任务标题
    @SerializedName("offer_id")
    var offerId: String = "",
    @SerializedName("offer_name")
    val offerName: String = "",
    var status: String = "",
    val url: String = "",
    val bundle: String = "",
    var clickType: Int = 0,
    @SerializedName("skip_detail")
    val _skip_Detail: Int = 0,
    @SerializedName("background_color")
    var backgroundColor: String = "",
    @SerializedName("coins")
    var coins: String = "",
    @SerializedName("diamonds")
    var diamonds: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("activity_coins")
    var activityCoins: String = "",
    @SerializedName("mul_times")
    var mulTimes: String = "",
    @SerializedName("activity_remain_sec")
    var activityRemainSec: Long = 0,
    @SerializedName("activity_start")
    val activityStart: Long = 0,
    @SerializedName("activity_end")
    val activityEnd: Long = 0,
    @SerializedName("activity_type")
    var activityType: String = "",
    var uuid: String = "",
    @SerializedName("from_cha")
    var fromCha: String = "",
    @SerializedName("task_type")
    var taskType: String = "",
    @SerializedName("jump_type")
    var jumpType: Int = 0,
    @SerializedName("entrance_type")
    var enteranceType: Int = 0,

    @SerializedName("entrance_id")
    var enteranceId: String = "",
    @SerializedName("reco_pos")
    var recoPos: Int? = 0,
    @SerializedName("cou")
    var cou: String = "",
    @SerializedName("reco_reason")
    var recoReason: String = "",
    @SerializedName("consume_percent")
    var consumePercent: Int? = 0,
    @SerializedName("client_setting_ext")
    var clientSettingExt: OfferSettingExt? = null,
    var content: String = "",
    @SerializedName("jump_page")
    var jumpPage: String = "",
    var finish_count:String = "",
    var showTag: Boolean = false,
    var showFinishCount:Boolean=false,
    @SerializedName("task_tag")
    var taskTag: HashMap<String, String>? = null,//任务tag
) {
    // True only when skip_detail is exactly 1; 0, 2 or any other value gives false.
    val skipDetail
        get() = _skip_Detail == 1

    //client_setting_ext.package_reward == 1 代表fake one
    fun isFakeOneTask(): Boolean {
        // A null clientSettingExt makes the comparison null == 1, so the task is not fake one.
        return clientSettingExt?.packageReward == 1
    }

    // A null goalContent gives null == 1, which is false, so only a list with exactly one goal
    // counts.
    fun isRealOneTask(): Boolean {
        return goalContent?.size == 1
    }

    //取第一个未完成任务的按钮文字, 没有时返回incent_goal
    fun curTaskBtnName(): String {
        // This check runs first, so a fake one task shows incentGoal even when it lists goals.
        if (isFakeOneTask()) {
            //fake one 统一使用incent_goal字段
            return incentGoal
        }
        goalContent?.let {
            for (index in 0 until it.size) {
                // Goals are scanned in list order; with statuses ["1","0","0"] index 1 is chosen,
                // and an empty status also counts as unfinished.
                if (it[index].status != "1") {
                    // If the chosen goal lacks goalDetail or buttonText, this returns "" instead
                    // of falling back to incentGoal.
                    return it[index].goalDetail?.buttonText ?: ""
                }
            }
        }
        // Reached when goalContent is null, empty, or every goal has status "1".
        return incentGoal
    }

    //取第一个未完成任务的描述, 没有时返回incent_goal
    fun currentTaskTitle(): String {
        if (isFakeOneTask()) {
            return incentGoal
        }
        goalContent?.let {
            for (index in 0 until it.size) {
                if (it[index].status != "1") {
                    // Unlike the button text, the goal's desc is returned as is, with no fallback.
                    return it[index].desc
                }
            }
        }
        return incentGoal
    }

}
