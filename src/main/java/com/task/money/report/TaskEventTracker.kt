/*
 * Records named analytics events for task, withdrawal, login, invite, check-in and page-lifecycle
 * actions through a stateless singleton. Every function opens an event with
 * EventLogger.event(name) and then ends the chain in one of three ways: flush() when it attaches
 * no parameter, put2 for a single key, or putAll2 for a map of keys. Values arrive as strings,
 * mostly nullable, and are passed through as given, except where a function derives them. The
 * receive and usage-state functions compute callbacktype, and a few functions read global state
 * (stored language, SIM status, ad unit id) at the moment of the call. Some event names are shared
 * by two functions and told apart only by their parameters.
 */
package com.task.money.report

import com.task.money.constants.AdUnitConfig
import com.task.money.utils.AppPrefs
import lib.basic.AppGlobals
import lib.basic.utils.SimUtils

/**
 * Holds no fields, so no call here depends on an earlier one. The only inputs besides arguments
 * are the globals read by trackLanguageChoose, trackLanguageUse, trackUserSim and
 * trackHomeOfferDataIsEmpty.
 */
object TaskEventTracker {
    /**
     * Uses put2, the single-key form, and passes a null taskType on to put2 as is.
     * trackTaskShareClick below uses the same tasktype key, so show and click events carry
     * matching fields.
     */
    fun trackTaskShareShow(taskType: String?) {
        EventLogger.event("task_share_show")
            .put2("tasktype", taskType)
    }

    fun trackTaskShareClick(taskType: String?) {
        EventLogger.event("task_share_click")
            .put2("tasktype", taskType)
    }

