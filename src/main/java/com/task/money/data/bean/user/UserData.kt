/*
 * Holds the signed-in user's profile as Gson deserializes it from server JSON, with
 * @SerializedName mapping snake_case keys onto properties and nested classes for tab flags, task
 * tag lists and popup settings. Raw wire values stay in mutable fields, and read-only properties
 * derive display forms on demand: 1/0 integers become booleans and amount strings pass through
 * formatRounded. Derived values are computed in getters rather than stored, so they reflect the
 * current field values after parsing or any later assignment.
 */
package com.task.money.data.bean.user

import com.google.gson.annotations.SerializedName
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.utils.AppPrefs
import com.task.money.utils.LocaleUtils
import com.task.money.utils.NumberFormatUtil
import com.task.money.utils.formatRounded
import java.util.Locale

class UserData {
    var uid: String = ""
    var token: String = ""
    var nickname: String = ""
    var amount: String = ""
    var coin: String = ""
    var diamond: String = ""
    var cou: String = ""

    /**
     * Defaults to a HadTab whose flags are all 1, so a response without has_tab leaves every tab
     * flag at 1.
     */
    @SerializedName("has_tab")
    var hadTab: HadTab = HadTab()

    /**
     * Raw server flag read through isBind, which is true only for exactly 1. A value of 0, 2 or
     * any other number reads as unbound.
     */
    @SerializedName("is_bind_card")
    var _isBind: Int = 0

    @SerializedName("card_type")
    var cardType: String = ""

    @SerializedName("card_id")
    var cardId: String = ""

    @SerializedName("user_group")
    var userGroup: String = ""

    @SerializedName("bind_gp_openid")
    var bindGpOpenid: Int = 0

    @SerializedName("plat_bind_gp_coin")
    var platBindGpCoin: String = ""

    /**
     * Follows the same convention as _isBind: isForbit is true only when this equals 1.
     */
    @SerializedName("is_forbit")
    var _isforbit: Int = 0

    @SerializedName("ctime")
    var ctime: String = ""

    @SerializedName("endtime_newuser")
    var newUserEndTime: String = ""

    @SerializedName("newuser_diamond")
    var newUserDiamond: String = ""

    @SerializedName("arrive_amount")
    var arriveAmount: Double = 0.0

    /**
     * Computed from arriveAmount on each read, so values set during parsing are reflected.
     */
    val realArriveAmount: String
        get() = formatRounded(arriveAmount.toString())

    /**
     * Stays null when the response has no task_tag_conf, so readers must handle the missing case.
     */
    @SerializedName("task_tag_conf")
    var taskTagConf: TaskTagConf? = null

    @SerializedName("is_normal_user")
    var isNormalUser: Int = 0

    @SerializedName("popup_conf")
    var popupConf: PopupConf? = null

    @SerializedName("debug_model")
    var debugModel = 0

    val isForbit: Boolean
        get() = _isforbit == 1

    private fun cleanAmount(s: String): String {
        if (s.contains(".")) {
            val i = s.indexOf(".")
            return s.substring(0, i)
        }
        return s
    }

    /**
     * Passes coin unrounded to the thousands-separator helper, unlike realAmount, which goes
     * through formatRounded.
     */
    fun getInCoin(): String {
        return NumberFormatUtil.addThousandsSeparators(coin)
    }

    private fun dealAmount(): String {
        if (isNumber(amount)) {
            return amount + ".00"
        }
        return amount
    }

    private fun isNumber(s: String): Boolean {
        for (i in s.indices) {
            if (!Character.isDigit(s[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Reads the language key from AppPrefs on every call, so the locale follows preference changes
     * rather than anything stored in this object.
     */
    fun getLocale(): Locale {
        return LocaleUtils.toLocale(AppPrefs.languagesKey)
    }

    val isBind: Boolean
        get() = _isBind == 1

    /**
     * An empty amount short-circuits to an empty string instead of reaching formatRounded.
     * getWithdrawAmount below repeats the same check and gives the same result.
     */
    val realAmount: String
        get() = if (amount != "") formatRounded(amount) else ""

    fun getWithdrawAmount(): String {
        return if (amount != "") formatRounded(amount) else ""
    }

    val goldUnit: String
        get() = "₹"


    /**
     * Every flag defaults to 1, so a has_tab object missing one key keeps that flag at 1.
     */
    class HadTab {
        @SerializedName("panic_buying")
        var panicBuying = 1

        @SerializedName("withdraw_cash")
        var withdrawCash = 1

        @SerializedName("withdraw_phone")
        var withdrawPhone = 1
    }

    class TaskTagConf {
        @SerializedName("card_icon")
        var cardIcon: List<String>? = null

        @SerializedName("card_below_title")
        var cardBelowTitle: List<String>? = null

        @SerializedName("detail")
        var detail: List<String>? = null
    }

    class PopupConf {
        @SerializedName("interval")
        var interval = 0

        @SerializedName("pop_task")
        var popTask: List<PopTask>? = null

        @SerializedName("url")
        var url: String = ""

        @SerializedName("frequency")
        var frequency: Int = 0
    }

    /**
     * id stays -1 when the JSON omits it, which separates an absent id from a real one.
     */
    class PopTask {
        @SerializedName("id")
        var id: Int = -1

        @SerializedName("task_list")
        var taskList: List<HomeTaskOfferBean>? = null

        @SerializedName("pop_content_en")
        var popContentEn: String = ""

        @SerializedName("pop_content_in")
        var popContentIn: String = ""

        @SerializedName("pop_content_id")
        var popContentId: String = ""
    }
}
