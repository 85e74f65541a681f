package com.task.money.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 分销配置
 */
data class ExtSeting(

	val agency: AgencyInfo,

	@SerializedName("agency_partner")
	val agencyPartner: AgencyInfo
)
