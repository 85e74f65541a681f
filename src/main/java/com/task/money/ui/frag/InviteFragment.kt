/*
 * Runs the invite tab. It binds the layout to InviteViewModel and to this fragment, whose click
 * fields the layout can use. Each emission of MainTabViewModel.inviteInfo is turned into titles,
 * styled texts, a countdown and animated coin and cash values. The observer only sets the
 * level2Pending, level3Pending and v3ApplyPending flags; init(true) later shows the matching
 * one-time dialogs. The companion flags are shared with share callbacks and dialogs and are
 * cleared in onResume. Date strings in AppPrefs limit the receive and tip dialogs to one showing
 * per day.
 */
package com.task.money.ui.frag

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.moneychalo.chalo.R
import com.task.money.constants.Flavor
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.SessionState
import com.task.money.data.bean.InviteInfoBean
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.getData
import com.task.money.databinding.FragInviteBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.InvitationActivity
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.PartnerCertificationActivity
import com.task.money.ui.adapter.OnlineCelebrityAdapter
import com.task.money.ui.adapter.RankAdapter
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.BindInviteCodeDialog
import com.task.money.ui.dialog.CheckListener
import com.task.money.ui.dialog.InviteSuccessDialog
import com.task.money.ui.dialog.NoInviteDialog
import com.task.money.ui.dialog.PartnerCertificationDialog
import com.task.money.ui.dialog.PopupDialog
import com.task.money.ui.dialog.ReceiveInviteDialog
import com.task.money.ui.dialog.ResultCallback
import com.task.money.ui.dialog.ShareImageDialog
import com.task.money.ui.dialog.ValueChangeListener
import com.task.money.ui.state.InviteViewModel
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.view.TimeRunTextView
import com.task.money.utils.EventLogger
import com.task.money.utils.NumberAnimator
import com.task.money.utils.OfferNavigator
import com.task.money.utils.ResourceUtils
import com.task.money.utils.ShareHelper
import com.task.money.utils.SpanUtils
import com.task.money.utils.SvgaLanguagePath
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.formatRounded
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.runOnMainThread
import lib.basic.ext.withViewState
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.NetworkUtil
import lib.basic.utils.ToastUtil

class InviteFragment : BaseFragment() {
    companion object {
        /**
         * Companion fields are shared by every instance: isRewardPending is read and cleared in
         * onResume, and isLevelDialogPending is set by each share callback and cleared together
         * with it.
         */
        var isRewardPending: Boolean = false
        var isLevelDialogPending: Boolean = false
        var lastInviteCode: String = ""
    }

    /**
     * Copied from withdrawInfo.gotit on every inviteInfo emission and passed to the success and
     * tip dialogs, with "" when null.
     */
    private var gotitText: String? = ""
    val inviteBtnSvga: SvgaInfo = SvgaInfo().apply {
        assetUrl = SvgaLanguagePath.getSvgaPath("btn_invite_now.svga")
    }

    /**
     * Set by the inviteInfo observer and used only in init(true), where each flag shows its dialog
     * unless the matching AppPrefs flag is already set.
     */
    private var level2Pending = false
    private var level3Pending = false
    private var v3ApplyPending = false
    /**
     * Kept in step by onResume and onPause; the observer and onResume check it so the success and
     * tip dialogs only appear while the page is in front.
     */
    private var isResumed = false
    val handSvga: SvgaInfo = SvgaInfo().apply {
        assetUrl = "svga/sv_hand.svga"
    }

    /**
     * The cast works only once the base class has created the binding, so nothing may touch this
     * before the view exists.
     */
    val binding: FragInviteBinding by lazy {
        this.getBinding() as FragInviteBinding
    }

    val listAdapter: OnlineCelebrityAdapter by lazy {
        OnlineCelebrityAdapter()
    }

    val celebrityAdapter: RankAdapter by lazy {
        RankAdapter()
    }

    private val agencyViewModel: InviteViewModel by lazy {
        getHostViewModel(InviteViewModel::class.java)
    }

    val inviteInfoViewModel: MainTabViewModel by lazy {
        getHostViewModel(MainTabViewModel::class.java)
    }

