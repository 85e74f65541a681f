/*
 * Stores app, session and user settings as key-value pairs through PreferUtil, with a getter and
 * usually a setter for each key. Calls that pass no store use PreferUtil's own default store. The
 * login keys (token, uid, token_time, needLogin, needUploadApp) go to a separate login
 * SharedPreferences file. indiaChecked and productChecked go to the "bonus_sp" file. Getters read
 * the store on every access; only the two file handles and the login file name are cached. Because
 * of that caching, productChecked decides the login file once, at the first access to any login
 * key.
 */
package com.task.money.utils

import android.content.Context
import com.task.money.data.UserSession
import lib.basic.AppGlobals
import lib.basic.utils.AppInfo
import lib.basic.utils.PreferUtil

object AppPrefs {
    private val bonusPrefs get() = bonusPrefsLazy.value
    /**
     * The bonus file must not depend on loginPrefs, because loginSpNameLazy reads productChecked
     * from it while the login file is still being chosen.
     */
    private val bonusPrefsLazy = lazy { AppGlobals.appContext.getSharedPreferences("bonus_sp", Context.MODE_PRIVATE) }

    private val loginPrefs get() = loginPrefsLazy.value
    /**
     * This handle is opened on first use under whatever loginSpName returns then. The object keeps
     * it for the life of the process, so later productChecked changes never reopen the other file.
     */
    private val loginPrefsLazy = lazy { AppGlobals.appContext.getSharedPreferences(loginSpName, Context.MODE_PRIVATE) }

    /*
    * 根据产品检测结果决定使用哪个登录 SP 文件 (两个 SP 文件不一样)
    * */
    private val loginSpName get() = loginSpNameLazy.value
    /**
     * This is evaluated once. productChecked defaults to true when the key is absent, so a fresh
     * install uses "login_sp" and only a stored false selects "login_sp_dev". setProductChecked
     * must run before the first login key access to affect this choice.
     */
    private val loginSpNameLazy = lazy { if (productChecked.not()) "login_sp_dev" else "login_sp" }

    /**
     * Only saveToken writes this value, through setTokenTime, so it marks the moment of the last
     * saveToken call.
     */
    private val tokenTime get() = PreferUtil.getLong("token_time", loginPrefs)

    private fun setTokenTime(tokenTime: Long) {
        PreferUtil.putLong("token_time", tokenTime, loginPrefs)
    }

    /**
     * token 是否有效, 只判断时间
     */
    fun isTokenValid(): Boolean {
        // Compares the milliseconds elapsed since the last saveToken with a fixed limit, and the
        // comparison is strict. Example: a token saved at 1,000,000 ms is valid at 76,098,111 ms
        // (elapsed 75,098,111) and invalid one millisecond later.
        return (System.currentTimeMillis() - tokenTime) < 75098112L
    }

    /**
     * Writes an empty string rather than removing the key, so uid reads "" afterwards.
     */
    fun clearUid() {
        PreferUtil.putString("uid", "", loginPrefs)
    }

    /**
     * Only the token string is emptied; token_time is left unchanged.
     */
    fun clearToken() {
        PreferUtil.putString("token", "", loginPrefs)
    }

    val appUtmContent: String get() = PreferUtil.getString("app_utm_content", "")

    val currentVersionCode: String get() = PreferUtil.getString("current_version_code")

    val dailyOfferTime: String get() = PreferUtil.getString("get_daily_offer_time")

    val dailyShowOfferComp: String get() = PreferUtil.getString("daily_show_offer_comp")

    val downloadId: Long get() = PreferUtil.getLong("download_id")

    /**
     * The misspelled keys here and in encourageLastTime must stay as written, or values already
     * stored under them can no longer be read.
     */
    val encourageFrequencyTimes: Int get() = PreferUtil.getInt("get_encourge_frequency_times", 0)

    val encourageLastTime: Long get() = PreferUtil.getLong("get_encourge_last_time")

    val fcmToken: String get() = PreferUtil.getString("fcm_token")

    val gpEmail: String get() = PreferUtil.getString("gp_email")

    val gpLogin: Boolean get() = PreferUtil.getBoolean("gp_login", false)

    val gpName: String get() = PreferUtil.getString("gp_name")

    val gpUrl: String get() = PreferUtil.getString("gp_url")

    val hasReportDtoken: Boolean get() = PreferUtil.getBoolean("has_report_dtoken", false)

    val hashChestBoxPop: String get() = PreferUtil.getString("hash_chest_box_pop")

