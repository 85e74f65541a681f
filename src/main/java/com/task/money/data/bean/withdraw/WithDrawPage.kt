/*
 * Gson-mapped model of a withdrawal page, holding amount and phone option lists, carriers, extra
 * rule tips and a card type. Each ListItem option carries coin and diamond costs, an optional ad,
 * offers and a list of Condition entries. Its helpers use each Condition's progress pair to decide
 * whether every condition is met, and they check whether another submission still fits under the
 * option's count limit.
 */
package com.task.money.data.bean.withdraw

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.utils.formatRounded

class WithDrawPage {

    @SerializedName("amount_list")
    var amountList: List<ListItem>? = null

    @SerializedName("phone_list")
    var phoneList: List<ListItem>? = null

    @SerializedName("carriers")
    var carriers: List<Carrier>? = null

    @SerializedName("withdraw_ext_rule")
    var extRule: ExtRule? = null

    var rules: String? = ""

    @SerializedName("card_type")
    var cardType: String? = ""

    class ListItem() {
        @SerializedName(value = "carrier2product")
        var carrierToProduct: HashMap<String, String>? = null
        var isSelect: Boolean = false

        @SerializedName("in_withdrawing")
        var inWithdrawing: Int? = null

        @SerializedName("ad_info")
        var adInfo: WithdrawAdInfo? = null

        @SerializedName("ref_id")
        var refId: String? = ""

        var amount: Int? = 0
        var coin: String? = ""
        var diamond: String? = ""
        var gpTip: Boolean = false

        @SerializedName(value = "offer_list")
        var offerList: List<HomeTaskOfferBean>? = null

        fun getAmountUnit(): String {
            return amount.toString().formatRounded()
        }

        /**
         * False for null, for empty text or for exactly "0"; any other text, such as "0.0", counts
         * as having coins.
         */
        val hasCoin: Boolean
            get() = !TextUtils.isEmpty(coin) && "0" != coin

        val hasDiamond: Boolean
            get() = !TextUtils.isEmpty(diamond) && "0" != diamond


        //condition start
        var conditions: List<Condition>? = ArrayList()

        @SerializedName("limit_count")
        var limitCount: Int? = 0

        @SerializedName("curr_count")
        var currCount: Int? = 0

        // A limit of 0 means there is no limit on submissions
        fun isCanSubmit(): Boolean {
            // For example, 2 of 3 allows a submission and 3 of 3 does not; a null limit, unlike 0,
            // allows none for any non-negative count.
            return (currCount ?: 0) < (limitCount ?: 0) || 0 == limitCount
        }

        @SerializedName("window_img")
        var windowImg: String? = ""

        /**
         * True when conditions is null or empty; otherwise it returns false at the first Condition
         * that is not complete.
         */
        fun isCompleteAll(): Boolean {
            conditions?.forEach {
                if (!it.isComplete()) return false
            }
            return true
        }

        /**
         * True when conditions is null or empty.
         */
        fun isNullCondition(): Boolean {
            return !(conditions?.isNotEmpty() == true && (conditions?.size ?: 0) != 0)
        }


    }

    class Condition() {
        var type: Int? = 0
        private var rule: String? = ""
        var url: String? = ""

        @SerializedName("curr_progress")
        var currProgress: Int? = 0

        @SerializedName("total_progress")
        var totalProgress: Int? = 0
        /**
         * Complete once current progress reaches the total, so both 3/3 and 4/3 count.
         */
        fun isComplete(): Boolean {
            return currProgress!! >= totalProgress!!
        }

        /**
         * Appends the progress pair to the private rule text, e.g. rule "Invite friends" at 1 of 3
         * gives "Invite friends [1/3]".
         */
        fun getTitle(): String {
            return "$rule [$currProgress/$totalProgress]"
        }
    }

    class Carrier() {
        @SerializedName("carrier_id")
        var carrierId: String? = ""

        @SerializedName("carrier_name")
        var carrierName: String? = ""

        @SerializedName("icon_url")
        var iconUrl: String? = ""
    }

    class ExtRule() {
        @SerializedName("withdraw_tip_1")
        var tip1: String? = ""

        @SerializedName("withdraw_tip_2")
        var tip2: String? = ""

        @SerializedName("withdraw_tip_3")
        var tip3: String? = ""

        @SerializedName("quick_rule")
        var quickRule: String? = ""
    }

    companion object
}
