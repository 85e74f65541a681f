/*
 * Bundles three mutable counters, DailyCoins and DailyTips objects, and a token string.
 */
package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

data class ExtData(
	@SerializedName("continue_cnt")
	var continueCnt: Int,
	@SerializedName("total_cnt")
	var totalCnt: Int = 0,
	var currentDay: Int,
	@SerializedName("daily_coins")
	val dailyCoins: DailyCoins,
	@SerializedName("daily_tips")
	val dailyTips: DailyTips,
	@SerializedName("tasktoken")
	val tasktoken: String = "",
)