    val indiaChecked: Boolean get() = PreferUtil.getBoolean("indiaChecked", false, bonusPrefs)

    val inviteHand: String get() = PreferUtil.getString("invite_hand")

    val inviteTime: String get() = PreferUtil.getString("invite_time", "")

    val isFirstOpen: Boolean get() = PreferUtil.getBoolean("first_install_open", true)

    /**
     * Until a title is saved, the default is recomputed from LocaleUtils.languageName() on every
     * read, so it follows the current locale.
     */
    val languageTitleKey: String get() = PreferUtil.getString("language_title_key", LocaleUtils.languageName())

    val languagesKey: String get() = PreferUtil.getString("languages_key", "en")

    val level2: Boolean get() = PreferUtil.getBoolean("level_2", false)

    val level3: Boolean get() = PreferUtil.getBoolean("level_3", false)

    val moneyType: String get() = PreferUtil.getString("money_type", "")

    val newPlan: Boolean get() = PreferUtil.getBoolean("new_plan", true)

    val showPermissions: Boolean get() = PreferUtil.getBoolean("show_permissions", false)

    val productChecked: Boolean get() = PreferUtil.getBoolean("productChecked", true, bonusPrefs)

    val receiveTime: String get() = PreferUtil.getString("receive_time", "")

    val referrer: String get() = PreferUtil.getString("referrer")

    val reportComplete: Boolean get() = PreferUtil.getBoolean("is_report_complete", false)

    val reportDtokenTime: Long get() = PreferUtil.getLong("report_dtoken_time")

    val richTime: String get() = PreferUtil.getString("get_rich_time")

    val testBucket: String get() = PreferUtil.getString("test_bucket", "")

    val testChannel: String get() = PreferUtil.getString("test_channel", "")

    val testCountry: String get() = PreferUtil.getString("test_country", "")

    /**
     * Passing sp by name skips the default-value parameter, so this read comes from the login file
     * and not the default store.
     */
    val token: String get() = PreferUtil.getString("token", sp = loginPrefs)

    val uid: String get() = PreferUtil.getString("uid", sp = loginPrefs)

    val unFcmToken: String get() = PreferUtil.getString("un_fcm_token")

    val updateTime: String get() = PreferUtil.getString("update_time")

    val userCountry: String get() = PreferUtil.getString("user_country", "en")

    val v3Apply: Boolean get() = PreferUtil.getBoolean("v3_apply", false)

    val withdrawTime: String get() = PreferUtil.getString("withdraw_time")

    fun setNeedUploadApp(needUploadApp: Boolean) {
        PreferUtil.putBoolean("needUploadApp", needUploadApp, loginPrefs)
    }

    val needUploadApp: Boolean get() = PreferUtil.getBoolean("needUploadApp", false, loginPrefs)

    val fingerTouch get() = PreferUtil.getBoolean("finger_touch", false)

    fun setNeedLogin(needLogin: Boolean) {
        PreferUtil.putBoolean("needLogin", needLogin, loginPrefs)
    }

    /**
     * Defaults to true, so a login is required until setNeedLogin(false) has been stored in the
     * current login file.
     */
    val needLogin: Boolean get() = PreferUtil.getBoolean("needLogin", true, loginPrefs)


    fun saveCurrentVersionCode() {
        // Stored as text, so currentVersionCode must be compared as a String, not a number.
        PreferUtil.putString("current_version_code", AppInfo.versionCode().toString())
    }

    fun setLanguagesKey(key: String) {
        // Lowercases before storing, e.g. "EN" becomes "en", which matches the reader's default
        // "en".
        PreferUtil.putString("languages_key", key.lowercase())
    }

    fun setDailyOfferTime(time: String) {
        PreferUtil.putString("get_daily_offer_time", time)
    }

    fun setDailyShowOfferComp(comp: String) {
        PreferUtil.putString("daily_show_offer_comp", comp)
    }

    fun setDownloadId(downloadId: Long) {
        PreferUtil.putLong("download_id", downloadId)
    }

    fun setEncourageFrequencyTimes(times: Int) {
        PreferUtil.putInt("get_encourge_frequency_times", times)
    }

    fun setEncourageLastTime(time: Long) {
        PreferUtil.putLong("get_encourge_last_time", time)
    }

    /**
     * Several flags, including this one, finger_touch, level_2, level_3, show_permissions,
     * v3_apply and has_report_dtoken, only ever move one way here: no method in this object resets
     * them.
     */
    fun setFirstOpenFalse() {
        PreferUtil.putBoolean("first_install_open", false)
    }

