/*
 * Gson model for one game whose counters arrive as strings. Its computed properties parse those
 * strings to decide whether the game can still be played today and how much of the daily quota is
 * used.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class GameItem(
    @SerializedName("consume_num")
    var consumeNum: String = "",
    @SerializedName("consume_type")
    var consumeType: String = "",
    @SerializedName("daily_cnt")
    var dailyCnt: String = "", // 今日已玩次数
    @SerializedName("daily_play_max")
    var dailyPlayMax: String = "", // 每日最多玩N次
    @SerializedName("difficulty")
    var difficulty: String = "", // 难度
    @SerializedName("icon_url")
    var iconUrl: String = "", // 游戏图标
    @SerializedName("id")
    var id: String = "", // 游戏ID
    @SerializedName("name")
    var name: String = "", // 游戏名称
    @SerializedName("reward_num")
    var rewardNum: String = "", // 每次奖励NUM币
    @SerializedName("reward_type")
    var rewardType: String = "", // 奖励钻石/金币
    @SerializedName("today_winner_cnt")
    var todayWinnerCnt: String = "", // 本日累计赢得N次
    @SerializedName("url")
    var url: String = "" // 游戏URL
) {
    val canPlay: Boolean
        get() {
            // Blank or non-numeric counts become 0, so a missing daily maximum makes the game
            // unplayable.
            val cnt = dailyCnt.toIntOrNull() ?: 0
            val max = dailyPlayMax.toIntOrNull() ?: 0
            return cnt < max
        }

    /**
     * Share of today's plays used as a whole percent, truncated; for example, 2 of 3 gives 66.
     */
    val progress: Int
        get() {
            val cnt = dailyCnt.toIntOrNull() ?: 0 // 今日已玩次数
            val max = dailyPlayMax.toIntOrNull() ?: 0 // 每日最多玩N次
            // A zero maximum returns 0 instead of dividing by zero, and counts above the maximum
            // can exceed 100.
            return if (max != 0) {
                (cnt / max.toDouble() * 100).toInt()
            } else 0
        }
}
