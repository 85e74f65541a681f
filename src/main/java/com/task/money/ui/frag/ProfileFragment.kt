package com.task.money.ui.frag

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.moneychalo.chalo.R
import com.task.money.constants.SessionState
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.InviteInfoBean
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.user.ProfileBean
import com.task.money.databinding.FragProfileBinding
import com.task.money.manager.BriroRelManager
import com.task.money.manager.TapjoyManager
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.BonusActivity
import com.task.money.ui.activity.GameListActivity
import com.task.money.ui.activity.LoginActivity
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.adapter.BannerAdapter2
import com.task.money.ui.adapter.ProfileListAdapter
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.InviteSuccessDialog
import com.task.money.ui.dialog.ValueChangeListener
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.ProfileViewModel2
import com.task.money.ui.view.TimeRunTextView
import com.task.money.update.UpdateChecker
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.EventLogger
import com.task.money.utils.OfferNavigator
import com.task.money.utils.ResourceUtils
import com.task.money.utils.ShareHelper
import com.task.money.utils.SvgaLanguagePath
import com.zhpan.bannerview.BannerViewPager
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.observeData
import lib.basic.ext.runOnMainThread
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.ColorUtils

class ProfileFragment : BaseFragment() {

    val inviteSvga = SvgaInfo().apply { assetUrl = SvgaLanguagePath.getSvgaPath("btn_invite_friend.svga") }
    val zeroValue = "0"
    val handSvga = SvgaInfo().apply { assetUrl = "svga/sv_hand.svga" }
    val binding4 by lazy { getBinding() as FragProfileBinding }
    val bannerAdapter by lazy { ProfileListAdapter() }
    val profileViewModel2 by lazy { getFragmentViewModel(ProfileViewModel2::class.java) }
    val mainTabViewModel by lazy { getHostViewModel(MainTabViewModel::class.java) }

    val chatClick = ClickBindingFactory.create {
        TaskEventTracker.trackEarnClick()
        mainTabViewModel.showHome()
        mainTabViewModel.tabIndex.value = 0
    }

    private var clickCount = 0
    private var lastClickTime = 0L

    val shareClick = ClickBindingFactory.create {
        context?.let { ctx ->
            // Track invite click
            val inviteCode = mainTabViewModel.inviteInfo.value?.inviteCode ?: ""
            TaskEventTracker.trackInviteClick(inviteCode, "profile", MainTabViewModel.lastTag)
            EventLogger.instance.log("dwshai")
            InviteFragment.isRewardPending = true
            ShareHelper.shareText(
                ctx,
                mainTabViewModel.inviteInfo.value?.canInvitedUrl ?: "",
            )
        }
    }

    val loginClick = ClickBindingFactory.create {
        context?.startActivity(Intent(context, LoginActivity::class.java).apply {
            putExtra("page_from", "profile")
        })
    }

    // Repeated taps, each more than 100 ms apart, open the bonus screen
    val headerIconClick = ClickBindingFactory.create {
        // A tap counts only if more than 100 ms passed since the previous tap, and a faster tap
        // resets the count to zero. The bonus screen opens on the eleventh counted tap, since the
        // count must already be 10.
        if (System.currentTimeMillis() - lastClickTime > 100) {
            if (clickCount >= 10) {
                startActivity(Intent(mActivity, BonusActivity::class.java))
                clickCount = 0
            } else {
                clickCount++
            }
        } else {
            clickCount = 0
        }
        // This is updated on every tap, including taps that reset the count. It starts at 0, so
        // the very first tap always counts.
        lastClickTime = System.currentTimeMillis()
    }

    val updateClick = ClickBindingFactory.create {
        TaskEventTracker.trackCheckUpdateClick()
        activity?.let {
            if (!UpdateChecker.checkAndShowUpdate(it)) {
                Toast.makeText(context as MainActivity,
                    (context as MainActivity).getString(R.string.version_tip), Toast.LENGTH_LONG).show()
            }
        }
    }

    private var bannerPager: BannerViewPager<BannerData>? = null

    private fun needsUpdate(): Boolean {
        val handId = AppPrefs.inviteHand
        if (handId.isNullOrEmpty()) return true
        // Dates are compared as strings, so the stored value and DateTimeUtils.today() must share
        // a format whose text order matches date order. A missing or empty value counts as due.
        return (AppPrefs.inviteHand ?: "") < DateTimeUtils.today()
    }