    fun setFingerTouchTrue() {
        PreferUtil.putBoolean("finger_touch", true)
    }

    fun setHashChestBoxPop(need2Pop: String) {
        PreferUtil.putString("hash_chest_box_pop", need2Pop)
    }

    fun setIndiaChecked(indiaChecked: Boolean) {
        PreferUtil.putBoolean("indiaChecked", indiaChecked, bonusPrefs)
    }

    fun setLevel2() {
        PreferUtil.putBoolean("level_2", true)
    }

    fun setLevel3() {
        PreferUtil.putBoolean("level_3", true)
    }

    fun setShowPermissions() {
        PreferUtil.putBoolean("show_permissions", true)
    }

    fun setProductChecked(productChecked: Boolean) {
        PreferUtil.putBoolean("productChecked", productChecked, bonusPrefs)
    }

    fun setReferrer(referrer: String) {
        PreferUtil.putString("referrer", referrer)
    }

    fun setReportDtokenTime(time: Long) {
        PreferUtil.putLong("report_dtoken_time", time)
    }

    fun setRichTime(time: String) {
        PreferUtil.putString("get_rich_time", time)
    }

    fun saveToken() {
        // Copies the token from UserSession, so the session must be filled in first. Writing the
        // time afterwards restarts the validity window checked by isTokenValid.
        PreferUtil.putString("token", UserSession.INSTANCE.token, loginPrefs)
        setTokenTime(System.currentTimeMillis())
    }

    fun saveUid() {
        // Copies uid from UserSession; unlike saveToken it leaves token_time untouched.
        PreferUtil.putString("uid", UserSession.INSTANCE.uid, loginPrefs)
    }

    fun setV3ApplyTrue() {
        PreferUtil.putBoolean("v3_apply", true)
    }

    fun setAppUtmContent(utmContent: String) {
        PreferUtil.putString("app_utm_content", utmContent)
    }

    fun setFcmToken(fcmToken: String) {
        PreferUtil.putString("fcm_token", fcmToken)
    }

    /**
     * The argument is stored under "gp_email" and is read back through gpEmail, despite its name.
     */
    fun setGpEmail(gpName: String) {
        PreferUtil.putString("gp_email", gpName)
    }

    fun setGpLogin(gpLogin: Boolean) {
        PreferUtil.putBoolean("gp_login", gpLogin)
    }

    fun setGpName(gpName: String) {
        PreferUtil.putString("gp_name", gpName)
    }

    fun setGpUrl(gpUrl: String) {
        PreferUtil.putString("gp_url", gpUrl)
    }

    fun setHasReportDToken() {
        PreferUtil.putBoolean("has_report_dtoken", true)
    }

    fun setInviteHand(inviteHand: String) {
        PreferUtil.putString("invite_hand", inviteHand)
    }

    fun setInviteTime(inviteTime: String) {
        PreferUtil.putString("invite_time", inviteTime)
    }

    fun setMoneyType(moneyType: String) {
        PreferUtil.putString("money_type", moneyType)
    }

    fun setNewPlan(isNewPlan: Boolean) {
        PreferUtil.putBoolean("new_plan", isNewPlan)
    }

    fun setReceiveTime(receiveTime: String) {
        PreferUtil.putString("receive_time", receiveTime)
    }

    fun setReportComplete(complete: Boolean) {
        PreferUtil.putBoolean("is_report_complete", complete)
    }

    fun setTestBucket(testBucket: String) {
        PreferUtil.putString("test_bucket", testBucket)
    }

    fun setTestChannel(testChannel: String) {
        PreferUtil.putString("test_channel", testChannel)
    }

    fun setTestCountry(testCountry: String) {
        PreferUtil.putString("test_country", testCountry)
    }

    fun setUnFcmToken(unFcmToken: String) {
        PreferUtil.putString("un_fcm_token", unFcmToken)
    }

    fun setUpdateTime(updateTime: String) {
        PreferUtil.putString("update_time", updateTime)
    }

    fun setUserCountry(userCountry: String) {
        // Lowercased like languages_key; a read with nothing stored returns "en".
        PreferUtil.putString("user_country", userCountry.lowercase())
    }

    fun setWithdrawTime(storeTime: String) {
        PreferUtil.putString("withdraw_time", storeTime)
    }

    fun setLanguageTitleKey(key: String) {
        return PreferUtil.putString("language_title_key", key)
    }

}