    /**
     * Registers agencyViewModel and this fragment as layout binding variables, which lets the
     * layout reach the click fields declared below.
     */
    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.frag_invite, 6, agencyViewModel).add(5, this)
    }

    /**
     * Loaded once when the fragment is built, using the application context; when the animation
     * ends it hides codeText again, so each "+N" label from showCoinGain is shown for one run
     * only.
     */
    private val coinAnimation = AnimationUtils.loadAnimation(AppGlobals.getApp(), R.anim.set_invite_up_coin).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.codeText?.visibility = View.GONE
            }
        })
    }

    /**
     * On the loaded pass, ranks load with view-state handling and then each pending level dialog
     * is shown. The matching AppPrefs flag is written right after showing it, so the dialog does
     * not repeat once that flag is stored.
     */
    override fun init(pageLoaded: Boolean) {
        binding.listView.getScrollable().setHasFixedSize(true)
        if (pageLoaded) {
            agencyViewModel.loadRanks().withViewState(this)
            if (!AppPrefs.level2 && level2Pending) {
                level2Pending = false
                PopupDialog(2).show(parentFragmentManager, "LevelUpDialog")
                AppPrefs.setLevel2()
            }
            if (!AppPrefs.level3 && level3Pending) {
                level3Pending = false
                PopupDialog(3).show(parentFragmentManager, "LevelUpDialog")
                AppPrefs.setLevel3()
            }
            if (!AppPrefs.v3Apply && v3ApplyPending) {
                v3ApplyPending = false
                PartnerCertificationDialog().show(parentFragmentManager, "V3ApplyDialog")
                AppPrefs.setV3ApplyTrue()
            }
        } else {
            // Without a loaded page, ranks are requested without view-state handling, and
            // inviteInfoBinder is only read, with its value discarded.
            agencyViewModel.loadRanks()
            inviteInfoViewModel.inviteInfoBinder
        }
    }

    override fun isLazyLoad(): Boolean = true

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A true check-in result shows the receive dialog at most once per day, because
        // isCoinCheckDue stores today's date. onPause puts the value back to false, so a
        // re-attached observer does not act on an old success.
        agencyViewModel.checkInSuccess.observe(this) {
            if (it) {
                if (isCoinCheckDue()) {
                    this.showReceiveDialog()
                }
                inviteInfoViewModel.inviteInfoBinder
                TaskEventTracker.trackCoinChanges("invite")
                binding.ruleLayout.visibility = View.GONE
            }
        }

        // Copies the session-wide celebrity list into the view model, which is the list
        // celebrityList indexes on item clicks.
        SessionState.celebrities.observe(this) {
            agencyViewModel.celebrities.value = it
        }

        // The when below picks ruleText by agency level. Levels 0 and 1 end in a progress span,
        // for example inviting 3 with a target of 10 gives "… [3/10] …" with the count styled.
        // Every other level, negative ones included, gives an empty span.
        inviteInfoViewModel.inviteInfo.observe(this) {
            gotitText = it.withdrawInfo?.gotit
            agencyViewModel.agencyLevel.value = it.agencyLevel
            agencyViewModel.ruleText.value = when (it.agencyLevel) {
                0 -> {
                    // On the COCO flavor the title uses shareImagePro and otherwise shareImage; a
                    // missing value at any step gives "".
                    agencyViewModel.title.value = it.shareinfo?.shareInfo18?.getData()?.let { data ->
                        (if (AdUnitConfig.getFlavor() == Flavor.COCO) data.shareImagePro else data.shareImage) ?: ""
                    } ?: ""
                    binding.bonusText.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable(R.mipmap.icon_v1, context), null, null, null
                    )
                    agencyViewModel.bonusText.value =
                        SpanUtils.styleWhole("x250", "%", null, null, 50)
                    agencyViewModel.rewardText.value = SpanUtils.styleTwoParts(
                        getString(R.string.invite_desc_1),
                        " ≈" + (it.shareinfo?.shareInfo18?.extSeting?.agency?.inviteEarn),
                        R.color.invite_progress
                    )
                    agencyViewModel.tipText.value = SpanUtils.styleThreeParts(
                        getString(R.string.invite_desc_2) + " ",
                        it.shareinfo?.shareInfo18?.extSeting?.agency?.friendEarn,
                        " " + getString(R.string.bouns),
                        R.color.invite_progress
                    )
                    agencyViewModel.loading.value = false
                    SpanUtils.styleThreeParts(
                        getString(R.string.invite) + " [", it.inviting.toString(),
                        "/" + it.autoAgencyCnt + "] " + getString(R.string.friend),
                        R.color.invite_progress
                    )
                }

                1 -> {
                    agencyViewModel.title.value =
                        it.shareinfo?.shareInfo18?.getData()?.shareImageAgency
                    binding.bonusText.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable(R.mipmap.icon_v2, context), null, null, null
                    )
                    binding.tabBar.visibility = View.GONE
                    agencyViewModel.bonusText.value =
                        SpanUtils.styleWhole("x200", "%", null, null, 50)
                    // Level 1 counts as finished once inviting reaches autoAgencyPartnerCnt; for
                    // example 10 >= 10 gives true, queues the V3 apply dialog, and lets
                    // certifyClick open the certification screen.
                    agencyViewModel.finished.value = it.inviting >= it.autoAgencyPartnerCnt
                    if (agencyViewModel.finished.value == true) v3ApplyPending = true
                    // Every level-1 emission queues the level-2 dialog; init(true) shows it only
                    // if AppPrefs.level2 is still false.
                    level2Pending = true
                    agencyViewModel.rewardText.value = SpanUtils.styleTwoParts(
                        getString(R.string.invite_desc_1) + " ≈",
                        it.shareinfo?.shareInfo18?.extSeting?.agencyPartner?.inviteEarn,
                        R.color.invite_progress
                    )
                    agencyViewModel.tipText.value = SpanUtils.styleThreeParts(
                        getString(R.string.invite_desc_2) + " ",
                        it.shareinfo?.shareInfo18?.extSeting?.agencyPartner?.friendEarn + " ",
                        getString(R.string.bouns),
                        R.color.invite_progress
                    )
                    agencyViewModel.loading.value = true
                    SpanUtils.styleThreeParts(
                        getString(R.string.invite) + " [", it.inviting.toString(),
                        "/" + it.autoAgencyPartnerCnt + "] " + getString(R.string.friend),
                        R.color.invite_progress
                    )
                }

                else -> {
                    binding.tabBar.visibility = View.GONE
                    agencyViewModel.title.value =
                        it.shareinfo?.shareInfo18?.getData()?.shareImageAgencyPartner
                    // Any level other than 0 or 1 queues the level-3 dialog and hides the tab bar.
                    level3Pending = true
                    SpannableString("")
                }
            }
            // The reward-show event is tracked only when coinProfitToreward is not zero.
            if (it.coinProfitToreward.toInt() != 0) TaskEventTracker.trackInviteRewardShow()
            // inviteCode and shareLink hold the coin and cash values. The first emission, while
            // inviteCode is still "", sets them without animation; a later coin that differs goes
            // through updateCoinDisplay.
            if (agencyViewModel.inviteCode.value == "") {
                agencyViewModel.inviteCode.value = it.coin
                agencyViewModel.shareLink.value = it.cash
            }
            if (agencyViewModel.inviteCode.value != it.coin) this.updateCoinDisplay(it)
            // Shows the rounded shareLink only once viewState has user data; otherwise the text
            // is cleared to null.
            binding.step4Text.text = agencyViewModel.shareLink.value?.let { it1 ->
                if (viewState.userData.value != null) it1.formatRounded() else null
            }
            when {
                // A canInvited of 0 hides the tab bar right away. Otherwise a nonzero remaining
                // time starts a countdown that hides it when finished. If canInvited is nonzero
                // and no time remains, the tab bar is left unchanged.
                it.canInvited == 0 -> {
                    binding.tabBar.visibility = View.GONE
                }

                it.canInvitedRemainTime != 0 -> {
                    binding.countdownText.startCountDown(it.canInvitedRemainTime.toLong(), TimeRunTextView.MODE_ALT)
                    binding.countdownText.setTimeViewListener(object :
                        TimeRunTextView.TimeViewListener {
                        override fun onFinish() {
                            // The finish callback switches to the main thread before hiding the
                            // view.
                            runOnMainThread {
                                binding.tabBar.visibility = View.GONE
                            }
                        }

                        override fun onTick() {}
                    })
                }
            }
            // isTipDue further limits this dialog to one showing per day.
            if (it.invited <= 0 && this.isResumed) this.showInviteTipDialog()
        }
    }

    /**
     * Does nothing without a context; otherwise it tracks the click with the current invite code,
     * or "" if there is none, and shares canInvitedUrl through WhatsApp.
     */
    val inviteClick = ClickBindingFactory.create {
        context?.let {
            TaskEventTracker.trackInviteClick(
                inviteInfoViewModel.inviteInfo.value?.inviteCode ?: "",
                "invite",
                MainTabViewModel.lastTag
            )
            EventLogger.instance.log("dwshai")
            // isLevelDialogPending is set only through the share callback.
            ShareHelper.shareWhatsApp(it, inviteInfoViewModel.inviteInfo.value?.canInvitedUrl) {
                isLevelDialogPending = true
            }
        }
    }
    /**
     * Without a network a toast is shown and no check-in is sent. A successful check-in comes back
     * through the checkInSuccess observer in initView.
     */
    val rewardClick = ClickBindingFactory.create {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showToastShort(R.string.no_net_toast_tips)
            return@create
        }
        agencyViewModel.checkIn("invite_reward")
    }
    val rulesClick = ClickBindingFactory.create {
        TaskEventTracker.trackIfRulesClick()
        // The dialog receives the inviteInfo LiveData itself rather than its current value.
        fragmentManager?.let { ShareImageDialog(inviteInfoViewModel.inviteInfo).show(it, "InviteRulesDialog") }
    }
    val shareClick = ClickBindingFactory.create {
        TaskEventTracker.trackWhatsappClick()
        EventLogger.instance.log("dwshai")
        ShareHelper.shareWhatsApp(context, inviteInfoViewModel.inviteInfo.value?.canInvitedUrl, false) { isLevelDialogPending = true }
    }
    /**
     * Copies the invite URL instead of sharing it, but marks the level dialog as pending the same
     * way the share buttons do.
     */
    val inviteFriendClick = ClickBindingFactory.create {
        TaskEventTracker.trackCopyLinkClick(MainTabViewModel.lastTag)
        EventLogger.instance.log("dwshai")
        ShareHelper.copyToClipboard(context, inviteInfoViewModel.inviteInfo.value?.canInvitedUrl) { isLevelDialogPending = true }
    }
    val tutorialClick = ClickBindingFactory.create {
        TaskEventTracker.trackOthersClick()
        EventLogger.instance.log("dwshai")
        ShareHelper.shareWhatsApp(context, inviteInfoViewModel.inviteInfo.value?.canInvitedUrl) { isLevelDialogPending = true }
    }
    val celebrityList = ClickBindingFactory.ItemClick.onItemClick { _: View?, p: Int ->
        TaskEventTracker.trackInviteVideoClick()
        // p indexes agencyViewModel.celebrities. A null list or item opens nothing, and the video
        // opens only while a context exists.
        agencyViewModel.celebrities.value?.get(p)?.let {
            context?.let { it1 -> OfferNavigator.openYoutube(it.url, it1) }
        }
    }
    val inviteDialogClick = ClickBindingFactory.create {
        // Whatever value onCheck receives, inviteInfoBinder is read and the tab bar is hidden.
        // Showing the dialog casts context to MainActivity, so this click needs that host.
        val dialog = BindInviteCodeDialog("invite").setListener(object : CheckListener {
            override fun onCheck(z: Boolean) {
                inviteInfoViewModel.inviteInfoBinder
                binding.tabBar.visibility = View.GONE
            }
        })
        dialog.show((context as MainActivity).supportFragmentManager, "InviteDialog")
    }
    val certifyClick = ClickBindingFactory.create {
        TaskEventTracker.trackInviteApplyClick()
        // The click is tracked every time, but the activity opens only when finished is exactly
        // true; null counts as not finished.
        if (true == agencyViewModel.finished.value) startActivity(Intent(context, PartnerCertificationActivity::class.java))
    }

    /**
     * Starts InvitationActivity with str as the "type" extra; a null str is passed through.
     */
    fun openInvitationPage(str: String?) {
        val intent = Intent(context, InvitationActivity::class.java)
        intent.putExtra("type", str)
        startActivity(intent)
    }

    /**
     * Copies the text shown in step5Text. A failure in setPrimaryClip is caught and printed, and
     * the tracking event and "copied" toast still follow.
     */
    fun copyInviteCode() {
        val clipboard =
            AppGlobals.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val newPlainText = ClipData.newPlainText("Label", binding.step5Text.text)
        try {
            clipboard.setPrimaryClip(newPlainText)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        TaskEventTracker.trackCopyClick(MainTabViewModel.lastTag)
        Toast.makeText(context, context?.getString(R.string.my_invite_code_copied), Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // The countdown is released before super so its callbacks stop while the binding is still
        // reachable.
        binding.countdownText.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        agencyViewModel.checkInSuccess.value = false
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // refreshing is true when inviteHand is missing or older than today.
        agencyViewModel.refreshing.value = isSecondCheckDue()
        // isRewardPending is shared through the companion; the isResumed check shows the success
        // dialog only on a real pause-to-resume change, and both pending flags are cleared with
        // it.
        if (isRewardPending && !isResumed) {
            showInviteSuccessDialog()
            isRewardPending = false
            isLevelDialogPending = false
        }
        isResumed = true
        // Shows the tip dialog when nobody has been invited and an invite code exists; isTipDue
        // still allows at most one per day.
        if (inviteInfoViewModel.inviteInfo.value?.invited == 0 && !inviteInfoViewModel.inviteInfo.value?.inviteCode.isNullOrEmpty()) {
            showInviteTipDialog()
        }
        if (!agencyViewModel.celebrities.value.isNullOrEmpty()) TaskEventTracker.trackInviteVideoShow()
    }

    /**
     * Returns true and stores today when receiveTime is missing or earlier than today. A second
     * call on the same day returns false. The check compares strings, so it depends on today()
     * producing strings that sort in date order.
     */
    private fun isCoinCheckDue(): Boolean {
        if (AppPrefs.receiveTime.isNullOrEmpty()) {
            AppPrefs.setReceiveTime(DateTimeUtils.today())
            return true
        }
        if ((AppPrefs.receiveTime ?: "").compareTo(DateTimeUtils.today()) < 0) {
            AppPrefs.setReceiveTime(DateTimeUtils.today())
            return true
        }
        return false
    }

    /**
     * Unlike the other two checks this one never writes inviteHand, so it keeps returning true
     * until inviteHand is updated somewhere else.
     */
    private fun isSecondCheckDue(): Boolean {
        if (AppPrefs.inviteHand.isNullOrEmpty()) {
            return true
        }
        return (AppPrefs.inviteHand ?: "").compareTo(DateTimeUtils.today()) < 0
    }

    /**
     * Uses the same once-per-day rule as isCoinCheckDue, stored in inviteTime.
     */
    private fun isTipDue(): Boolean {
        if (AppPrefs.inviteTime.isNullOrEmpty()) {
            AppPrefs.setInviteTime(DateTimeUtils.today())
            return true
        }
        if ((AppPrefs.inviteTime ?: "").compareTo(DateTimeUtils.today()) < 0) {
            AppPrefs.setInviteTime(DateTimeUtils.today())
            return true
        }
        return false
    }
    /**
     * Runs on the main thread. Only an increase is animated: a stored coin of 120 and a new coin
     * of 150 show "+30", and step4Text counts from the old shareLink float to the new cash. A
     * decrease or equal value is just stored. Both stored values are replaced after either path.
     */
    private  fun updateCoinDisplay(bean: InviteInfoBean) {
        runOnMainThread {
            if (bean.coin.toLong() > (agencyViewModel.inviteCode.value?.toLong() ?: 0L)) {
                this.showCoinGain((bean.coin.toLong() - (agencyViewModel.inviteCode.value?.toLong() ?: 0L)).toString())
                NumberAnimator.animateNumberWithFallback(
                    "FloatType",
                    binding.step4Text,
                    bean.cash,
                    false,
                    "",
                    1000,
                    agencyViewModel.shareLink.value?.toFloat() ?: 0f
                )
            }
            agencyViewModel.inviteCode.value = bean.coin
            agencyViewModel.shareLink.value = bean.cash
        }
    }

    private fun showCoinGain(str: String) {
        // coinAnimation hides this label again when it ends.
        binding.codeText?.visibility = View.VISIBLE
        binding.codeText?.text = "+$str"
        binding.codeText?.startAnimation(coinAnimation)
    }

    private fun showInviteSuccessDialog() {
        // Shows the dailyCheck coin, or "" if it is missing; the listener puts refreshing back to
        // false whatever value it receives.
        val dialog = InviteSuccessDialog(inviteInfoViewModel.dailyCheck.value?.coin ?: "", gotitText ?: "")
            .setListener(object : ValueChangeListener {
                override fun onValueChanged(z: Boolean) {
                    agencyViewModel.refreshing.value = false
                }
            })
        dialog.show((getContext() as MainActivity).supportFragmentManager, "InviteSuccessDialog")
    }

    /**
     * The dialog appears only when isTipDue allows it, and that call also records today.
     */
    private fun showInviteTipDialog() {
        if (this.isTipDue()) {
            val dialog =
                NoInviteDialog(gotitText ?: "")
            dialog.show((getContext() as MainActivity).supportFragmentManager, "InviteTipDialog")
        }
    }

    private fun showReceiveDialog() {
        // Whatever result the dialog reports, a context being present is enough to mark the level
        // dialog pending and share the invite URL.
        val inviteDialog =
            ReceiveInviteDialog(appState.timerTextStatic).setListener(object : ResultCallback {
                override fun onResult(result: Boolean) {
                    context?.let {
                        isLevelDialogPending = true
                        ShareHelper.shareWhatsApp(it, inviteInfoViewModel.inviteInfo.value?.canInvitedUrl)
                    }
                }
            })
        inviteDialog.show((getContext() as MainActivity).supportFragmentManager, "ReceiveInviteDialog")
    }

}