    private fun applyInviteInfo(data: InviteInfoBean) {
        // Item 0 of the profile list is treated as the header, so the list must be non-empty
        // whenever this runs.
        profileViewModel2.profiles.value?.get(0)?.let { header ->
            when (data.agencyLevel) {
                // Agency levels 1 and 2 only drop a friend header and skip the invite state below.
                // The return leaves only the let block, so refresh still runs.
                1, 2 -> {
                    if (header.type == "friend") {
                        (profileViewModel2.profiles.value as? MutableList)?.remove(header)
                    }
                    return@let
                }
            }

            when {
                // A nonzero remaining time wins over an invited code. The countdown is stored as
                // text, for example 3600 becomes "3600".
                data.canInvitedRemainTime != 0 -> {
                    header.isStartTimeDown = true
                    header.isInvited = false
                    header.inviteTime = "${data.canInvitedRemainTime}"
                }

                // A null code also passes this test, so the inner check is what filters it out. A
                // null code leaves the header unchanged and never reaches the removal branch.
                data.invitedCode != "" -> {
                    if (!data.invitedCode.isNullOrEmpty()) {
                        header.isStartTimeDown = false
                        header.isInvited = true
                        header.desc = data.invitedCode
                    }
                }

                else -> {
                    // The friend header is removed only when canInvited is exactly 0.
                    if (data.canInvited == 0 && header.type == "friend") {
                        (profileViewModel2.profiles.value as? MutableList)?.remove(header)
                    }
                }
            }
        }

        // The header and list are changed in place, so refresh runs on every path.
        profileViewModel2.profiles.refresh()
    }

