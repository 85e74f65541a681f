/*
 * Hosts the app's four-tab main screen: it builds a pager of home, invite, profile and withdraw
 * fragments, and keeps the selected tab in sync between the tab click handlers and the view
 * model's tabIndex. Observers copy remote configuration into SessionState, gate content by the
 * user's country, and show invite and withdraw hint bubbles that two Timer tasks hide after ten
 * seconds. Launch extras in the intent are handled once on the pager's first draw, and onNewIntent
 * handles them again for later intents. The layout binding is stored only once initData runs, so
 * every view access goes through safe calls.
 */
package com.task.money.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ironsource.mediationsdk.IronSource
import com.moneychalo.chalo.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.CurrencySymbols
import com.task.money.constants.Flavor
import com.task.money.constants.Region
import com.task.money.constants.SessionState
import com.task.money.data.UserSession
import com.task.money.data.bean.InviteInfoBean
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.Shareinfo
import com.task.money.data.bean.getData
import com.task.money.data.bean.getFail
import com.task.money.data.bean.getWait
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.user.UserData
import com.task.money.databinding.ActivityMainBinding
import com.task.money.manager.BriroRelManager
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.dialog.ConfirmActionDialog
import com.task.money.ui.dialog.HighlightTextDialog
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.frag.InviteFragment
import com.task.money.ui.frag.ProfileFragment
import com.task.money.ui.frag.WithdrawFragment
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.UserViewModel
import com.task.money.update.UpdateChecker
import com.task.money.utils.ActivationHelper
import com.task.money.utils.KeyboardUtil
import com.task.money.utils.LocaleUtils
import com.task.money.utils.LogUtil
import com.task.money.utils.OfferNavigator
import com.task.money.utils.SpanUtils
import com.task.money.utils.TaskTagCache
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import com.task.money.utils.formatRounded
import com.task.money.component.activate.ActivateComponent
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.runOnMainThread
import lib.basic.ui.adapter.createPager
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.OSUtil
import lib.basic.utils.ToastUtil
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * The authority, tab handlers and timers are all per-instance except authority, which lives in the
 * companion and outlives any single activity.
 */
class MainActivity : BaseActivity() {
    companion object {
        /**
         * Holds withdrawInfo.gotit from the latest invite info, written by applyInviteInfo; shared
         * statically so other code can read it without an activity reference.
         */
        var authority: String? = ""
    }

    val viewModel by lazy {
        activityViewModel(MainTabViewModel::class.java)
    }
    /**
     * Null until initData casts mBinding, so observer callbacks that fire earlier simply skip
     * their view updates.
     */
    private var binding: ActivityMainBinding? = null
    val homeFragment by lazy { HomeFragment() }
    private val taskFragment by lazy { InviteFragment() }
    private val rewardFragment by lazy { ProfileFragment() }
    private val profileFragment by lazy { WithdrawFragment() }
    private var lastBackPressTime: Long = 0
    /**
     * Guards the new-user invite bubble so it appears at most once per activity instance, even
     * though inviteInfo can emit many times.
     */
    private var rewardShown = false
    private var startReported = false
    /**
     * Lets dispatchLaunchAction run its body only on the first of the many draw callbacks.
     */
    private var firstDraw = true

    val adapter by lazy {
        // Positions map 0 to 3 onto home, invite, profile and withdraw fragments; currentTab is
        // read only once, when the lazy adapter is first built.
        createPager(4, currentTab = currentTab) { position ->
            when (position) {
                0 -> homeFragment
                1 -> taskFragment
                2 -> rewardFragment
                else -> profileFragment
            }
        }
    }