    /**
     * isNever is turned into the string "1" or "0" rather than a Boolean: true gives is_never=1
     * and false gives is_never=0. trackUserSim follows the same 1/0 convention.
     */
    fun trackReadStoragePopupNotNow(taskId: String?, isNever: Boolean) {
        EventLogger.event("readstorage_popup_notnow")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "is_never" to (if (isNever) "1" else "0")
                )
            )
    }

    /**
     * redeem_type is always the literal "phone" here. The amount-based outcome is logged under the
     * same event name by trackWithdrawSummitSuccessAmount, which carries only an amount entry, so
     * the two variants differ in their keys.
     */
    fun trackWithdrawSummitSuccess(
        phoneNumber: String?,
        operatorName: String?,
        redeemValue: String?,
        redeemCoin: String?,
        redeemDiamonds: String?
    ) {
        // Six entries go into the map, one of them fixed. A null argument still creates its key
        // with a null value, because mapOf keeps null values.
        EventLogger.event("withdraw_summit_success")
            .putAll2(
                mapOf(
                    "redeem_type" to "phone",
                    "phone_number" to phoneNumber,
                    "operator" to operatorName,
                    "redeem_value" to redeemValue,
                    "redeem_coin" to redeemCoin,
                    "redeem_diamonds" to redeemDiamonds
                )
            )
    }

    /**
     * Carries the same six task keys, with the same spelling, as trackTaskShow and
     * trackTaskPageEnter. A renamed key in one of them should be renamed in the others to keep the
     * three events aligned.
     */
    fun trackTaskClick(
        taskId: String?,
        taskGoal: String?,
        taskCategory: String?,
        adsType: String?,
        taskType: String?,
        placement: String?
    ) {
        EventLogger.event("task_click")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "adstype" to adsType,
                    "tasktype" to taskType,
                    "placement" to placement
                )
            )
    }

    /**
     * type defaults to an empty string. A call without it still puts a type entry holding "" into
     * the map instead of leaving the key out; trackTaskPopupClose does the same.
     */
    fun trackTaskPopupClick(taskId: String, type: String = "") {
        EventLogger.event("taskpopup_click")
            .putAll2(mapOf("taskid" to taskId, "type" to type))
    }

    /**
     * The timer functions for start, show, click, finish and pause all key on placement, so their
     * events can be matched by that value; only pause adds a second key.
     */
    fun trackTimerStart(placement: String?) {
        EventLogger.event("timer_start")
            .put2("placement", placement)
    }

    /**
     * The key Tripartitename starts with a capital T. Keys are compared as exact strings, so
     * trackTaskTripartiteShow uses the identical spelling, and both must change together.
     */
    fun trackTaskTripartiteClick(tripartiteName: String?) {
        EventLogger.event("task_tripartite_click")
            .putAll2(mapOf("Tripartitename" to tripartiteName))
    }

    /**
     * One of four usagedata popup functions (show, click, notnow, success). All four take a
     * non-null page and a nullable taskId and build the same two-key map.
     */
    fun trackUsageDataPopupClick(page: String, taskId: String?) {
        EventLogger.event("usagedata_popup_click")
            .putAll2(
                mapOf(
                    "page" to page,
                    "taskid" to taskId
                )
            )
    }

    /**
     * One of three api-step upload functions (call, success, fail). Each wraps taskid in a
     * one-entry map for putAll2 rather than using put2.
     */
    fun trackUploadImageCallApiSuccess(taskId: String?) {
        EventLogger.event("upload_image_call_api_success")
            .putAll2(mapOf("taskid" to taskId))
    }


    /**
     * 任务激活
     */
    fun trackTaskActivation(
        taskId: String?,
        taskGoal: String?,
        taskCategory: String?,
        type: String,
        adsType: String?
    ) {
        // type is non-null, unlike the other four fields, so every activation event carries a type
        // value. The map has the same shape as trackTaskReceiveSuccess.
        EventLogger.event("task_activation")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "type" to type,
                    "adstype" to adsType
                )
            )
    }

    /**
     * 任务展示
     */
    fun trackTaskShow(
        taskId: String?,
        taskGoal: String?,
        taskCategory: String?,
        adsType: String?,
        taskType: String?,
        placement: String?
    ) {
        // Same six keys as trackTaskClick. The map is built from literal pairs, so its entries
        // follow the order written here.
        EventLogger.event("task_show")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "adstype" to adsType,
                    "tasktype" to taskType,
                    "placement" to placement
                )
            )
    }

    /**
     * redeemType may be null here, while trackWithdrawTaskShow requires a non-null one for the
     * same redeem_type key.
     */
    fun trackWithdrawTaskClick(taskId: String?, redeemType: String?) {
        EventLogger.event("withdrawtask_click")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "redeem_type" to redeemType
                )
            )
    }

    fun trackUploadImageCallApiFail(taskId: String?) {
        EventLogger.event("upload_image_call_api_fail")
            .putAll2(mapOf("taskid" to taskId))
    }

    /**
     * status is non-null and listed first, while taskid and subtaskgoal may be null. The event
     * name shares its "upload image_" prefix, including the space, with trackUploadImageClick, and
     * must be kept exactly as written.
     */
    fun trackUploadImageSubmit(taskId: String?, subTaskGoal: String?, status: String) {
        EventLogger.event("upload image_submit")
            .putAll2(
                mapOf(
                    "status" to status,
                    "taskid" to taskId,
                    "subtaskgoal" to subTaskGoal
                )
            )
    }

    /**
     * Same page and taskid pair as the other usagedata popup functions; only the event name
     * differs.
     */
    fun trackUsageDataPopupNotNow(page: String, taskId: String?) {
        EventLogger.event("usagedata_popup_notnow")
            .putAll2(
                mapOf(
                    "page" to page,
                    "taskid" to taskId
                )
            )
    }

    /**
     * Parameterless events call flush() directly on the value returned by event(), with no put
     * step in between.
     */
    fun trackWdPopupInviteClick() {
        EventLogger.event("wdpopupinvite_click").flush()
    }

    /**
     * The push and click news events carry the same title, body and messageid keys. A notification
     * can therefore be matched across both by messageid when the caller supplies it.
     */
    fun trackNewsPush(title: String?, body: String?, messageId: String?) {
        EventLogger.event("news_push")
            .putAll2(
                mapOf(
                    "title" to title,
                    "body" to body,
                    "messageid" to messageId
                )
            )
    }

    /**
     * Ends with flush() because no parameter is attached.
     */
    fun trackOthersClick() {
        EventLogger.event("others_click").flush()
    }

    fun trackNewTaskShow() {
        EventLogger.event("newtask_show").flush()
    }

    /**
     * The caller measures and formats loadTime; this object does no timing itself. The load_time
     * key is shared with the app, sp and main lifecycle functions and the webview start and finish
     * functions.
     */
    fun trackMainOnCreate(loadTime: String?) {
        EventLogger.event("main_on_create")
            .put2("load_time", loadTime)
    }

    fun trackOtherTaskClick() {
        EventLogger.event("othertask_click").flush()
    }

    fun trackOngoingClickClick() {
        EventLogger.event("ongoingclick_click").flush()
    }

    fun trackOngoingTaskShow() {
        EventLogger.event("ongoingtask_show").flush()
    }

    /**
     * Profile login and logout clicks and successes each have their own parameterless event.
     * Success events are separate calls, not flags on the click event.
     */
    fun trackProfileLoginLoginClick() {
        EventLogger.event("profile_login_login_click").flush()
    }

    fun trackNewsClick(title: String?, body: String?, messageId: String?) {
        EventLogger.event("news_click")
            .putAll2(
                mapOf(
                    "title" to title,
                    "body" to body,
                    "messageid" to messageId
                )
            )
    }

    fun trackProfileLoginLogoutClick() {
        EventLogger.event("profile_login_logout_click").flush()
    }

    /**
     * reason is non-null, so a failure event always carries a reason string, though it may be
     * empty.
     */
    fun trackLoginFail(reason: String) {
        EventLogger.event("login_fail")
            .put2("reason", reason)
    }

    fun trackProfileLoginLoginSuccess() {
        EventLogger.event("profile_login_login_success").flush()
    }

    /**
     * Uses loading_time, not load_time; trackEmLoadingSuccess uses the same loading_time key.
     */
    fun trackLoginSuccess(loadingTime: String) {
        EventLogger.event("login_success")
            .put2("loading_time", loadingTime)
    }



    /**
     * pageFrom is required, the five task fields default to null, and amount and useType come
     * after them with no default. A caller that skips the task fields must therefore pass amount
     * and useType by name, for example trackLoginPopupShow(pageFrom = "x", amount = "10", useType
     * = null).
     */
    fun trackLoginPopupShow(
        pageFrom: String,
        taskId: String? = null,
        taskGoal: String? = null,
        taskCategory: String? = null,
        adsType: String? = null,
        taskType: String? = null,
        amount: String?,
        useType: String?
    ) {
        // Eight entries in total. Omitted task fields still appear as keys with null values.
        EventLogger.event("login_popup_show")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "adstype" to adsType,
                    "tasktype" to taskType,
                    "page_from" to pageFrom,
                    "amount" to amount,
                    "usetype" to useType
                )
            )
    }



    /**
     * Only page_from is attached, unlike the show, click and cancel login popup events, which also
     * carry task and amount fields.
     */
    fun trackLoginPopupContinue(pageFrom: String) {
        EventLogger.event("login_popup_continue")
            .put2("page_from", pageFrom)
    }

    fun trackInviteVideoShow() {
        EventLogger.event("invite_video_show").flush()
    }

    /**
     * AppPrefs.languagesKey is read at call time. Calling this before or after the stored language
     * is updated decides which language is logged.
     */
    fun trackLanguageChoose() {
        EventLogger.event("language_choose")
            .put2("type", AppPrefs.languagesKey)
    }

    /**
     * Same signature and map as trackLoginPopupShow and trackLoginPopupCancel. A change to the
     * keys should be made in all three.
     */
    fun trackLoginPopupClick(
        pageFrom: String,
        taskId: String? = null,
        taskGoal: String? = null,
        taskCategory: String? = null,
        adsType: String? = null,
        taskType: String? = null,
        amount: String?,
        useType: String?
    ) {
        EventLogger.event("login_popup_click")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "adstype" to adsType,
                    "tasktype" to taskType,
                    "page_from" to pageFrom,
                    "amount" to amount,
                    "usetype" to useType
                )
            )
    }

    fun trackLanguageClick() {
        EventLogger.event("language_click").flush()
    }

    fun trackInviteSighupShow() {
        EventLogger.event("invite_sighup_show").flush()
    }

    fun trackInviteTipsShow() {
        EventLogger.event("invitetips_show").flush()
    }

    /**
     * Mirrors trackSpOnCreate with the same load_time key, under a different event name.
     */
    fun trackSpOnStart(loadTime: String?) {
        EventLogger.event("sp_on_start")
            .put2("load_time", loadTime)
    }

    /**
     * type is required and non-null; the other four fields are nullable. The shape matches
     * trackTaskActivation.
     */
    fun trackTaskReceiveSuccess(
        taskId: String?,
        taskGoal: String?,
        taskCategory: String?,
        type: String,
        adsType: String?
    ) {
        EventLogger.event("task_receive_success")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "type" to type,
                    "adstype" to adsType
                )
            )
    }

    /**
     * The Rewardpopup event names start with a capital R, and the show and click variants use the
     * same spelling.
     */
    fun trackRewardPopupClose() {
        EventLogger.event("Rewardpopup_close").flush()
    }

    /**
     * 任务领取成功事件参数
     *
     */
    fun trackReceiveSuccess(
        taskId: String? = null,
        subTaskId: String? = null,
        subTaskGoal: String? = null,
        adsType: String? = null,
        taskType: String? = null
    ) {
        // Builds a HashMap whose values may be null, so taskid, adstype and tasktype are always
        // present as keys even when their arguments are null.
        val params = hashMapOf<String, String?>().apply {
            put("taskid", taskId)
            put("adstype", adsType)
            put("tasktype", taskType)
            // The two sub-task keys are added only when subTaskId is non-null. With subTaskId =
            // null and subTaskGoal = "x", the map holds no subtaskgoal entry, even though
            // subTaskGoal has a value.
            if (subTaskId != null) {
                put("subtaskgoal", subTaskGoal)
                put("subtaskid", subTaskId)
            }
        }

        // callbacktype depends only on subTaskGoal, and it is set whether or not the sub-task keys
        // were added. subTaskGoal = "plat_nm_retention" gives "fake", while null or any other
        // string gives "real". The same rule appears in trackTaskUsageState and trackReceiveClick
        // and must be kept identical in all three.
        if (subTaskGoal == "plat_nm_install" || subTaskGoal == "plat_nm_retention") {
            params["callbacktype"] = "fake"
        } else {
            params["callbacktype"] = "real"
        }

        // The map passed here is a HashMap, so its iteration order is not the insertion order
        // above.
        EventLogger.event("receive_success").putAll2(params)
    }


    /**
     * Same placement key as the other timer events.
     */
    fun trackTimerClick(placement: String?) {
        EventLogger.event("timer_click")
            .put2("placement", placement)
    }

    fun trackMmPopupShow() {
        EventLogger.event("mmpopup_show").flush()
    }

    /**
     * Shares the taskid and taskgoal pair with trackRewardPopupShow; trackRewardPopupClose carries
     * no parameters.
     */
    fun trackRewardPopupClick(taskId: String?, taskGoal: String?) {
        EventLogger.event("Rewardpopup_click")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal
                )
            )
    }

    fun trackLwShow() {
        EventLogger.event("lw_show").flush()
    }

    fun trackNewTaskFinish() {
        EventLogger.event("newtask_finish").flush()
    }

    fun trackNewTaskReceive() {
        EventLogger.event("newtask_receive").flush()
    }

    fun trackLwClick() {
        EventLogger.event("lw_click").flush()
    }

    fun trackWhatsappClick() {
        EventLogger.event("whatsapp_click").flush()
    }

    fun trackNewTaskClick() {
        EventLogger.event("newtask_click").flush()
    }

    /**
     * First of the api-step upload triple; success and fail follow under separate event names with
     * the same key.
     */
    fun trackUploadImageCallApi(taskId: String?) {
        EventLogger.event("upload_image_call_api")
            .putAll2(mapOf("taskid" to taskId))
    }

    fun trackProfileLoginLogoutSuccess() {
        EventLogger.event("profile_login_logout_success").flush()
    }

    /**
     * The event name literal is kept exactly as written. Its load_time key matches the other
     * lifecycle functions.
     */
    fun trackSpOnCreate(loadTime: String?) {
        EventLogger.event("sp_on_crearte")
            .put2("load_time", loadTime)
    }

    /**
     * 设备卡槽状态
     */
    fun trackUserSim() {
        // Asks SimUtils at call time with the application context from AppGlobals. A true result
        // logs status=1 and false logs status=0, so the value reflects the state at the moment of
        // the call, not any earlier state.
        EventLogger.event("user_sim")
            .put2("status", if (SimUtils.isSimReady(AppGlobals.getAppContext())) "1" else "0")
    }

    /**
     * complete_num is a caller-formatted string. The daily task popup show event uses the same key
     * but defaults it to "".
     */
    fun trackDailyTaskShow(taskId: String?, taskType: String?, completeNum: String?, placement: String?) {
        EventLogger.event("daily_task_show")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "tasktype" to taskType,
                    "complete_num" to completeNum,
                    "placement" to placement
                )
            )
    }

    /**
     * The only timer event with a second key: type is attached alongside placement.
     */
    fun trackTimerPause(placement: String?, type: String?) {
        EventLogger.event("timer_pause")
            .putAll2(
                mapOf(
                    "placement" to placement,
                    "type" to type
                )
            )
    }

    /**
     * Same map as trackWithdrawSummitSuccess with a fixed redeem_type of "phone".
     * trackWithdrawClickAmount logs the same event name with redeem_type "amount" instead.
     */
    fun trackWithdrawClick(
        phoneNumber: String?,
        operatorName: String?,
        redeemValue: String?,
        redeemCoin: String?,
        redeemDiamonds: String?
    ) {
        EventLogger.event("withdraw_click")
            .putAll2(
                mapOf(
                    "redeem_type" to "phone",
                    "phone_number" to phoneNumber,
                    "operator" to operatorName,
                    "redeem_value" to redeemValue,
                    "redeem_coin" to redeemCoin,
                    "redeem_diamonds" to redeemDiamonds
                )
            )
    }

    /**
     * redeemType is non-null here, while trackWithdrawTaskClick allows null for the same key.
     */
    fun trackWithdrawTaskShow(redeemType: String) {
        EventLogger.event("withdrawtask_show")
            .put2("redeem_type", redeemType)
    }

    /**
     * Pairs load_time with a caller-supplied times string in one map.
     */
    fun trackWebviewFinishPage(loadTime: String?, times: String?) {
        EventLogger.event("webview_finish_page")
            .putAll2(
                mapOf(
                    "load_time" to loadTime,
                    "times" to times
                )
            )
    }

    /**
     * Same placement key as the other timer events.
     */
    fun trackTimerShow(placement: String?) {
        EventLogger.event("timer_show")
            .put2("placement", placement)
    }

    fun trackWebviewLoadUrl() {
        EventLogger.event("webview_load_url").flush()
    }

    /**
     * Must use the same Tripartitename spelling as trackTaskTripartiteClick.
     */
    fun trackTaskTripartiteShow(tripartiteName: String?) {
        EventLogger.event("task_tripartite_show")
            .putAll2(mapOf("Tripartitename" to tripartiteName))
    }

    fun trackUpdateShow() {
        EventLogger.event("update_show").flush()
    }

    fun trackWithdrawDetailClick() {
        EventLogger.event("withdrawdetail_click").flush()
    }

    fun trackBindSubmit() {
        EventLogger.event("bindcard_submit").flush()
    }

    fun trackBindSuccess() {
        EventLogger.event("bindcard_success").flush()
    }

    /**
     * type defaults to "", so an omitted type still produces a type entry holding an empty string.
     */
    fun trackTaskPopupClose(taskId: String, type: String = "") {
        EventLogger.event("taskpopup_close")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "type" to type
                )
            )
    }

    fun trackTimerFinish(placement: String?) {
        EventLogger.event("timer_finish")
            .put2("placement", placement)
    }

    /**
     * Every parameter defaults to null, so a bare call still builds a map with all nine keys, each
     * null except callbacktype.
     */
    fun trackTaskUsageState(
        taskId: String? = null,
        taskGoal: String? = null,
        subTaskGoal: String? = null,
        taskCategory: String? = null,
        adsType: String? = null,
        placement: String? = null,
        appUsageState: String? = null,
        appUsageTime: String? = null
    ) {
        // Unlike the two receive functions, subtaskgoal is put here unconditionally, with no check
        // on a sub-task id.
        val params = hashMapOf<String, String?>().apply {
            put("taskid", taskId)
            put("taskgoal", taskGoal)
            put("subtaskgoal", subTaskGoal)
            put("taskcategory", taskCategory)
            put("adstype", adsType)
            put("placement", placement)

            // Same fake/real rule as trackReceiveSuccess. A null subTaskGoal falls to the else
            // branch and gives "real".
            if (subTaskGoal == "plat_nm_install" || subTaskGoal == "plat_nm_retention") {
                put("callbacktype", "fake")
            } else {
                put("callbacktype", "real")
            }
            // The usage fields are added after callbacktype; the order does not matter, because a
            // HashMap keeps no insertion order.
            put("app_usage_state", appUsageState)
            put("app_usage_time", appUsageTime)
        }
        EventLogger.event("task_usage_state")
            .putAll2(params)
    }

    fun trackUpdateClick() {
        EventLogger.event("update_click").flush()
    }

    /**
     * Mirrors trackReceiveSuccess under the receive_click name. The same gating of the sub-task
     * keys on subTaskId and the same callbacktype rule apply, so both must stay in step.
     */
    fun trackReceiveClick(
        taskId: String? = null,
        subTaskId: String? = null,
        subTaskGoal: String? = null,
        adsType: String? = null,
        taskType: String? = null
    ) {

        // The three base keys are always present, even when their values are null.
        val params = hashMapOf<String, String?>().apply {
            put("taskid", taskId)
            put("adstype", adsType)
            put("tasktype", taskType)
            // A null subTaskId leaves out both sub-task keys, whatever subTaskGoal holds.
            if (subTaskId != null) {
                put("subtaskgoal", subTaskGoal)
                put("subtaskid", subTaskId)
            }
        }
        // Derived from subTaskGoal alone. For example, "plat_nm_install" gives "fake" even when
        // the sub-task keys were skipped.
        if (subTaskGoal == "plat_nm_install" || subTaskGoal == "plat_nm_retention") {
            params["callbacktype"] = "fake"
        } else {
            params["callbacktype"] = "real"
        }
        EventLogger.event("receive_click").putAll2(params)
    }

    /**
     * The second upload step has its own call, success and fail events, each keyed only by taskid,
     * like the api-step triple.
     */
    fun trackUploadImageCallPutOssFail(taskId: String?) {
        EventLogger.event("upload_image_call_put_oss_fail")
            .putAll2(mapOf("taskid" to taskId))
    }

    fun trackRefreshClick() {
        EventLogger.event("refresh_click").flush()
    }

    fun trackRewardPopupShow(taskId: String?, taskGoal: String?) {
        EventLogger.event("Rewardpopup_show")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal
                )
            )
    }

    fun trackRsShow() {
        EventLogger.event("RS_show").flush()
    }

    /**
     * Has four arguments and no redeem_diamonds entry, unlike trackWithdrawSummitSuccess, so the
     * fail event carries one key fewer.
     */
    fun trackWithdrawSummitFail(
        phoneNumber: String?,
        operatorName: String?,
        redeemValue: String?,
        redeemCoin: String?
    ) {
        // redeem_type is fixed to "phone"; the amount variant of the same event name is
        // trackWithdrawSummitFailAmount.
        EventLogger.event("withdraw_summit_fail")
            .putAll2(
                mapOf(
                    "redeem_type" to "phone",
                    "phone_number" to phoneNumber,
                    "operator" to operatorName,
                    "redeem_value" to redeemValue,
                    "redeem_coin" to redeemCoin
                )
            )
    }

    fun trackRejectClick() {
        EventLogger.event("reject_click").flush()
    }

    fun trackRulesClick() {
        EventLogger.event("rules_click").flush()
    }

    fun trackSharePopupShow() {
        EventLogger.event("sharepopup_show").flush()
    }

    fun trackInviteVideoClick() {
        EventLogger.event("invite_video_click").flush()
    }

    fun trackAppStart() {
        EventLogger.event("app_start").flush()
    }

    fun trackProfilePrivacyPolicyClick() {
        EventLogger.event("profile_privacypolicy_click").flush()
    }

    /**
     * Carries sequence where the daily task show event carries complete_num. The second
     * trackDailyTaskReceive overload uses the same four keys as this one.
     */
    fun trackDailyTaskClick(taskId: String?, sequence: String?, taskType: String?, placement: String?) {
        EventLogger.event("daily_task_click")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "sequence" to sequence,
                    "tasktype" to taskType,
                    "placement" to placement
                )
            )
    }

    /**
     * Same two keys as the other usagedata popup events.
     */
    fun trackUsageDataPopupSuccess(page: String, taskId: String?) {
        EventLogger.event("usagedata_popup_success")
            .putAll2(
                mapOf(
                    "page" to page,
                    "taskid" to taskId
                )
            )
    }

    fun trackRewardInviteShow() {
        EventLogger.event("rewardinvite_show").flush()
    }

    fun trackRewardInviteClick() {
        EventLogger.event("rewardinvite_click").flush()
    }

    /**
     * Shares the amount_click event name with trackPhoneAmountClick. The two are told apart by
     * redeem_type, "amount" here and "phone" there.
     */
    fun trackAmountClick(amount: String?) {
        EventLogger.event("amount_click")
            .putAll2(mapOf("redeem_type" to "amount", "amount" to amount))
    }

    /**
     * The phone variant of amount_click carries value, coin and diamonds instead of a single
     * amount.
     */
    fun trackPhoneAmountClick(redeemValue:String?, redeemCoin:String?, redeemDiamonds:String?) {
        EventLogger.event("amount_click").putAll2(
            mapOf(
                "redeem_type" to "phone",
                "redeem_value" to redeemValue,
                "redeem_coin" to redeemCoin,
                "redeem_diamonds" to redeemDiamonds,
            )
        )
    }

    /**
     * tab_type is passed to put2 as given, including null.
     */
    fun trackWithdrawTabClick(tabType: String?) {
        EventLogger.event("withdraw_tab_click")
            .put2("tab_type", tabType)
    }

    /**
     * app_on_create and app_attach_base_context both take a caller-measured load_time string.
     */
    fun trackAppOnCreate(loadTime: String?) {
        EventLogger.event("app_on_create")
            .put2("load_time", loadTime)
    }

    fun trackAppAttachBaseContext(loadTime: String?) {
        EventLogger.event("app_attach_base_context")
            .put2("load_time", loadTime)
    }

    /**
     * The argument tagetLink maps to the key tagetlink; trackBannerShow uses the identical key, so
     * both must change together.
     */
    fun trackBannerClick(bannerId: String?, tagetLink: String?, page: String?) {
        EventLogger.event("banner_click")
            .putAll2(
                mapOf(
                    "bannerid" to bannerId,
                    "tagetlink" to tagetLink,
                    "page" to page
                )
            )
    }

    fun trackBannerShow(bannerId: String?, tagetLink: String?, page: String?) {
        EventLogger.event("banner_show")
            .putAll2(
                mapOf(
                    "bannerid" to bannerId,
                    "tagetlink" to tagetLink,
                    "page" to page
                )
            )
    }

    fun trackCheckUpdateClick() {
        EventLogger.event("checkupdate_click").flush()
    }

    fun trackCheckinClick() {
        EventLogger.event("Checkin_click").flush()
    }

    /**
     * Like the other fail events, reason is non-null. The check-in event names start with a
     * capital C.
     */
    fun trackCheckinFail(reason: String) {
        EventLogger.event("Checkin_fail")
            .put2("reason", reason)
    }

    fun trackCheckinShow() {
        EventLogger.event("Checkin_show").flush()
    }

    fun trackCheckinSuccess() {
        EventLogger.event("Checkin_success").flush()
    }

    /**
     * Both arguments are non-null, and the pair of keys matches trackSetLanguage, so the system
     * and chosen language events share a shape.
     */
    fun trackGetSysLanguage(languageName: String, countryName: String) {
        EventLogger.event("get_sys_language")
            .putAll2(
                mapOf(
                    "language_name" to languageName,
                    "country_name" to countryName
                )
            )
    }

    fun trackSetLanguage(languageName: String, countryName: String) {
        EventLogger.event("set_language")
            .putAll2(
                mapOf(
                    "language_name" to languageName,
                    "country_name" to countryName
                )
            )
    }

    fun trackCheckinAsk() {
        EventLogger.event("Checkin_ask").flush()
    }

    fun trackCoinBalanceClick() {
        EventLogger.event("coinbalance_click").flush()
    }

    /**
     * A single type key is attached with put2.
     */
    fun trackCoinChanges(type: String?) {
        EventLogger.event("coin_changes")
            .put2("type", type)
    }

    /**
     * accountType falls back to a fixed literal when omitted. An explicit null overrides that
     * default and puts a null entry, because Kotlin applies defaults only to omitted arguments.
     */
    fun trackAccountSummit(accountType: String? = "paytm") {
        EventLogger.event("account_summit")
            .putAll2(mapOf("accounttype" to accountType))
    }

    /**
     * Same default rule as trackAccountSummit.
     */
    fun trackAccountSummitSuccess(accountType: String? = "paytm") {
        EventLogger.event("account_summit_success")
            .putAll2(mapOf("accounttype" to accountType))
    }

    /**
     * copy_click and copylink_click both key on level and differ only in event name.
     */
    fun trackCopyClick(level: String?) {
        EventLogger.event("copy_click")
            .put2("level", level)
    }

    fun trackCopyLinkClick(level: String?) {
        EventLogger.event("copylink_click")
            .put2("level", level)
    }

    /**
     * clickType defaults to "", so the click_type key is present even when no value is given.
     */
    fun trackDailyTaskPopupClick(clickType: String = "") {
        EventLogger.event("daily_taskpopup_click")
            .putAll2(mapOf("click_type" to clickType))
    }

    fun trackDailyTaskPopupShow(completeNum: String = "") {
        EventLogger.event("daily_taskpopup_show")
            .putAll2(mapOf("complete_num" to completeNum))
    }

    /**
     * One of two overloads for daily_task_receive. This one attaches nothing and flushes, and a
     * call with no arguments resolves to it.
     */
    fun trackDailyTaskReceive() {
        EventLogger.event("daily_task_receive").flush()
    }
    /**
     * This overload logs the same event name with four keys, so the two overloads produce
     * daily_task_receive events with different sets of keys.
     */
    fun trackDailyTaskReceive(taskId: String?, sequence: String?, taskType: String?, placement: String?) {
        EventLogger.event("daily_task_receive")
            .putAll2(mapOf(
                "taskid" to taskId,
                "sequence" to sequence,
                "tasktype" to taskType,
                "placement" to placement
            ))
    }

    fun trackDailyTaskReceiveShow() {
        EventLogger.event("daily_taskreceive_show").flush()
    }

    fun trackDanaClick() {
        EventLogger.event("dana_click").flush()
    }

    /**
     * AdUnitConfig.getAdUnitId() is evaluated at the moment of the call. countryName defaults to
     * "", and an explicit null is kept as null.
     */
    fun trackHomeOfferDataIsEmpty(countryName: String? = "") {
        EventLogger.event("home_offer_data_is_empty")
            .putAll2(mapOf(
                "adsUnitId" to AdUnitConfig.getAdUnitId(),
                "country_name" to countryName
            ))
    }

    fun trackDiamondsRulesClick() {
        EventLogger.event("diamondsrules_click").flush()
    }

    /**
     * type and tagetlink are sent together; the show counterpart carries no parameters.
     */
    fun trackDoubleBannerClick(type: String?, tagetLink: String?) {
        EventLogger.event("doublebanner_click")
            .putAll2(mapOf(
                "type" to type,
                "tagetlink" to tagetLink
            ))
    }

    fun trackDoubleBannerShow() {
        EventLogger.event("doublebanner_show").flush()
    }

    fun trackDoubleOpenShow() {
        EventLogger.event("doubleopen_show").flush()
    }

    fun trackEarnClick() {
        EventLogger.event("earn_click").flush()
    }

    /**
     * Shares the reason key with the other fail and no-data events.
     */
    fun trackEmLoadingFail(reason: String) {
        EventLogger.event("emloading_fail")
            .put2("reason", reason)
    }

    fun trackUpdateCancel() {
        EventLogger.event("update_cancel").flush()
    }

    fun trackWithdrawPopupClick() {
        EventLogger.event("withdrawpopup_click").flush()
    }

    fun trackMainOnStart(loadTime: String?) {
        EventLogger.event("main_on_start")
            .put2("load_time", loadTime)
    }

    fun trackMmPopupClick() {
        EventLogger.event("mmpopup_click").flush()
    }

    /**
     * Keyed only by taskid, like the readstorage show event. The notnow variant adds is_never.
     */
    fun trackReadStoragePopupAllow(taskId: String?) {
        EventLogger.event("readstorage_popup_allow")
            .putAll2(mapOf("taskid" to taskId))
    }

    /**
     * Same signature as the show and click login popup functions, with the same rule that amount
     * and useType must be named when the task fields are skipped.
     */
    fun trackLoginPopupCancel(
        pageFrom: String,
        taskId: String? = null,
        taskGoal: String? = null,
        taskCategory: String? = null,
        adsType: String? = null,
        taskType: String? = null,
        amount: String?,
        useType: String?
    ) {
        EventLogger.event("login_popup_cancel")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "adstype" to adsType,
                    "tasktype" to taskType,
                    "page_from" to pageFrom,
                    "amount" to amount,
                    "usetype" to useType
                )
            )
    }

    /**
     * Both arguments are required strings, so each profile enter event carries log_status and
     * page_from.
     */
    fun trackProfileLoginEnter(logStatus: String, pageFrom: String) {
        EventLogger.event("profile_login_enter")
            .putAll2(
                mapOf(
                    "log_status" to logStatus,
                    "page_from" to pageFrom
                )
            )
    }

    /**
     * Reads AppPrefs.languagesKey at call time, like trackLanguageChoose, so it logs whatever
     * value is stored when it runs.
     */
    fun trackLanguageUse() {
        EventLogger.event("language_use")
            .put2("type", AppPrefs.languagesKey)
    }

    fun trackUpdateFinish() {
        EventLogger.event("update_finish").flush()
    }

    /**
     * Shares withdraw_summit_success with the phone variant, but puts only an amount entry.
     */
    fun trackWithdrawSummitSuccessAmount(amount: String?) {
        EventLogger.event("withdraw_summit_success")
            .putAll2(mapOf("amount" to amount))
    }

    /**
     * Uses loading_time, the same key as trackLoginSuccess.
     */
    fun trackEmLoadingSuccess(loadingTime: String) {
        EventLogger.event("emloading_success")
            .put2("loading_time", loadingTime)
    }

    fun trackEmpageNoData(reason: String) {
        EventLogger.event("empage_nodata")
            .put2("reason", reason)
    }

    fun trackEmRecordClick() {
        EventLogger.event("EM_record_click").flush()
    }

    fun trackEmLoadingAsk() {
        EventLogger.event("emloading_ask").flush()
    }

    /**
     * Null arguments are replaced with "" through the elvis operator before going into the map.
     * This is the only function here whose map never holds null values.
     */
    fun trackIncentivePopupClick(taskId: String?, type: String?) {
        EventLogger.event("Incentive_popup_click").putAll2(mapOf(
            "taskid" to (taskId ?: ""),
            "type" to (type ?: ""),
        ))
    }

    fun trackEmpageEnter() {
        EventLogger.event("empage_enter").flush()
    }

    fun trackHistoryEnter() {
        EventLogger.event("history_enter").flush()
    }

    fun trackProfileEnter() {
        EventLogger.event("profile_enter").flush()
    }

    /**
     * Same six task keys as trackTaskShow and trackTaskClick.
     */
    fun trackTaskPageEnter(
        taskId: String?,
        taskGoal: String?,
        taskCategory: String?,
        adsType: String?,
        taskType: String?,
        placement: String?
    ) {
        EventLogger.event("taskpage_enter")
            .putAll2(mapOf(
                "taskid" to taskId,
                "taskgoal" to taskGoal,
                "taskcategory" to taskCategory,
                "adstype" to adsType,
                "tasktype" to taskType,
                "placement" to placement
            ))
    }

    fun trackWithdrawEnter() {
        EventLogger.event("withdraw_enter").flush()
    }

    /**
     * Attaches amount with put2. The exclusive join and success events use a time key instead.
     */
    fun trackExclusiveClick(amount: String?) {
        EventLogger.event("exclusive_click")
            .put2("amount", amount)
    }

    fun trackExclusiveJoin(time: String?) {
        EventLogger.event("exclusive_join")
            .put2("time", time)
    }

    fun trackInviteSighupClick() {
        EventLogger.event("invite_sighup_click").flush()
    }

    fun trackUpdateSuccess() {
        EventLogger.event("update_success").flush()
    }

    /**
     * The widest task map here, with seven keys. type is non-null, and tasktype and placement sit
     * alongside the fields used in trackTaskActivation.
     */
    fun trackTaskReceive(
        taskId: String?,
        taskGoal: String?,
        taskCategory: String?,
        type: String,
        adsType: String?,
        taskType: String?,
        placement: String?
    ) {
        EventLogger.event("task_receive")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "taskgoal" to taskGoal,
                    "taskcategory" to taskCategory,
                    "type" to type,
                    "adstype" to adsType,
                    "tasktype" to taskType,
                    "placement" to placement
                )
            )
    }

    fun trackExclusiveSuccess(time: String?) {
        EventLogger.event("exclusive_success")
            .put2("time", time)
    }

    /**
     * 点击退出
     * */
    fun trackExitClick() {
        EventLogger.event("exit_click").flush()
    }

    fun trackFastArriveClick() {
        EventLogger.event("fastarrive_click").flush()
    }

    /**
     * id.toString() turns a null id into the four-character string "null" rather than a null
     * value. The flex enter and success events pass id unchanged, so their id can be null.
     */
    fun trackFlexEntranceClick(id: String?, title: String?, type: String?) {
        EventLogger.event("flexentrance_click")
            .putAll2(
                mapOf(
                    "id" to id.toString(),
                    "title" to title,
                    "type" to type
                )
            )
    }

    /**
     * 任务弹窗弹出
     */
    fun trackTaskPopupShow(taskId: String, type: String) {
        EventLogger.event("taskpopup_show")
            .putAll2(mapOf("taskid" to taskId, "type" to type))
    }

    /**
     * id is passed as is, so null stays null here, unlike the flex click, show and time events.
     */
    fun trackFlexEntranceEnter(id: String?, title: String?, type: String?, placement: String?) {
        EventLogger.event("flexentrance_enter")
            .putAll2(
                mapOf(
                    "id" to id,
                    "title" to title,
                    "type" to type,
                    "placement" to placement
                )
            )
    }

    fun trackReadStoragePopupShow(taskId: String?) {
        EventLogger.event("readstorage_popup_show")
            .putAll2(mapOf("taskid" to taskId))
    }

    /**
     * Puts redeem_type "amount" together with amount. The phone variant under the same event name
     * uses "phone".
     */
    fun trackWithdrawSummitFailAmount(amount: String?) {
        EventLogger.event("withdraw_summit_fail")
            .putAll2(mapOf(
                "redeem_type" to "amount",
                "amount" to amount
            ))
    }

    fun trackWebviewStartPage(loadTime: String?) {
        EventLogger.event("webview_start_page")
            .put2("load_time", loadTime)
    }

    /**
     * Same id.toString() conversion as the flex click event, so a null id is logged as "null".
     */
    fun trackFlexEntranceShow(id: String?, title: String?, type: String?) {
        EventLogger.event("flexentrance_show")
            .putAll2(
                mapOf(
                    "id" to id.toString(),
                    "title" to title,
                    "type" to type
                )
            )
    }

    /**
     * Same four keys as trackFlexEntranceEnter, with id unchanged.
     */
    fun trackFlexEntranceSuccess(id: String?, title: String?, type: String?, placement: String?) {
        EventLogger.event("flexentrance_success")
            .putAll2(
                mapOf(
                    "id" to id,
                    "title" to title,
                    "type" to type,
                    "placement" to placement
                )
            )
    }

    fun trackUploadImageCallPutOss(taskId: String?) {
        EventLogger.event("upload_image_call_put_oss")
            .putAll2(mapOf("taskid" to taskId))
    }

    /**
     * Logs withdraw_click with redeem_type "amount", the counterpart of the phone-based
     * trackWithdrawClick.
     */
    fun trackWithdrawClickAmount(amount: String?) {
        EventLogger.event("withdraw_click")
            .putAll2(mapOf(
                "amount" to amount,
                "redeem_type" to "amount"
            ))
    }

    fun trackUploadImageCallPutOssSuccess(taskId: String?) {
        EventLogger.event("upload_image_call_put_oss_success")
            .putAll2(mapOf("taskid" to taskId))
    }

    /**
     * The event name contains the same space as trackUploadImageSubmit and must be kept exact.
     */
    fun trackUploadImageClick(taskId: String?, subTaskGoal: String?) {
        EventLogger.event("upload image_click")
            .putAll2(
                mapOf(
                    "taskid" to taskId,
                    "subtaskgoal" to subTaskGoal
                )
            )
    }

    fun trackUsageDataPopupShow(page: String, taskId: String?) {
        EventLogger.event("usagedata_popup_show")
            .putAll2(mapOf(
                "page" to page,
                "taskid" to taskId
            ))
    }

    /**
     * Adds a caller-supplied time string to the flex id, title and type. id goes through
     * toString(), so null becomes "null".
     */
    fun trackFlexEntranceTime(id: String?, title: String?, type: String?, time: String?) {
        EventLogger.event("flexentrance_time")
            .putAll2(
                mapOf(
                    "id" to id.toString(),
                    "title" to title,
                    "type" to type,
                    "time" to time
                )
            )
    }

    /**
     * 小球点击
     */
    fun trackFloatingBallClick(id: String, type: String) {
        EventLogger.event("floating_ball_click")
            .putAll2(
                mapOf(
                    "id" to id,
                    "type" to type
                )
            )
    }

    /**
     * 任务领取失败
     */
    fun trackTaskReceiveFail(reason: String) {
        // A one-entry map goes through putAll2 here, while other single-key events use put2.
        EventLogger.event("task_receive_fail").putAll2(mapOf("reason" to reason))
    }

    /**
     * 小球展示
     */
    fun trackFloatingBallShow(id: String, type: String) {
        // Both arguments are non-null, and the keys match trackFloatingBallClick.
        EventLogger.event("floating_ball_show")
            .putAll2(
                mapOf(
                    "id" to id,
                    "type" to type
                )
            )
    }

    fun trackGamePageClick(gameId: String?) {
        EventLogger.event("gamepage_click")
            .put2("gameid", gameId)
    }

    fun trackGamePageShow(type: String?, placement: String?) {
        EventLogger.event("gamepage_show")
            .putAll2(mapOf(
                "type" to type,
                "placement" to placement
            ))
    }

    fun trackGamePopupClick(type: String?) {
        EventLogger.event("gamepopup_click")
            .put2("type", type)
    }

    fun trackGamePopupShow(type: String?) {
        EventLogger.event("gamepopup_show")
            .put2("type", type)
    }

    /**
     * Arguments are positional and all nullable strings, so swapping two at a call site compiles
     * without error. buttonType comes first in the signature but fourth in the map.
     */
    fun trackGetButtonClick(buttonType:String?, taskId:String?, taskGoal:String?, taskCategory:String?, adsType:String?, taskType:String?, placement:String?) {
        EventLogger.event("getbutton_click").putAll2(
            mapOf(
                "taskid" to taskId,
                "taskgoal" to taskGoal,
                "taskcategory" to taskCategory,
                "buttontype" to buttonType,
                "adstype" to adsType,
                "tasktype" to taskType,
                "placement" to placement
            )
        )
    }

    fun trackGetDiamondClick(type: String?) {
        EventLogger.event("getdiamond_click")
            .put2("type", type)
    }

    /**
     * The gallery open and success events both key on taskid alone.
     */
    fun trackGalleryOpen(taskId: String?) {
        EventLogger.event("get_image_form_system_gallery_open")
            .putAll2(mapOf("taskid" to taskId))
    }

    fun trackGallerySuccess(taskId: String?) {
        EventLogger.event("get_image_form_system_gallery_success")
            .putAll2(mapOf("taskid" to taskId))
    }

    /**
     * Both arguments are required; redeem_type uses the same key as the withdraw events.
     */
    fun trackGoClick(type: String, redeemType: String) {
        EventLogger.event("GO_click")
            .putAll2(mapOf(
                "type" to type,
                "redeem_type" to redeemType
            ))
    }

    fun trackGotItClick() {
        EventLogger.event("gotit_click").flush()
    }

    fun trackGoPayClick() {
        EventLogger.event("gopay_click").flush()
    }

    fun trackIfRulesClick() {
        EventLogger.event("ifrules_click").flush()
    }

    fun trackIfscClick() {
        EventLogger.event("ifsc_click").flush()
    }

    fun trackInputCodeClick(placement: String) {
        EventLogger.event("inputcode_click")
            .put2("placement", placement)
    }

    fun trackInputCodePopupsClick() {
        EventLogger.event("inputcode_popups_click").flush()
    }

    /**
     * Logs the entered code string as given, together with its placement.
     */
    fun trackInputCodeSuccess(code: String, placement: String) {
        EventLogger.event("inputcode_success")
            .putAll2(mapOf(
                "code" to code,
                "placement" to placement
            ))
    }

    fun trackInviteApplyClick() {
        EventLogger.event("invite_apply_click").flush()
    }

    fun trackInviteChoose(type: String) {
        EventLogger.event("Invite_choose")
            .put2("type", type)
    }

    /**
     * level is nullable while code and placement are required. The Invite event names start with a
     * capital I.
     */
    fun trackInviteClick(code: String, placement: String, level: String?) {
        EventLogger.event("Invite_click")
            .putAll2(mapOf(
                "code" to code,
                "placement" to placement,
                "level" to level
            ))
    }

    fun trackInviteDetailEnter(type: String?) {
        EventLogger.event("invitedetail_enter")
            .put2("type", type)
    }

    fun trackInviteFinalStepPopupClick() {
        EventLogger.event("invite_finalstep_popup_click").flush()
    }

    fun trackInviteFinalStepPopupShow() {
        EventLogger.event("invite_finalstep_popup_show").flush()
    }

    fun trackInviteGetRewardSuccess(getReward: String) {
        EventLogger.event("invite_getreward_success")
            .put2("getreward", getReward)
    }

    fun trackInvitePopClick(level: String?) {
        EventLogger.event("Invite_pop_click")
            .put2("level", level)
    }

    fun trackInvitePopShow(level: String?) {
        EventLogger.event("Invite_pop_show")
            .put2("level", level)
    }

    fun trackInvitePopupClick() {
        EventLogger.event("invitepopup_click").flush()
    }

    fun trackInvitePopupShow() {
        EventLogger.event("invitepopup_show").flush()
    }

    /**
     * amount is passed to put2 as given, including null.
     */
    fun trackInviteReward(amount: String?) {
        EventLogger.event("Invite_reward")
            .put2("amount", amount)
    }

    /**
     * paymentreceive点击
     */
    fun trackPaymentReceiveClick(type: String?, amount: String?, itemId: String?) {
        // item_id is built from itemId, and all three values may be null.
        EventLogger.event("paymentreceive_click")
            .putAll2(mapOf(
                "type" to type,
                "amount" to amount,
                "item_id" to itemId
            ))
    }

    fun trackInviteRewardReceive() {
        EventLogger.event("invitereward_receive").flush()
    }

    fun trackInviteRewardShow() {
        EventLogger.event("invitereward_show").flush()
    }

    /**
     * placement, level and page may all be null; each is still put into the map as a key.
     */
    fun trackInvitePageShow(placement: String?, level: String?, page: String?) {
        EventLogger.event("Invitepage_show")
            .putAll2(mapOf(
                "placement" to placement,
                "level" to level,
                "page" to page
            ))
    }

}