    private fun openWebPage(url: String?, title: String?) {
        context?.startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", title)
        })
    }

    /**
     * Kotlin renders a null side as the text "null", for example joinText("a", null) gives "a
     * null".
     */
    fun joinText(left: String?, right: String?) = "$left $right"

    /**
     * Only the suffix is coloured. For base "100" and suffix "coins", the prefix "100 " has length
     * 4, so the span covers 4..9. A null suffix is shown as "null". EXCLUSIVE_INCLUSIVE extends
     * the colour to text appended at the end.
     */
    fun buildCoinText(base: String, suffix: String?): SpannableString {
        val prefix = "$base "
        return SpannableString(prefix + suffix).apply {
            setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.profil_coin)),
                prefix.length,
                (prefix + suffix).length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }
    }

    fun copyInviteCode() {
        val cm = AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = mainTabViewModel.inviteInfo.value?.inviteCode
        val clip = ClipData.newPlainText("Label", text)
        // A clipboard failure is logged instead of thrown.
        runCatching { cm.setPrimaryClip(clip) }
            .onFailure { it.printStackTrace() }
        Toast.makeText(context, context?.getString(R.string.my_invite_code_copied), Toast.LENGTH_LONG).show()
    }

    private var inviteDialogShown = false

    private fun showInviteSuccessDialog() {
        val coin = mainTabViewModel.dailyCheck.value?.coin ?: ""
        val defaultText = MainActivity.authority ?: ""
        InviteSuccessDialog(coin, defaultText)
            .setListener(object : ValueChangeListener {
                override fun onValueChanged(value: Boolean) {}
            })
            .show((context as MainActivity).supportFragmentManager, "InviteSuccessDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAdapter.releaseTimer()
        bannerPager?.stopLoop()
    }

    override fun onPause() {
        bannerPager?.stopLoop()
        super.onPause()
        // Cleared here so the next onResume can show the pending dialog again. It blocks a second
        // show only when onResume repeats without an onPause in between.
        inviteDialogShown = false
    }

    override fun onResume() {
        super.onResume()
        bannerPager?.startLoop()
        // This is null when the fragment has no context.
        profileViewModel2.refreshing.value = context?.let { UpdateChecker.isCheckDue(it) }
        profileViewModel2.message.value = SessionState.accountId
        profileViewModel2.enabled.value = needsUpdate()
        if (InviteFragment.isLevelDialogPending && !inviteDialogShown) {
            showInviteSuccessDialog()
            // The pending flag is cleared after showing, so each pending reward shows the dialog
            // once.
            InviteFragment.isLevelDialogPending = false
        }
        inviteDialogShown = true
        // Refreshing re-runs the avatar observer from initView on every resume.
        viewState.gpInfo.refresh()
    }

    override fun hasTitle() = true

    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.frag_profile, 6, profileViewModel2).addParam(5, this)
    }

    override fun init(firstInit: Boolean) {
        context?.let { profileViewModel2.buildProfileItems(it, mainTabViewModel) }
        bannerAdapter.setTimeListener(
            object : TimeRunTextView.TimeViewListener {
                override fun onTick() {}
                override fun onFinish() {
                    runOnMainThread {
                        val items = profileViewModel2.profiles.value as? MutableList
                        // When the countdown ends, the friend header is dropped only if it is
                        // still first. This assumes the list is non-empty.
                        if (items != null && items[0].type == "friend") {
                            items.removeAt(0)
                        }
                        profileViewModel2.profiles.refresh()
                    }
                }
            },
        )
        if (mainTabViewModel.inviteInfo.value != null) {
            mainTabViewModel.inviteInfo.value?.let { applyInviteInfo(it) }
        }

        // The debug entry is added only when debugModel is exactly 1.
        if (viewState.userData.value?.debugModel == 1) {
            profileViewModel2.profiles.value?.add(ProfileBean().apply {
                type = "debug"
                title = R.string.debug
                ic = R.mipmap.ic_privacy
                click = ClickBindingFactory.create {
                    context?.startActivity(Intent(context, BonusActivity::class.java))
                }
            })
        }

    }

    override fun initView() {
        mainTabViewModel.inviteInfo.observe(viewLifecycleOwner) { applyInviteInfo(it) }
        viewState.gpInfo.observe(viewLifecycleOwner) {
            val userIconUrl = it.userIconUrl
            if (it.isGpLogin) {
                binding4.avatarImage.loadUrl(userIconUrl).placeholderRes(R.mipmap.ic_header).load()
            } else {
                binding4.avatarImage.loadDrawable(ContextCompat.getDrawable(AppGlobals.appContext, R.mipmap.ic_header)).load()
            }
        }
        mainTabViewModel.remote.observe(viewLifecycleOwner) {
            if (UpdateChecker.isCheckDue(AppGlobals.appContext)) {
                binding4.badgeImage.visibility = View.VISIBLE
                // This value always matches the visibility of ivUpdate.
                profileViewModel2.loaded.value = true
                binding4.nameText.setTextColor(ResourceUtils.getColor(R.color.has_update))
            } else {
                binding4.badgeImage.visibility = View.GONE
                profileViewModel2.loaded.value = false
                binding4.nameText.setTextColor(ResourceUtils.getColor(R.color.color_tips_text))
            }
        }
        // Banners come from MainActivity's home fragment, so any other host gets none.
        if (activity == null || activity !is MainActivity) return
        // Any exception while reaching the home fragment is swallowed and leaves the banners
        // unset.
        try {
            (activity as MainActivity).homeFragment.appSession.withdrawLiveData.observeData {
                // Entries of type "double_banner" are excluded from this pager.
                val multiPage = it.banners.filter { banner ->
                    banner.bannerType != "double_banner"
                }
                // An empty result keeps whatever banners were shown before.
                if (multiPage.isNotEmpty()) {
                    profileViewModel2.banners.value = multiPage
                    if (multiPage.size == 1)
                        bannerPager?.setIndicatorVisibility(4)?.refreshData(multiPage)
                    else
                        bannerPager?.refreshData(multiPage)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun initObserver() {
        @Suppress("UNCHECKED_CAST")
        bannerPager = binding4.bannerPager as BannerViewPager<BannerData>
        bannerPager?.apply {
            setLifecycleRegistry(lifecycle)
            val adapter = BannerAdapter2()
            adapter.itemClickListener = { item, isMultiPage, position ->
                val banner = if (isMultiPage) item.innerBanners!![position] else item
                when (banner.jumpType) {
                    0 -> {
                        TaskEventTracker.trackBannerClick(
                            item.id,
                            banner.jumpUrl,
                            "profile"
                        )
                        openWebPage(banner.jumpUrl, banner.title)
                    }

                    1 -> {
                        TaskEventTracker.trackBannerClick(item.id, banner.jumpUrl, "profile")
                        OfferNavigator.openInBrowser(banner.jumpUrl)
                    }

                    2 -> {
                        TaskEventTracker.trackBannerClick(item.id, banner.offerId, "profile")
                        // The cast fails in any host other than MainActivity. The error is only
                        // printed.
                        try {
                            (activity as MainActivity)
                                .homeFragment
                                .showOfferDetail(banner.offerId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    3 -> {
                        TaskEventTracker.trackBannerClick(item.id, "tapjoy", "profile")
                        TapjoyManager.showPlacementIfReady()
                    }
                    4 -> {
                        TaskEventTracker.trackBannerClick(item.id, "diamonds_game", "profile")
                        mActivity?.let {
                            GameListActivity.startWithType(it, "diamond", "banner")
                        }
                    }

                    5 -> {
                        TaskEventTracker.trackBannerClick(item.id, "coin_game", "profile")
                        mActivity?.let {
                            GameListActivity.startWithType(it, "coin", "banner")
                        }
                    }
                    6 -> {
                        TaskEventTracker.trackBannerClick(item.id, "brirorel", "profile")
                        BriroRelManager.showBriroRel()
                    }
                }
            }
            setAdapter(adapter)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position indexes profileViewModel2.banners, which holds the same
                    // filtered list given to the pager. offerId is reported when present,
                    // otherwise jumpUrl.
                    profileViewModel2.banners.value?.get(position)?.let { item ->
                        if (item.offerId.isNotEmpty()) {
                            TaskEventTracker.trackBannerShow(
                                item.id,
                                item.offerId,
                                "profile"
                            )
                        } else {
                            TaskEventTracker.trackBannerShow(
                                item.id,
                                item.jumpUrl,
                                "profile"
                            )
                        }
                    }
                }
            })
            setIndicatorStyle(4)
            setIndicatorSliderColor(
                ColorUtils.getColor(R.color.indicator_not_select),
                ColorUtils.getColor(R.color.indicator_select),
            )
            setIndicatorSliderWidth(ResourceUtils.dp(3), ResourceUtils.dp(4))
            setInterval(3000)
            setPageMargin(ResourceUtils.dp(8))
            setScrollDuration(800)
            setRevealWidth(ResourceUtils.dp(12), ResourceUtils.dp(12))
            setPageStyle(8)
            create()
        }
        viewState.gpInfo.value?.let {
            // With no icon URL, the view keeps its layout default until the GP info observer runs.
            if (!it.userIconUrl.isNullOrEmpty()) {
                binding4.avatarImage.loadUrl(it.userIconUrl).load()
            }
        }
    }

}