    /**
     * Each tab handler switches tabIndex and asks the view model to load that tab only when the
     * tab actually changes, so tapping the current tab does not reload it.
     */
    val homeTab = ClickBindingFactory.create {
        if (viewModel.tabIndex.value != 0) {
            viewModel.tabIndex.value = 0
            viewModel.showHome()
        }
        // The country error overlay follows the visible flag set in applyUserData, so switching
        // tabs re-shows it for an unsupported country.
        if (!UserViewModel.getVisibleFlag()) {
            binding?.errorCountryView?.visibility = View.VISIBLE
        } else {
            binding?.errorCountryView?.visibility = View.GONE
        }
    }
    val inviteTab = ClickBindingFactory.create {
        // Opening the invite tab dismisses both invite bubbles, since they only point at this tab.
        if (binding?.rlInviteTipMoney?.visibility == View.VISIBLE) {
            binding?.rlInviteTipMoney?.visibility = View.GONE
        }
        if (binding?.rlInviteTipNewUser?.visibility == View.VISIBLE) {
            binding?.rlInviteTipNewUser?.visibility = View.GONE
        }
        if (viewModel.tabIndex.value != 1) {
            viewModel.tabIndex.value = 1
            viewModel.showInvite("invite", viewModel.inviteInfo.value?.level ?: "", "tab")
        }
        if (!UserViewModel.getVisibleFlag()) {
            binding?.errorCountryView?.visibility = View.VISIBLE
        } else {
            binding?.errorCountryView?.visibility = View.GONE
        }
    }
    val rewardTab = ClickBindingFactory.create {
        if (viewModel.tabIndex.value != 2) {
            viewModel.tabIndex.value = 2
            viewModel.showWithdraw()
        }
        if (!UserViewModel.getVisibleFlag()) {
            binding?.errorCountryView?.visibility = View.VISIBLE
        } else {
            binding?.errorCountryView?.visibility = View.GONE
        }
    }
    val mineTab = ClickBindingFactory.create {
        if (viewModel.tabIndex.value != 3) {
            viewModel.tabIndex.value = 3
            viewModel.showRebate()
        }
        // The last tab always hides the country overlay, whatever the visible flag says.
        binding?.errorCountryView?.visibility = View.GONE
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale is refreshed before super so the base context, and therefore every resource
        // lookup, uses the chosen language.
        if (newBase != null) {
            LocaleUtils.refreshLocale(newBase)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Supplies the layout and registers the view model and this activity with the binding config.
     */
    override fun getDataBindingConfig() = ArchConfig(R.layout.activity_main, 6, viewModel)
        .bind(5, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window background, so the layout itself must paint the whole screen.
        window.setBackgroundDrawable(null)
    }

    override fun initObserver() {
        // The dialog flag is true only when the host app id equals "refer" exactly.
        viewModel.dialogState.value = "refer" == ActivateComponent.hostAppId
        viewModel.tabIndex.observe(this) { tab ->
            if (tab == 2) {
                binding?.withdrawTip?.visibility = View.GONE
            }
            // Keeps currentTab in step with tabIndex so onNewIntent restores the tab the user last
            // picked.
            currentTab = tab
        }
        viewModel.remote.observe(this) { remote ->
            applyRemote(remote)
        }
        userViewModel().userData.observe(this) { user ->
            applyUserData(user ?: return@observe)
        }
        viewModel.panic.observe(this) { panic ->
            try {
                val user = userViewModel().userData.value
                // A missing user or amount counts as a balance of 0, which can never exceed a
                // non-negative panic amount.
                val balance = user?.amount?.toFloat() ?: 0f
                // Because of the && short-circuit, needsReset, which also stores today's date,
                // runs only when the balance is above the panic amount; so the tip appears at most
                // once per date. For example, a balance of 12.5 against an amount of 10 shows the
                // tip only on the first check of that day.
                if (balance > panic.amount.toFloat() && needsReset()) {
                    binding?.withdrawTip?.visibility = View.VISIBLE
                    binding?.withdrawTip?.text = getString(R.string.grab) + " " + panic.realAmount
                }
            } catch (e: Exception) {
                // ignore parse errors
            }
        }
        viewModel.inviteInfo.observe(this) { info ->
            applyInviteInfo(info)
        }
        viewModel.bindInviteResult.observe(this) { data ->
            if (data.agencyLevel == 1 || data.agencyLevel == 2) {
                val tip = data.invitedTip + " "
                val coin = data.invitedCoin ?: ""
                val code = data.inviteCode ?: ""
                HighlightTextDialog(tip, coin, code)
                    .show(supportFragmentManager, "BindInviteSuccDialog")
            }
        }
    }

    override fun initData() {
        // New plan mode is turned on unconditionally here, in memory and in prefs, before any
        // remote config arrives.
        userViewModel().newPlanEnabled.value = true
        AppPrefs.setNewPlan(true)
        AppGlobals.setMainOnCreate(System.currentTimeMillis())
        // Reports milliseconds from the stored start time to this create, minus a fixed 500 ms.
        TaskEventTracker.trackMainOnCreate((AppGlobals.getMainOnCreate() - AppGlobals.getSpOnStartTime() - 500L).toString())
        viewModel.refreshIfDue()
        // Loads the data for the starting tab before the binding is stored.
        switchTab(currentTab)
        binding = mBinding as ActivityMainBinding
        val gp = userViewModel().gpInfo.value
        // Copies the saved sign-in account fields from prefs into the in-memory gpInfo object, if
        // one exists.
        gp?.let {
            it.isGpLogin = AppPrefs.gpLogin
            it.userEmail = AppPrefs.gpEmail
            it.userName = AppPrefs.gpName
            it.userIconUrl = AppPrefs.gpUrl
        }
        val auth = intent?.getStringExtra("authority")
        val type = intent?.getStringExtra("type")
        val content = intent?.getStringExtra("content")
        val title = intent?.getStringExtra("title")
        LogUtil.log("mlq", "initData type:$type content:$content stringExtra:$auth ")
        if (intent?.getBooleanExtra("chooseLanguage", false) == true) {
            userViewModel().fetchUserInfo()
        }
        // The draw listener is never removed, so it fires on every frame; dispatchLaunchAction
        // turns all calls after the first into no-ops.
        binding?.viewPager?.viewTreeObserver?.addOnDrawListener {
            dispatchLaunchAction(type, content, title, auth)
        }
        initIronSource()
    }

    // Handles the launch extras only once, on the first draw of the pager.
    private fun dispatchLaunchAction(
        type: String?,
        content: String?,
        title: String?,
        auth: String?,
    ) {
        if (!firstDraw) return
        firstDraw = false
        // Without a type the authority extra picks the tab. Type "1" opens an offer, "2" shows an
        // offer's detail only to users whose isNormalUser is 1, "3" opens content in a browser,
        // and any other type does nothing.
        if (type.isNullOrEmpty()) {
            viewModel.selectTab(auth)
            return
        }
        when (type) {
            "1" -> homeFragment.handleOfferClick(content, title)
            "2" -> {
                val user = userViewModel().userData.value
                if (user?.isNormalUser == 1) {
                    homeFragment.showOfferDetail(content)
                }
            }
            "3" -> {
                OfferNavigator.openInBrowser(content)
            }
        }
    }

    private fun applyRemote(data: RemoteBean) {
        // Copies remote config fields into SessionState in the field mapping written below; later
        // readers depend on these exact assignments, not on the field names.
        SessionState.accountId = data.config_profile?.customer_service?.data

        // Falls back to the built-in value when the remote one is absent, unlike the other fields,
        // which become null.
        SessionState.secondaryId = data.config_withdraw?.withdraw_service?.data ?: AdUnitConfig.getWithdrawService()

        SessionState.inviteCode = data.config_withdraw?.remote_phoneBill_tip?.data

        SessionState.language = data.config_withdraw?.vn_bank_list?.data

        viewModel.remoteConfig.value = data.config_withdraw?.remote_phoneBill_tip?.data

        SessionState.region = data.config_home?.offer_reject_info?.getData()

        SessionState.offerWaitTip = data.config_home?.offer_tip?.getWait()

        SessionState.offerFailTip = data.config_home?.offer_tip?.getFail()

        // True only when the update switch's enable value is exactly 1.
        SessionState.loggedIn = data.update?.`switch`?.enable == 1

        SessionState.notificationsEnabled = data.update?.config?.force_update

        SessionState.deviceToken = data.update?.config?.version_name

        SessionState.timestamp = data.update?.config?.version_code

        SessionState.avatarUrl = data.update?.config?.description

        SessionState.nickname = data.update?.config?.title

        SessionState.phone = data.update?.config?.download_url

        SessionState.email = data.update?.config?.gp_link

        SessionState.referralCode = data.update?.config?.package_name

        // Version bounds default to 0 when absent.
        SessionState.updateInfo.maxVersion = data.update?.`switch`?.target_version?.max_verc ?: 0L

        SessionState.updateInfo.minVersion = data.update?.`switch`?.target_version?.min_verc ?: 0L

        SessionState.celebrities.value = data.config_invite?.celebrity?.data

        // The version list is replaced only when the remote list is non-empty, so an empty or
        // missing list keeps the previous one.
        if ((data.update?.`switch`?.target_version?.vercs?.size ?: 0) > 0) {
            SessionState.updateInfo.versions = data.update?.`switch`?.target_version?.vercs!!
        }

        SessionState.gameReward.value = data.config_game?.gameReward?.data

        // The default share offer becomes lastOffer with clickType 2 and the invite offer becomes
        // currentOffer with clickType 3; the country-specific offers further down can overwrite
        // both.
        data.config_home?.shareInfo?.apply {
            clickType = 2
            val offerBean = HomeTaskOfferBean(offer = this)
            // The icon URL is set only if the wrapped bean has a creative; otherwise the
            // assignment is skipped.
            offerBean.creative?.iconUrl = this.url
            SessionState.lastOffer = offerBean
        }
        data.config_home?.inviteInfo?.apply {
            clickType = 3
            val offerBean = HomeTaskOfferBean(offer = this)
            offerBean.creative?.iconUrl = this.url
            SessionState.currentOffer = offerBean
        }

        if (data.config_home != null) {
            // A present new_plan only turns the mode on; its absence never turns it off.
            if (data.config_home.new_plan != null) {
                userViewModel().newPlanEnabled.value = true
                AppPrefs.setNewPlan(true)
            }
        }

        data.config_home?.reward_popup_times?.let {
            // A missing data value becomes 0.
            SessionState.retryCount = it.data ?: 0
            LogUtil.log("mlq", "--- reward_popup_times.data--${it.data}")
        }

        data.config_home?.newComerUp?.let {
            SessionState.taskCount = it.data ?: 0
            userViewModel().firstLoad.value = it.data ?: 0
        }

        data.config_home?.taskTagConfig?.let {
            // Hashes the activation id into a bucket from 0 to 99 and enables the new tags when
            // the bucket is at least abslotNewTag. For example, a hash with remainder -37 gives
            // bucket 37, which is enabled for a threshold of 30 and not for 50.
            TaskTagCache.ready = abs(ActivationHelper.instance.activationId.hashCode() % 100) >= it.abslotNewTag
            LogUtil.log("mlq","======bucket======" + abs(ActivationHelper.instance.activationId.hashCode() % 100))
            TaskTagCache.primaryTags = it.cardIcon
            TaskTagCache.secondaryTags = it.detail
            TaskTagCache.pageSize = it.cardInterval
            TaskTagCache.loadCount = it.finishCountInterval
        }

        // Uses the country stored by applyUserData; for any country other than these five, the
        // default offers set above stay in place.
        when (AppPrefs.userCountry) {
            "id" -> applyOfferTypes(data.config_home?.shareInfoId, data.config_home?.inviteInfoId)
            "my" -> applyOfferTypes(data.config_home?.shareInfoMy, data.config_home?.inviteInfoMy)
            "ph" -> applyOfferTypes(data.config_home?.shareInfoPh, data.config_home?.inviteInfoPh)
            "th" -> applyOfferTypes(data.config_home?.shareInfoTh, data.config_home?.inviteInfoTh)
            "vn" -> applyOfferTypes(data.config_home?.shareInfoVn, data.config_home?.inviteInfoVn)
        }

        // Runs only after every update field has been copied into SessionState.
        UpdateChecker.checkAndShowUpdate(this, true)
    }

    /**
     * Same wrapping as the default offers: sh becomes lastOffer with clickType 2, iv becomes
     * currentOffer with clickType 3, and a null argument leaves the existing value untouched.
     */
    private fun applyOfferTypes(sh: Offer?, iv: Offer?) {
        sh?.apply {
            clickType = 2
            val offerBean = HomeTaskOfferBean(offer = this)
            offerBean.creative?.iconUrl = this.url
            SessionState.lastOffer = offerBean
        }
        iv?.apply {
            clickType = 3
            val offerBean = HomeTaskOfferBean(offer = this)
            offerBean.creative?.iconUrl = this.url
            SessionState.currentOffer = offerBean
        }
    }

    private fun applyUserData(data: UserData) {
        // Decides whether the user's country may see content. It sets the shared visible flag that
        // the tab handlers read, and shows the error overlay when the country is rejected. The
        // overlay is never hidden here; only tab clicks hide it.
        when (AdUnitConfig.getFlavor()) {
            Flavor.BERRY -> {
                // For BERRY an empty country changes nothing, and only "in" or "id", in any letter
                // case, is accepted.
                if (data.cou.isNotEmpty()) {
                    when(data.cou.lowercase(Locale.ROOT)){
                        "in" ->{
                            UserViewModel.setVisibleFlag(true)
                        }
                        "id" -> UserViewModel.setVisibleFlag(true)
                        else ->{
                            UserViewModel.setVisibleFlag(false)
                            binding?.errorCountryView?.visibility = android.view.View.VISIBLE
                        }
                    }
                }
            }
            Flavor.ONION -> {
                // The other listed flavors accept any country in Region.codes; ONION also reports
                // the rejected country.
                if (Region.codes.contains(data.cou.lowercase(Locale.ROOT))) {
                    UserViewModel.setVisibleFlag(true)
                } else {
                    UserViewModel.setVisibleFlag(false)
                    binding?.errorCountryView?.visibility =  android.view.View.VISIBLE
                    TaskEventTracker.trackHomeOfferDataIsEmpty(data.cou)
                }
            }
            Flavor.CHERRY -> {
                if (Region.codes.contains(data.cou.lowercase(Locale.ROOT))) {
                    UserViewModel.setVisibleFlag(true)
                } else {
                    UserViewModel.setVisibleFlag(false)
                    binding?.errorCountryView?.visibility = android.view.View.VISIBLE
                }
            }

            Flavor.CHALO -> {
                if (Region.codes.contains(data.cou.lowercase(Locale.ROOT))) {
                    UserViewModel.setVisibleFlag(true)
                } else {
                    UserViewModel.setVisibleFlag(false)
                    binding?.errorCountryView?.visibility = android.view.View.VISIBLE
                }
            }
            else -> {}
        }

        // The base URL flag is the inverse of platBindGpCoin: "0" maps to "1", and any other value
        // maps to "0".
        if (data.platBindGpCoin == "0") {
            UserViewModel.setBaseUrl("1")
        } else {
            UserViewModel.setBaseUrl("0")
        }

        // With a single supported region, the user's country is overwritten after the visibility
        // check, so the check above still used the server's country.
        if (Region.codes.size == 1) {
            data.cou = Region.codes.get(0)
        }

        // Stored lowercase so the country switch in applyRemote matches its lowercase codes.
        AppPrefs.setUserCountry(data.cou.lowercase(Locale.ROOT))
        AppPrefs.setMoneyType(CurrencySymbols.INSTANCE.symbol)
        UserViewModel.setChannel(CurrencySymbols.INSTANCE.symbol)
        userViewModel().channel = CurrencySymbols.INSTANCE.symbol

        if (userViewModel().isLoggedIn()) {
            // Empty uid or token values are ignored, so they never overwrite a stored session.
            if (data.uid.isNotEmpty()) {
                UserSession.INSTANCE.setUid(data.uid)
                AppPrefs.saveUid()
            }
            if (data.token.isNotEmpty()) {
                UserSession.INSTANCE.setToken(data.token)
                AppPrefs.saveToken()
            }
            viewModel.refreshSession()
            viewModel.refreshUserInfo()
            showHintBubble()
            val user = userViewModel().userData.value
            // Reads the user back from live data rather than using data, so it passes whatever
            // value userData currently holds.
            BriroRelManager.setAuthority(user?.uid)
        }
    }

    private fun applyInviteInfo(data: InviteInfoBean) {
        MainTabViewModel.lastTag = data.level
        authority = data.withdrawInfo?.gotit
        // A shareinfo block, if present, gets its rule and image overridden before anything reads
        // it.
        data.shareinfo?.let(::applyShareInfo)
        // True only when the integer reward is zero.
        viewModel.rewardShownLive().value = data.coinProfitToreward.toInt() == 0
        viewModel.toastMessage.value = SpanUtils.styleWhole(
            data.coinProfitToreward,
            " \u2248" + data.coinProfitTorewardCash.formatRounded(),
            R.color.invite_progress,
        ).toString()

        // The reward bubble replaces the first-open money bubble, if that one is showing, and
        // cancels its pending hide.
        if (data.coinProfitToreward.toInt() > 0 && !rewardShown) {
            rewardShown = true
            if (binding?.rlInviteTipMoney?.visibility == android.view.View.VISIBLE) {
                binding?.rlInviteTipMoney?.visibility = android.view.View.GONE
                hideTask.cancel()
            }
            binding?.tvInviteTipCoin?.text = "+${data.coinProfitToreward}"
            // INVISIBLE rather than VISIBLE so the view is measured before the posted alignment
            // reads measuredWidth.
            binding?.rlInviteTipNewUser?.visibility = android.view.View.INVISIBLE
            binding?.rlInviteTipNewUser?.post { alignInviteTipNewUser() }
            // hideTask nulls hideTimer once it fires, so a new Timer is made when needed.
            if (hideTimer == null){
                hideTimer = Timer()
            }
            // Hides the new-user bubble ten seconds later.
            hideTimer?.schedule(showTask, 10000L)
        }
        // Binds the invite code only when inviting is allowed, the host app id is "refer" ignoring
        // case, and a host token exists.
        if (data.canInvited != 0) {
            if (ActivateComponent.hostAppId.equals("refer", ignoreCase = true)){
                if (ActivateComponent.hostToken.isNullOrEmpty().not()){
                    viewModel.bindInviteCode()
                }
            }
        }
    }

    private fun applyShareInfo(info: Shareinfo) {
        info.shareInfo18?.let { data ->
            data.getData()?.let {
                // An empty rule or an empty or null image keeps the existing value.
                if (it.rule.length > 0) info.rule = it.rule
                if (!it.shareImage.isNullOrEmpty()) info.shareImage = it.shareImage
            }
        }
    }

    private fun alignHintBubble() {
        val params = binding?.rlInviteTipMoney?.layoutParams as ConstraintLayout.LayoutParams
        // Centers the bubble at 3/8 of the screen width, the middle of the second of four equal
        // tabs. For example, on a 1080 px screen with a 200 px bubble: 405 − 100 = 305 px.
        params.leftMargin = OSUtil.getScreenWidth() * 3 / 8 - binding?.rlInviteTipMoney!!.measuredWidth / 2
        binding?.rlInviteTipMoney?.layoutParams = params
        // Shown only after the margin is set, so the bubble does not flash at its old position.
        binding?.rlInviteTipMoney?.visibility = android.view.View.VISIBLE
        TaskEventTracker.trackInviteTipsShow()
    }

    private fun alignInviteTipNewUser() {
        val params = binding?.rlInviteTipNewUser?.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = OSUtil.getScreenWidth() * 3 / 8 - binding?.rlInviteTipNewUser!!.measuredWidth / 2
        binding?.rlInviteTipNewUser?.layoutParams = params
        binding?.rlInviteTipNewUser?.visibility = android.view.View.VISIBLE
        TaskEventTracker.trackInviteTipsShow()
    }

    /**
     * Shared by both bubble tasks; each task cancels it and sets it to null when it fires.
     */
    var hideTimer: Timer? = Timer()
    private val hideTask by lazy {
        // Runs on the Timer thread, so the view change is posted to the main thread, while the
        // timer itself is torn down directly.
        object : TimerTask() {
            override fun run() {
                runOnMainThread {
                    if (binding?.rlInviteTipMoney?.visibility==android.view.View.VISIBLE){
                        binding?.rlInviteTipMoney?.visibility = android.view.View.GONE
                    }
                }
                hideTimer?.cancel()
                hideTimer = null
            }
        }
    }

    private fun showHintBubble() {
        // Shows the money bubble only on the first open; the flag is cleared right away, so later
        // logins skip it.
        if (AppPrefs.isFirstOpen) {
            binding?.rlInviteTipMoney?.visibility = android.view.View.INVISIBLE
            binding?.rlInviteTipMoney?.post { alignHintBubble() }
            AppPrefs.setFirstOpenFalse()
            if (hideTimer == null){
                hideTimer = Timer()
            }
            hideTimer?.schedule(hideTask, 10000L)
        }
    }

    private val showTask by lazy {
        object : TimerTask() {
            override fun run() {
                runOnMainThread {
                    if (binding?.rlInviteTipNewUser?.visibility==android.view.View.VISIBLE){
                        binding?.rlInviteTipNewUser?.visibility = android.view.View.GONE
                    }
                }
                hideTimer?.cancel()
                hideTimer = null
            }
        }
    }

    /**
     * Returns true when no date is saved or the saved date string sorts before today's, and it
     * stores today's date in both cases; a second call on the same date returns false.
     */
    private fun needsReset(): Boolean {
        val saved = AppPrefs.withdrawTime
        if (saved.isNullOrEmpty()) {
            AppPrefs.setWithdrawTime(DateTimeUtils.instance.currentDate())
            return true
        }
        // Compares the two date strings lexicographically, not as parsed dates.
        if ((AppPrefs.withdrawTime ?: "") < DateTimeUtils.instance.currentDate()) {
            AppPrefs.setWithdrawTime(DateTimeUtils.instance.currentDate())
            return true
        }
        return false
    }

    private fun switchTab(position: Int) {
        // Positions outside 1 to 3 fall back to the home tab.
        when (position) {
            1 -> {
                viewModel.showInvite("invite", viewModel.inviteInfo.value?.level ?: "", "tab")
            }
            2 -> viewModel.showWithdraw()
            3 -> viewModel.showRebate()
            else -> viewModel.showHome()
        }
    }

    var currentTab = 0

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On each touch down outside the focused text field the keyboard closes; the event is
        // always passed on afterwards.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && KeyboardUtil.isTouchOutsideEditText(v, event)) {
                KeyboardUtil.hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10000 sets the view model's init flag from the should_refresh extra,
        // defaulting to false. 20000 opens the invite tab in reward mode. 199999 reports success
        // if usage access is now granted.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            viewModel.isInit = data?.getBooleanExtra("should_refresh", false) ?: false
        } else if (resultCode == Activity.RESULT_OK && requestCode == 20000) {
            val level = viewModel.inviteInfo.value?.level ?: ""
            viewModel.showInvite("reward", level, "tab")
            viewModel.tabIndex.value = 1
        } else if (requestCode == 199999 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (UsageAccessUtils.hasUsageStatsPermission(this)) {
                TaskEventTracker.trackUsageDataPopupSuccess(page = ConfirmActionDialog.lastTitle, taskId = ConfirmActionDialog.lastContent)
            }
        }
    }

