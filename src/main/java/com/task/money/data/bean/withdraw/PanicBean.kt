/*
 * Describes one quota-limited withdrawal offer parsed from JSON, covering reward strings,
 * countdown and use counts. It reports itself as banner item type 2.
 */
package com.task.money.data.bean.withdraw

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.IBannerData
import com.task.money.utils.formatRounded

class PanicBean : IBannerData {
    var amount: String = ""
    var coin: String = ""
    var diamond: String = ""

    @SerializedName("count_down")
    var countDown: Int? = 0

    var quota: Int? = 0

    @SerializedName("next_round_start_time")
    var nextTime: Long? = 0L

    @SerializedName("ref_id")
    var refId: String = ""

    @SerializedName("remain_count")
    var remainCount: Int? = 0

    @SerializedName("limit_count")
    var limitCount: Int? = 0

    @SerializedName("limit_type")
    var limitType: String = ""

    @SerializedName("had_count")
    var hadCount: Int? = 0

    var isSelected = false

    val realAmount: String
        get() = formatRounded(amount)

    override fun getItemType(): Int {
        return 2
    }

    /**
     * Only an empty string or exactly "0" counts as no coin, so "0.00" still reports true.
     * hasDiamond applies the same rule.
     */
    val hasCoin: Boolean
        get() = !TextUtils.isEmpty(coin) && coin != "0"

    val hasDiamond: Boolean
        get() = !TextUtils.isEmpty(diamond) && diamond != "0"

    /**
     * Limited once the used count reaches the limit: limitCount 3 with hadCount 3 gives true, and
     * hadCount 2 gives false.
     */
    fun isLimited(): Boolean {
        return limitCount!! <= hadCount!!
    }

    /**
     * True only for an empty refId. Any non-empty id counts as real data.
     */
    val isNullData: Boolean
        get() {
            return refId == ""
        }
}