    override fun onBackPressed() {
        TaskEventTracker.trackExitClick()
        // Two back presses within 2000 ms close the activity; a slower press only restarts the
        // window and shows the hint toast. For example, presses 1500 ms apart exit, while presses
        // 2500 ms apart show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            finish()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtil.showToastShort(R.string.exit_tips)
        }
    }

    private fun initIronSource() {
        val appKey = getString(R.string.ironsource_app_key)
        // Initializes the IronSource SDK with the app key from resources.
        IronSource.init(this, appKey)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-applies the current tab, since the new intent may arrive while another screen is on
        // top.
        viewModel.tabIndex.value = currentTab
        switchTab(currentTab)
        val auth = intent?.getStringExtra("authority")
        val type = intent?.getStringExtra("type")
        val content = intent?.getStringExtra("content")
        val title = intent?.getStringExtra("title")
        LogUtil.log("mlq", "onNewIntent type:$type content:$content stringExtra:$auth ")
        // Handles the same types as dispatchLaunchAction, but right away rather than on the first
        // draw.
        when {
            type.isNullOrEmpty() -> viewModel.selectTab(auth)
            type == "1" -> homeFragment.handleOfferClick(content, title)
            type == "2" -> {
                val user = userViewModel().userData.value
                if (user?.isNormalUser == 1) {
                    // When the home fragment is detached it cannot show the detail, so the
                    // activity restarts in a cleared task with the same extras, and initData
                    // handles them on its first draw.
                    if (!homeFragment.isDetached) {
                        homeFragment.showOfferDetail(content)
                    } else {
                        val i = Intent(this, MainActivity::class.java)
                        if (auth != null) i.putExtra("authority", auth)
                        i.putExtra("type", type)
                        if (content != null) i.putExtra("content", content)
                        if (title != null) i.putExtra("title", title)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(i)
                    }
                }
            }
            type == "3" -> {
                OfferNavigator.openInBrowser(content)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries loading user info only while logged out and once an advertising ID is known.
        if (!userViewModel().isLoggedIn() && !OSUtil.getGAID().value.isNullOrEmpty()) {
            userViewModel().fetchUserInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the create-to-start delay only once per instance, not on every return to the
        // foreground.
        if (!startReported) {
            AppGlobals.setMainOnStart(System.currentTimeMillis())
            TaskEventTracker.trackMainOnStart((AppGlobals.getMainOnStart() - AppGlobals.getMainOnCreate()).toString())
            startReported = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both pending bubble tasks and the timer so no task touches views after
        // destruction.
        hideTask.cancel()
        showTask.cancel()
        hideTimer?.cancel()
        hideTimer = null
        ActivateComponent.activate()
    }
}
