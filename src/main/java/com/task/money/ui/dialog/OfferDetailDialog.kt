package com.task.money.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.moneychalo.chalo.R
import com.task.money.MoneyApp
import com.task.money.constants.SessionState
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.databinding.DialogOfferDetailBinding2
import com.task.money.domain.request.TaskRequest
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.OfferViewHolder
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.adapter.OfferGoalAdapter
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.TimerViewModel
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.view.OfferImageUploader
import com.task.money.ui.view.OfferWebView
import com.task.money.ui.view.SimpleRunTimeView
import com.task.money.utils.LocaleUtils
import com.task.money.utils.OfferNavigator
import com.task.money.utils.ResourceUtils
import com.task.money.utils.SpanUtils
import com.task.money.utils.TaskTagCache
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import com.task.money.utils.enLargeImageUtil.ImageEnlargeLauncher
import lib.basic.data.binder.DataBinder
import lib.basic.databinding.binding.RecycleViewBinding
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.LiveResult
import lib.basic.ext.toLive
import lib.basic.ext.toLiveWith
import lib.basic.getAppContext
import lib.basic.utils.NetworkUtil
import lib.basic.utils.ToastUtil

/**
 * Constructor arguments are only copied into fields and never stored in fragment arguments, so a
 * dialog built through the no-argument constructor starts with no offer data, entrance, tag,
 * source or callbacks.
 */
class OfferDetailDialog(
    offerData: LiveResult<HomeTaskOfferBean>? = null,
    entrance: EntranceBean?,
    fromPage: String? = null,
    callback: DismissListener? = null,
    tag: String? = null,
    source: String? = null,
    isWaterTree: Boolean = false,
    isDailyTask: Boolean = false,
    dismissListener: ResultCallback? = null
) : AppCompatDialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Passes null for the offer data and the entrance and leaves every other parameter at its
     * default, which is what a framework re-creation of the fragment goes through.
     */
    constructor() : this(null, null)

    /**
     * Last result of `UsageAccessUtils.queryAppUsage` in `checkAppUsage`; its `usageTime` goes
     * into the done and undone usage tracking events.
     */
    private var usageTime: UsageTimeBean? = null
    /**
     * Countdown view that `bindGoalContent` added to `llDesc`; kept so the next bind can remove it
     * before adding a fresh one, which keeps only one timer in that layout.
     */
    private var runTimeView: SimpleRunTimeView? = null
    /**
     * View obtained from `OfferViewHolder` once the offer is known; `openDetailDialog` hands it to
     * `OfferNavigator.handleOfferClick`, and the click binding sets its `type` to "detail" just
     * before that.
     */
    private var clickHandler: OfferWebView? = null
    /**
     * Null until `onCreateView`, which is why nearly every view access in this class uses safe
     * calls.
     */
    private var binding: DialogOfferDetailBinding2? = null
    /**
     * Built on first use in `createViewModel` with the application object as its store owner.
     */
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Created in `onCreate` with the uid, offer id and goal type known at that time;
     * `loadOfferTag` later overwrites `taskId` and `sourceId` for the fetched offer. Reading it
     * before `onCreate` throws, since it is `lateinit`.
     */
    lateinit var offerView: OfferImageUploader

    /**
     * `loadOfferTag` writes the first fetched item into this holder's value; `offer`,
     * `refreshRewards`, `claimReward` and the click code all read the offer through it or through
     * `offer`.
     */
    private var offerData: LiveResult<HomeTaskOfferBean>? = offerData
    private var entrance: EntranceBean? = entrance
    private val fromPage: String? = fromPage
    val callback: DismissListener? = callback
    private val offerTag: String? = tag
    private val source: String? = source
    private var isWaterTree = isWaterTree
    private var isDailyTask = isDailyTask
    private val dismissListener: ResultCallback? = dismissListener
    private val helper = TaskRequest()
    /**
     * Read once at construction and not observed afterwards, so `loadOfferTag` reassigns it and
     * `startTask` and `updateGoalAfterTimeout` change its status directly.
     */
    private var offer: Offer? = this.offerData?.value?.offer
    /**
     * Receives the result of `getHomeTaskOffers`; only its first item is used.
     */
    private var offerList = LiveResult<List<HomeTaskOfferBean>>()
    /**
     * Starts true, is set in `onViewCreated` to whether a tag fetch is pending, and is cleared
     * when that fetch succeeds.
     */
    private var loading: LiveResult<Boolean> = LiveResult(true)
    /**
     * True when the offer has already started or failed; it seeds the adapter when the adapter is
     * first created, and `updateFailedStatus` recomputes it for a fetched offer.
     */
    private var failed = offer?.status == "inprogress" || offer?.status == "failed"

    /**
     * These lookups run on first access through `binding`; a lazy that is first read before the
     * view exists caches null for the life of the dialog.
     */
    private val dividerView by lazy { binding?.root?.findViewById<View>(R.id.view_offer_divide) }
    private val diamondsText by lazy { binding?.root?.findViewById<TextView>(R.id.tv_offer_diamonds) }
    val extraDiamondLayout by lazy { binding?.root?.findViewById<View>(R.id.ll_extra_diamond) }
    private val extraDiamondText by lazy { binding?.root?.findViewById<TextView>(R.id.tv_extra_diamond) }
    private val clGetView by lazy { binding?.root?.findViewById<View>(R.id.cl_get) }
    /**
     * Built on first use with the `failed` flag and water-tree flag current at that moment; later
     * changes reach it only through `inProgress`. `dismiss` and `openNextAvailableOffer` also
     * touch it, which creates it if nothing else has.
     */
    val adapter by lazy {
        val goalAdapter = OfferGoalAdapter(this, failed, parentFragmentManager, isWaterTree())
        goalAdapter.setListener2(CompleteOtherListener(this))
        goalAdapter
    }
    /**
     * Its `timerData` is handed to `OfferNavigator.openFunEarnPage` in `claimReward`.
     */
    private val viewModelLazy by lazy { createViewModel(TimerViewModel::class.java) }

    /**
     * Retry action: shows the loading icon and text, hides `tvStepOne` (which the error branch of
     * `loadOfferTag` makes visible) and refetches by tag; with no tag only the views change.
     */
    private val loadingBinder: ClickBinding = ClickBindingFactory.create {
        binding?.ivArrow?.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_loading))
        binding?.tvPrice?.text = context?.getString(R.string.sr_list_header_hint_loading)
        binding?.tvStepOne?.visibility = View.INVISIBLE
        getOfferTag()?.let { loadOfferTag(it) }
    }

    /**
     * Main action. With no network it shows a toast and tracks a failed submit; if any goal has
     * failed it moves to another offer; otherwise it tracks the click, marks the task started,
     * then either handles a screenshot goal, claims a platform reward in place, asks for usage
     * access, or opens the offer.
     */
    @RequiresApi(23)
    private val clickBinder: ClickBinding = ClickBindingFactory.create click@{
        offer?.let { currentOffer ->
            if (!NetworkUtil.isConnected()) {
                ToastUtil.showToastRes(R.string.no_net_toast_tips)
                TaskEventTracker.trackUploadImageSubmit(
                    currentOffer.offerId,
                    currentOffer.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goal,
                    "fail"
                )
            } else if (hasFailedGoal()) {
                // Any goal with status "3" sends the user to a different offer instead of this
                // one.
                openNextAvailableOffer()
            } else {
                if (isDailyTask()) {
                    val offerType = offerData?.value?.type
                    // Items whose type is "final" are reported as "alternatetask"; otherwise the
                    // offer's task type is used, or an empty value when it has none.
                    val taskType = if (offerType == "final") "alternatetask" else currentOffer.taskType ?: ""
                    TaskEventTracker.trackDailyTaskClick(
                        currentOffer.offerId,
                        HomeFragment.dailyTaskCount().toString(),
                        taskType,
                        "daily_task"
                    )
                } else {
                    // Non-daily clicks are tracked only when a source was passed to the
                    // constructor.
                    this.source?.let { s ->
                        TaskEventTracker.trackTaskClick(
                            currentOffer.offerId, currentOffer.action, currentOffer.category,
                            currentOffer.fromCha, currentOffer.taskType, s
                        )
                    }
                }
                clickHandler?.type = "detail"
                // `startTask` changes state only for an offer that has not started or failed, so
                // repeated taps do not reset progress.
                startTask()
                if (getCurrentGoalIndex() != null) {
                    // Screenshot goals stop here after firing the click trackers: the user picks
                    // an image, and the next tap submits it, instead of being sent to the offer.
                    if (currentOffer.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goalDetail?.needScreenshot == 1) {
                        // Click trackers are pinged on every tap of a screenshot goal, both when
                        // opening the picker and when uploading.
                        offerData?.value?.clickTrackers?.forEach { ApiFactory.pingUrl(it) }
                        if (offerView.imageUri != null) offerView.uploadImage() else offerView.pickImage()
                        return@click
                    }
                }
                if ("false" != "true") {
                    ToastUtil.showCenterToast(R.string.home_offer_click_toast)
                }
                // A platform offer with `jumpType` 0 is rewarded through the in-app earn page in
                // `claimReward` rather than by opening the offer; `onResume` and `loadOfferTag`
                // skip usage checks for the same case.
                if (currentOffer.taskType == "platform" && currentOffer.jumpType == 0) {
                    claimReward()
                } else {
                    if (getCurrentGoalIndex() != null) {
                        val duration =
                            currentOffer.goalContent?.get(getCurrentGoalIndex() ?: 0)?.retentionDuration ?: 0
                        // A current goal with a retention duration needs usage access: with
                        // permission the offer opens, without it `ConfirmActionDialog` is shown in
                        // its place and the offer is not opened.
                        if (duration > 0) {
                            if (UsageAccessUtils.hasUsageStatsPermission(context)) {
                                openDetailDialog()
                                return@click
                            }
                            ConfirmActionDialog("taskdetail", currentOffer.offerId)
                                .show(parentFragmentManager, "AppUsagePermissionDialog")
                            return@click
                        }
                    }
                    // Reached when there is no current goal or the current goal has no positive
                    // retention duration.
                    openDetailDialog()
                }
            }
        }
    }

    /**
     * Notifies before dismissing; the overridden `dismiss` then resets the adapter timer and
     * destroys the shared `OfferViewHolder` view.
     */
    private val closeBinder: ClickBinding = ClickBindingFactory.create {
        getDismissListener()?.onResult(false)
        dismiss()
    }

    /**
     * Runs before the view exists, so `offerView` is built from the offer passed to the
     * constructor; for a tag-loaded offer its ids are corrected later in `loadOfferTag`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { LocaleUtils.refreshLocale(it) }
        val uid = createViewModel(UserViewModel::class.java).userData.value?.uid
        val offerId = offer?.offerId
        // For an offer that is not in progress `getCurrentGoalIndex` returns null, so the first
        // goal's type is used.
        val goalType = offer?.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goal

        // The upload callback on success greys out and disables the reward button, hides the demo
        // text and blocks further uploads; both outcomes are tracked with the same goal as above.
        offerView = OfferImageUploader(uid, offerId, goalType, this@OfferDetailDialog, createViewModel(UserViewModel::class.java)) {
            if (it) {
                ToastUtil.showToastShort(getString(R.string.upload_ima_success))
                binding?.llMoney?.setBackgroundResource(R.drawable.sp_no_click)
                binding?.tvStepTwo?.setTextColor(resources.getColor(R.color.color_white))
                binding?.tvTitle?.setTextColor(resources.getColor(R.color.color_white))
                binding?.llMoney?.isEnabled = false
                offerView.demoTextView.visibility = View.GONE
                offerView.uploadEnabled = false
                TaskEventTracker.trackUploadImageSubmit(offer?.offerId, offer?.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goal, "success")
            } else {
                ToastUtil.showToastShort(getString(R.string.failed))
                TaskEventTracker.trackUploadImageSubmit(offer?.offerId, offer?.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goal, "fail")
            }
        }
    }

    /**
     * The window feature is requested before the layout is inflated and returned, since a dialog
     * window accepts feature requests only before its content is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.dialog!!.window!!.requestFeature(1)
        binding = DialogOfferDetailBinding2.inflate(this.layoutInflater)
        // Gives the layout both the dialog and the current offer item; `loadOfferTag` sets `offer`
        // again after a fetch.
        binding!!.detailDialog = this
        binding!!.offer = offerData?.value
        // Routes key events to `onKey`, which takes over the back key.
        this.dialog?.setOnKeyListener(this)

        // The same icon choice is repeated in `showReward`, which may switch `tvTitle` to the
        // diamond icon.
        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(
            if (isWaterTree) R.mipmap.ic_water_tree else R.mipmap.ic_money, 0, 0, 0
        )
        binding?.tvSvga?.setCompoundDrawablesWithIntrinsicBounds(
            if (isWaterTree) R.mipmap.ic_water_tree else R.mipmap.ic_money, 0, 0, 0
        )

        // `offerView` gets its image, demo and text views here, so `bindGoalContent`, which is
        // posted later, can use them.
        binding?.viewMiddle?.let { offerView.bindViews(it) }

        return binding!!.root
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the dialog's default cancel handling does not
        // also run.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // The dismiss listener hears true for the back key and false from `closeBinder`, so
        // callers can tell the two exits apart.
        this.dismissListener?.onResult(true)
        dismiss()
        return true
    }

    /**
     * Runs on each return to the dialog, so coming back from the offered app re-checks usage for
     * an in-progress offer; platform offers with `jumpType` 0 and devices below API 23 are
     * skipped.
     */
    override fun onResume() {
        super.onResume()
        this.dialog?.window?.setLayout(-1, -2)
        if (offer?.taskType == "platform" && offer?.jumpType == 0) return
        if (offer?.status == "inprogress" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (UsageAccessUtils.hasUsageStatsPermission(context)) {
                // Posted so the check runs after the work already queued on the main thread,
                // rather than inside the resume callback.
                binding?.llDesc?.post { checkAppUsage() }
            }
        }
    }

    /**
     * Splits on `offerTag`: with a tag everything is bound in `loadOfferTag` when the fetch
     * succeeds; without one the constructor's offer is bound right here.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attributes = dialog?.window?.attributes
        attributes?.dimAmount = 0.9f
        dialog?.window?.attributes = attributes

        // Loading stays true only while a tag fetch is pending.
        loading.value = offerTag != null
        configureWindow()

        // The diamond row starts visible only when `TaskTagCache` is ready; `bindTaskTags` can
        // still hide it when no tag has a value.
        if (TaskTagCache.ready) {
            binding?.llDiamond?.visibility = View.VISIBLE
        } else {
            binding?.llDiamond?.visibility = View.GONE
        }

        if (offerTag != null) {
            loadOfferTag(offerTag)
        } else {
            offer?.taskTag?.let {
                bindTaskTags(it, binding?.tvCoinDesc, binding?.tvTitleTwo, binding?.tvDesc)
            }
            // Activation is tracked only when `fromPage` was given; `loadOfferTag` tracks the same
            // event for fetched offers.
            offer?.let { fromPage?.let { s -> TaskEventTracker.trackTaskActivation(it.offerId, it.action, it.category, s, it.fromCha) } }
            binding?.rlContent?.visibility = View.VISIBLE
            bindOfferViews()

            // Each reward is truncated before adding, so rewards "10" and "20.5" give 30, shown
            // below as "+30" and hidden when the total is 0.
            val totalReward = sumRewards(this.offer?.goalContent)
            val totalDiamonds = sumDiamonds(this.offer?.goalContent)
            refreshRewards(this.offer?.goalContent, totalReward, totalDiamonds)

            binding?.tvSvga?.text = "+$totalReward"
            binding?.tvSvga?.visibility = if (totalReward > 0) View.VISIBLE else View.GONE
            diamondsText?.let {
                it.text = "+$totalDiamonds"
                it.visibility = if (totalDiamonds > 0) View.VISIBLE else View.GONE
            }
            // The divider shows only when both the coin total and the diamond total are positive.
            dividerView?.visibility =
                if (totalReward <= 0 || totalDiamonds <= 0) View.GONE else View.VISIBLE
            clickHandler = OfferViewHolder.INSTANCE.getOrCreateView(offerData?.value?.offer, context)
            // Chooses which goal to show: for a started offer the first goal with status "0", for
            // a failed one the first goal not completed, otherwise the adapter's first item. For
            // example, an in-progress offer with statuses "1", "0", "0" binds index 1.
            binding?.llDesc?.post {
                if (offer?.status != "failed") {
                    if (getCurrentGoalIndex() != null) {
                        bindGoalContent(getCurrentGoalIndex()!!, offer?.goalContent?.get(getCurrentGoalIndex()!!), null)
                    } else {
                        bindGoalContent(0, adapter.getItem(0), null)
                    }
                } else if (getFailedGoalIndex() != null) {
                    bindGoalContent(getFailedGoalIndex()!!, offer?.goalContent?.get(getFailedGoalIndex()!!), null)
                } else {
                    bindGoalContent(0, adapter.getItem(0), null)
                }
            }
        }
    }

    /**
     * Affects only later reads: the adapter takes the flag once when created, and the icons are
     * set in `onCreateView` and `showReward`.
     */
    fun setWaterTree(isWaterTree: Boolean) {
        this.isWaterTree = isWaterTree
    }

    fun isWaterTree(): Boolean = this.isWaterTree

    /**
     * Switches the click binding between the daily-task event and the normal task-click event.
     */
    fun setDailyTask(isDailyTask: Boolean) {
        this.isDailyTask = isDailyTask
    }

    fun isDailyTask(): Boolean = this.isDailyTask

    /**
     * Taps outside the window do not cancel the dialog, so it closes through the back key, the
     * close binding or code paths that dismiss it.
     */
    private fun configureWindow() {
        val attrs = this.dialog?.window?.attributes
        attrs?.gravity = 81
        attrs?.windowAnimations = R.style.bottom_dialog_animation
        this.dialog!!.window!!.attributes = attrs
        this.dialog!!.setCanceledOnTouchOutside(false)
        this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Fetches offers for the tag, asking for the water-tree list when that flag is set, into
     * `offerList`. It needs the view lifecycle owner, so it can only be called while the fragment
     * has a view, which holds for `onViewCreated` and the loading binding.
     */
    private fun loadOfferTag(tag: String) {
        helper.getHomeTaskOffers(tag, if (isWaterTree) "water_tree" else "").toLiveWith(offerList).onState(
            stateCallback = result@{ state ->
                if (state == LiveResult.LoadState.SUCCESS) {
                    // An empty result closes the dialog; state loss is allowed because the result
                    // can arrive after the activity has saved its state.
                    if (offerList.value?.isEmpty() == true) {
                        dismissAllowingStateLoss()
                        return@result
                    }
                    offer = offerList.value?.get(0)?.offer
                    // Must follow the new `offer` so the adapter's `inProgress` matches the
                    // fetched status.
                    updateFailedStatus()
                    offerData?.value = offerList.value?.get(0)
                    binding!!.offer = offerData?.value
                    // `offerView` was created from the constructor's offer in `onCreate`, so its
                    // ids are moved to the fetched one here.
                    offerView.taskId = tag
                    offerView.sourceId = (offer?.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goal)
                    offer?.let { fromPage?.let { s -> TaskEventTracker.trackTaskActivation(it.offerId, it.action, it.category, s, it.fromCha) } }
                    loading.value = false
                    clGetView?.visibility = View.VISIBLE
                    binding?.sivCoin?.loadUrl(offerData?.value?.creative?.realUrl)?.load()
                    binding?.sivDiamond?.loadUrl(offerData?.value?.creative?.iconUrl)?.load()
                    binding?.tvTag?.text = offerData?.value?.offer?.incentGoal
                    binding?.tvProgressComp?.text = offerData?.value?.offer?.incentTitle
                    binding?.rlContent?.visibility = View.VISIBLE
                    binding?.llMoney?.visibility = View.VISIBLE
                    // Attaches the goal adapter to the step list with the fetched goals, then
                    // repeats the reward and goal binding done in the untagged branch of
                    // `onViewCreated`.
                    RecycleViewBinding.setAdapter(binding!!.rvSteps, adapter, null, offerData?.value?.offer?.goalContent, null, null, null)
                    bindOfferViews()

                    val totalReward = sumRewards(offer?.goalContent)
                    val totalDiamonds = sumDiamonds(offer?.goalContent)
                    refreshRewards(offer?.goalContent, totalReward, totalDiamonds)
                    binding?.tvSvga?.text = "+$totalReward"
                    binding?.tvSvga?.visibility = if (totalReward > 0) View.VISIBLE else View.GONE
                    diamondsText?.let {
                        it.text = "+$totalDiamonds"
                        it.visibility = if (totalDiamonds > 0) View.VISIBLE else View.GONE
                    }
                    dividerView?.visibility =
                        if (totalReward > 0 && totalDiamonds > 0) View.VISIBLE else View.GONE
                    clickHandler = OfferViewHolder.INSTANCE.getOrCreateView(offerData?.value?.offer, context)
                    binding?.llDesc?.post {
                        if (offer?.status != "failed") {
                            if (getCurrentGoalIndex() != null) {
                                bindGoalContent(getCurrentGoalIndex()!!, offer?.goalContent?.get(getCurrentGoalIndex()!!), null)
                            } else {
                                bindGoalContent(0, adapter.getItem(0), null)
                            }
                        } else if (getFailedGoalIndex() != null) {
                            bindGoalContent(getFailedGoalIndex()!!, offer?.goalContent?.get(getFailedGoalIndex()!!), null)
                        } else {
                            bindGoalContent(0, adapter.getItem(0), null)
                        }
                    }
                    // Same usage check as `onResume`, run directly because the fetch may finish
                    // after `onResume` has already passed.
                    if (!(offer?.taskType == "platform" && offer?.jumpType == 0)) {
                        if (offer?.status == "inprogress" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            UsageAccessUtils.hasUsageStatsPermission(context)
                        ) {
                            checkAppUsage()
                        }
                    }
                    offer?.taskTag?.let {
                        bindTaskTags(it, binding?.tvCoinDesc, binding?.tvTitleTwo, binding?.tvDesc)
                    }
                } else if (state == LiveResult.LoadState.ERROR) {
                    // On error the price text shows the network error and `tvStepOne` reappears;
                    // the loading binding hides it again on retry.
                    binding?.tvStepOne?.visibility = View.VISIBLE
                    binding?.tvPrice?.text = context?.getText(R.string.net_error)
                    binding?.ivArrow?.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.img_internet))
                }
            }
        ).bind(viewLifecycleOwner)
    }

    /**
     * Keeps the keys from `TaskTagCache.computeSecondaryTags`, in that order, whose value in
     * `tagMap` is non-empty, and fills up to three views in order. With keys "value", "difficulty"
     * and a map holding only difficulty "Easy", `view0` gets "Easy" with the difficulty
     * background; views past the kept count are left as they were.
     */
    fun bindTaskTags(
        tagMap: HashMap<String, String>,
        view0: TextView?,
        view1: TextView?,
        view2: TextView?
    ) {
        val validKeys = mutableListOf<String>()
        for (key in TaskTagCache.computeSecondaryTags()) {
            if (tagMap.containsKey(key)) {
                val v = tagMap[key]
                if (!v.isNullOrEmpty()) {
                    validKeys.add(key)
                }
            }
        }

        // With no usable tag the diamond row is hidden, overriding the visibility set from
        // `TaskTagCache.ready`.
        if (validKeys.isEmpty()) {
            binding?.llDiamond?.visibility = View.GONE
        }

        validKeys.forEachIndexed { index, code ->
            val tv = when (index) {
                0 -> view0
                1 -> view1
                2 -> view2
                else -> null
            }
            tv?.text = tagMap[code]
            setTagIcon(code, tv)
        }

    }

    /**
     * Codes other than the three below leave the view's background unchanged.
     */
    private fun setTagIcon(code: String, tv: TextView?) {
        if (tv == null) return
        when (code) {
            "difficulty" -> tv.setBackgroundResource(R.drawable.tag_difficulty_easy)
            "value" -> tv.setBackgroundResource(R.drawable.tag_value)
            "cost_time" -> tv.setBackgroundResource(R.drawable.tag_cost_time)
        }
    }


    /**
     * Accessors for the click handlers, reachable through the `detailDialog` variable set on the
     * binding.
     */
    fun getClickBinder(): ClickBinding = this.clickBinder

    fun getLoadingBinder(): ClickBinding = this.loadingBinder

    fun getCloseBinder(): ClickBinding = this.closeBinder



    /**
     * `adapter` is lazy, so this call creates it if it was never used. The shared view is
     * destroyed so the next `getOrCreateView` builds one for its own offer.
     */
    override fun dismiss() {
        adapter.resetTimer()
        OfferViewHolder.INSTANCE.destroy()
        super.dismiss()
    }

    /**
     * The current goal's `buttonText` wins over the offer's `incentButton` because it is applied
     * second. A single goal hides `llBtn` and shows that goal's reward; several goals show
     * progress counts; an empty or null list changes neither.
     */
    fun bindOfferViews() {
        binding?.llReward?.visibility = View.VISIBLE
        binding?.rlBtn?.visibility = View.GONE
        if (offerData?.value?.creative?.url.isNullOrEmpty()) {
            binding?.sivCoin?.visibility = View.GONE
        }

        offer?.let {
            if (it.incentButton.length > 0) {
                binding?.tvStepTwo?.text = it.incentButton
            }

            if (!it.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goalDetail?.buttonText.isNullOrEmpty()) {
                binding?.tvStepTwo?.text = it.goalContent?.get(getCurrentGoalIndex() ?: 0)?.goalDetail?.buttonText
            }
            it.goalContent?.let { goals ->
                //只有一个链
                if (goals.size == 1) {
                    binding?.llBtn?.visibility = View.GONE
                    showReward(goals[0].reward, goals[0].diamond)
                    //存在多个链
                } else if (goals.size > 1) {
                    showGoalProgress(goals)
                }
            }
        }
    }


    /**
     * Counts goals with status "1" and adds their truncated rewards. With rewards "5", "7.9", "3"
     * and statuses "1", "1", "0", this gives 2 of 3 goals and 12 of 15.
     */
    private fun showGoalProgress(goals: List<GoalContent>) {
        var goalCount = 0
        var rewardsSum = 0L
        goals.forEach {
            if (it.status == "1") {
                goalCount++
                rewardsSum += it.reward.toDouble().toLong()
            }
        }
        val goalRewards = sumRewards(goals)
        showProgressCounts(goalCount, rewardsSum, goals.size, goalRewards)
    }

    /**
     * With at least one goal done, each line shows the done figure styled with the
     * `reward_complete` color and 22 through `SpanUtils.styleWhole`, followed by "/total"; with
     * none done only the totals are shown.
     */
    private fun showProgressCounts(goalCount: Int, rewardsSum: Long, totalGoals: Int, totalRewards: Long) {
        if (goalCount != 0) {
            binding?.tvProgressAll?.text = SpanUtils.styleWhole("$goalCount", "/$totalGoals", R.color.reward_complete, null, 22)
            binding?.tvTime?.text = SpanUtils.styleWhole("$rewardsSum", "/$totalRewards", R.color.reward_complete, null, 22)
        } else {
            binding?.tvProgressAll?.text = totalGoals.toString()
            binding?.tvTime?.text = totalRewards.toString()
        }
    }

    /**
     * Defined only for an offer in progress: returns the first goal with status "0", and null for
     * any other offer status or when no goal is open. Statuses "1", "1", "0" give 2.
     */
    private fun getCurrentGoalIndex(): Int? {
        offer?.let {
            offer?.goalContent?.forEachIndexed { index, item ->
                if (offer?.status == "inprogress") {
                    if (item.status == "0") {
                        return index
                    }
                }
            }
        }
        return null
    }

    /**
     * Defined only for a failed offer: returns the first goal whose status is not "1", so either
     * an open or a failed goal.
     */
    private fun getFailedGoalIndex(): Int? {
        offer?.let {
            offer?.goalContent?.forEachIndexed { index, item ->
                if (offer?.status == "failed") {
                    if (item.status != "1") {
                        return index
                    }
                }
            }
        }
        return null
    }

    /**
     * Null ids and values are sent as empty strings, and `action` runs only on success; other
     * states are ignored here.
     */
    private fun requestOfferAction(
        offerId: String?,
        goalType: String?,
        value: String?,
        action: () -> Unit
    ): DataBinder<String> {
        return helper.submitWithPayload(offerId ?: "", goalType ?: "", value ?: "").toLive()
            .onState(stateCallback = { state -> if (state == LiveResult.LoadState.SUCCESS) action() })
            .bind(viewLifecycleOwner)
    }

    /**
     * Values are parsed as whole numbers, so a text such as "12.5" counts as 0. Reward "10" with
     * diamond "3" shows 10 plus the extra diamond row; reward "0" with diamond "3" shows 3 with
     * the diamond icon; with no positive diamond the reward text is shown as given.
     */
    fun showReward(reward: String?, diamond: String?) {
        val rewardValue = reward?.toIntOrNull() ?: 0
        val diamondValue = diamond?.toIntOrNull() ?: 0
        // The icon is reset first because the diamond-only case below replaces it.
        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(
            if (isWaterTree) R.mipmap.ic_water_tree else R.mipmap.ic_money, 0, 0, 0
        )
        if (diamondValue > 0) {
            if (rewardValue > 0) {
                binding?.tvTitle?.text = reward
                extraDiamondLayout?.visibility = View.VISIBLE
                extraDiamondText?.text = diamond
            } else {
                extraDiamondLayout?.visibility = View.GONE
                binding?.tvTitle?.text = diamond
                binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_diamond_16, 0, 0, 0)

            }
        } else {
            extraDiamondLayout?.visibility = View.GONE
            binding?.tvTitle?.text = reward
        }
    }

    /**
     * An offer whose status is the empty string shows the summed totals. Otherwise goals are
     * walked in order: completed goals are skipped unless one is the adapter's last, which shows
     * the completed text; the first open goal shows its reward and checks for timeout; the first
     * failed goal shows the failure badge. Both of those stop the walk.
     */
    private fun refreshRewards(goals: List<GoalContent>?, rewards: Long?, diamonds: Long?) {
        if (offer?.status == "") {
            showReward(rewards.toString(), diamonds.toString())
        } else if (goals != null) {
            var isFakeOneTask = false
            for ((index, item) in goals.withIndex()) {
                if (item.status == "1") {
                    if (index != adapter.getLastIndex()) {
                        continue
                    }
                    binding?.tvStepTwo?.text = context?.getString(R.string.task_completed)
                    binding?.tvTitle?.visibility = View.GONE
                    extraDiamondLayout?.visibility = View.GONE
                }
                if (item.status == "0") {
                    binding?.tvStepTwo?.text = context?.getString(R.string.open_to_get)
                    binding?.tvTitle?.visibility = View.VISIBLE
                    showReward(item.reward, item.diamond)
                    // For an offer that reports itself as a fake single task, the summed totals
                    // replace the open goal's own reward.
                    if (getOfferData()?.value?.offer?.isFakeOneTask() == true) {
                        isFakeOneTask = true
                    }
                    if (isFakeOneTask) {
                        showReward(rewards.toString(), diamonds.toString())
                    }
                    updateGoalAfterTimeout(index, item)
                    return
                }
                if (item.status == "3") {
                    binding?.tvStepTwo?.text = binding?.root?.context?.getString(R.string.complete_other)
                    binding?.tvTitle?.visibility = View.GONE
                    extraDiamondLayout?.visibility = View.GONE
                    binding?.tvBadge?.text = SessionState.offerFailTip
                    binding?.tvBadge?.visibility = View.VISIBLE
                    return
                }
            }
        }
    }
    /**
     * A rough test: "<p>Hi</p>" counts as HTML because it has "<" and "/p>", while "a<b" does not.
     */
    private fun isHtml(text: String): Boolean = text.contains("<") && (text.contains("/>") || text.contains("/p>"))

    /**
     * Reads the goal at `index` from the offer's own list; the `goalContent` argument is used only
     * for the rich description. The `return` for a completed goal leaves the whole method, so the
     * description is not updated for it either.
     */
    fun bindGoalContent(
        index: Int,
        goalContent: GoalContent?,
        onUpdate: (() -> Unit)?
    ) {
        onUpdate?.invoke()

        offer?.let {
            offer?.goalContent?.get(index)?.let { currentGoal ->

                if (currentGoal.status == "1") {
                    return
                }

                if (currentGoal.status == "3") {
                    binding?.tvBadge?.text = SessionState.offerFailTip
                    binding?.tvBadge?.visibility = View.VISIBLE
                } else {
                    binding?.tvBadge?.visibility = View.GONE
                }

                // A sample screenshot, when present, is shown in the demo area and can be tapped
                // to enlarge.
                if (!currentGoal.goalDetail?.screenshotSample.isNullOrEmpty()) {
                    offerView.demoImageView.placeholderRes(R.drawable.img_place_holder_small)
                        .loadUrl(currentGoal.goalDetail?.screenshotSample).load()
                    offerView.demoImageView.setOnClickListener {
                        ImageEnlargeLauncher.INSTANCE.launch(offerView.demoImageView, currentGoal.goalDetail?.screenshotSample ?: "")
                    }
                    offerView.demoLayout.visibility = View.VISIBLE
                } else {
                    offerView.demoLayout.visibility = View.GONE
                }

                // A submitted screenshot is shown; unless it was rejected the reward button and
                // further uploads are disabled the same way as after a successful upload, and a
                // rejection shows the demo text again.
                if (!currentGoal.goalDetail?.screenshotShowUrl.isNullOrEmpty()) {
                    offerView.imageView.placeholderRes(R.drawable.img_place_holder_small)
                        .loadUrl(currentGoal.goalDetail?.screenshotShowUrl).load()

                    if (currentGoal.goalDetail?.screenshotStatus != "reject") {
                        binding?.llMoney?.setBackgroundResource(R.drawable.sp_no_click)
                        binding?.tvStepTwo?.setTextColor(resources.getColor(R.color.color_white))
                        binding?.tvTitle?.setTextColor(resources.getColor(R.color.color_white))
                        binding?.llMoney?.isEnabled = false
                        offerView.uploadEnabled = false
                        offerView.demoTextView.visibility = View.GONE
                    } else {
                        offerView.demoTextView.visibility = View.VISIBLE
                    }


                } else {
                    // With no submitted screenshot, goals other than the current one show a
                    // disabled upload placeholder; the current goal follows `uploadEnabled` and
                    // shows an image already picked but not yet accepted.
                    if (index != (getCurrentGoalIndex() ?: 0)) {

                        offerView.imageView.isEnabled = false
                        offerView.imageView.placeholderRes(R.drawable.ic_upload_screenshot).loadUrl("").load()
                        offerView.demoTextView.visibility = View.GONE
                    } else {
                        offerView.imageView.isEnabled = offerView.uploadEnabled
                        if (offerView.imageUri != null) {
                            if (offerView.uploadEnabled) {
                                offerView.demoTextView.visibility = View.VISIBLE
                            }
                            offerView.imageView.setImageURI(offerView.imageUri)
                        }
                    }
                }

                // The screenshot area is shown only for goals that need a screenshot.
                if (currentGoal.goalDetail?.needScreenshot == 1) {
                    binding?.viewMiddle?.visibility = View.VISIBLE
                } else {
                    binding?.viewMiddle?.visibility = View.GONE
                }

                // `timeoutShow` and `timeoutTime` are in seconds, hence the `* 1000`. With 1000
                // and 2000, the countdown appears only while the clock is between 1000000 ms and
                // 2000000 ms, and neither value may be 0.
                if (currentGoal.timeoutShow != 0L &&
                    System.currentTimeMillis() > currentGoal.timeoutShow * 1000 &&
                    currentGoal.timeoutTime != 0L &&
                    System.currentTimeMillis() < currentGoal.timeoutTime * 1000 &&
                    binding != null
                ) {
                    val bind = binding!!
                    // Removes the previous countdown so rebinding does not stack timers in
                    // `llDesc`.
                    runTimeView?.let {
                        if (bind.llDesc.indexOfChild(it) != -1) {
                            bind.llDesc.removeView(it)
                        }
                    }

                    val timer = SimpleRunTimeView(bind.tvButton.context)
                    timer.setColors(
                        R.drawable.offer_run_time_bg_new,
                        R.color.offer_run_down,
                        R.color.color_white
                    )

                    timer.setTimeViewListener(GoalTimeListener(currentGoal, timer, this, index))

                    // The remaining time is in seconds and also subtracts the time elapsed since
                    // `HomeFragment.lastRefreshTime`. For example, 600000 ms to the deadline with
                    // 60000 ms since refresh starts the timer at (600000 - 60000) / 1000 = 540.
                    timer.start((currentGoal.timeoutTime * 1000 - System.currentTimeMillis() -
                            (System.currentTimeMillis() - HomeFragment.lastRefreshTime)) / 1000)

                    runTimeView = timer
                    bind.llDesc.addView(runTimeView)
                    bind.tvButton.text = SessionState.offerWaitTip
                    bind.llDesc.visibility = View.VISIBLE
                    bind.tvButton.visibility = View.VISIBLE
                    bind.llDesc.visibility = View.VISIBLE
                } else {
                    // Outside the countdown window the description area and its button are hidden.
                    binding?.llDesc?.visibility = View.GONE
                    binding?.tvButton?.visibility = View.GONE
                }
            }
        }
        // A null description is tested as an empty text, so the text is then set to null.
        binding?.tvMutil?.text = if (isHtml(goalContent?.richDesc ?: "")) Html.fromHtml(goalContent?.richDesc) else goalContent?.richDesc
    }

    /**
     * Fails an open goal whose countdown has reached zero, using the same window and
     * remaining-time sum as `bindGoalContent`. With 30000 ms left to the deadline and 40000 ms
     * since the last home refresh, (30000 - 40000) / 1000 = -10, so the goal fails even though its
     * deadline has not passed.
     */
    private fun updateGoalAfterTimeout(index: Int, goalContent: GoalContent) {
        if (goalContent.timeoutShow == 0L) return
        if (System.currentTimeMillis() > goalContent.timeoutShow * 1000 &&
            goalContent.timeoutTime != 0L &&
            System.currentTimeMillis() < goalContent.timeoutTime * 1000 &&
            (goalContent.timeoutTime * 1000 - System.currentTimeMillis() -
                    (System.currentTimeMillis() - HomeFragment.lastRefreshTime)) / 1000 <= 0L
        ) {
            // The goal becomes status "3" with the failure tip as its text, and both `offer` and
            // `offerData` are marked failed, which `hasFailedGoal` and the click binding then act
            // on.
            goalContent.goal = SessionState.offerFailTip
            goalContent.status = "3"

            offer?.status = "failed"

            offerData?.value?.offer?.status = "failed"
            offerData?.value?.offer?.goalContent?.get(index)?.status = "3"
            offerData?.value?.offer?.goalContent?.get(index)?.goal = SessionState.offerFailTip

            binding?.tvBadge?.text = SessionState.offerFailTip
            binding?.tvBadge?.visibility = View.VISIBLE
            binding?.tvStepTwo?.text = context?.getString(R.string.complete_other)
            binding?.tvTitle?.visibility = View.GONE
            extraDiamondLayout?.visibility = View.GONE
            // Every row from the failed goal to the last is redrawn so later goals can reflect the
            // failure.
            val lastPosition = adapter.getLastIndex()
            for (j in index..lastPosition) {
                adapter.notifyItemChanged(j)
            }
        }
    }


    private fun openDetailDialog() {
        // The lambdas follow in argument order: receive tracking with its result, receive success,
        // a goal completion check, and a success flag that uploads the app's bundle.
        OfferNavigator.handleOfferClick(clickHandler, offer?.url, offer?.bundle, offer?.action, offer, offerData?.value?.clickTrackers, { result: String ->
            fromPage?.let { page ->
                TaskEventTracker.trackTaskReceive(offer?.offerId, offer?.action, offer?.category, result, offer?.fromCha, offer?.taskType, page)
            }
        }, {
            TaskEventTracker.trackTaskReceiveSuccess(offer?.offerId, offer?.action, offer?.category, "detail", offer?.fromCha)
        }, null, complete@{
            // An unfinished install goal at index 0 is handled alone: with a positive retention
            // duration it is submitted once usage is complete, and with a missing or negative
            // duration it is submitted at once; a duration of 0 submits nothing. Either way the
            // retention branch is skipped.
            if (adapter.getItem(0)?.goal == "plat_nm_install") {
                if (adapter.getItem(0)?.status != "1") {
                    if ((adapter.getItem(0)?.retentionDuration ?: 0) > 0) {
                        if (UsageAccessUtils.queryAppUsage(context, offer?.bundle, adapter.getItem(0)?.retentionDuration?.toLong())!!.completeTask) {
                            val installOffer = offerData?.value?.offer ?: return@complete
                            val content = installOffer.goalContent?.get(0) ?: return@complete
                            requestOfferAction(installOffer.offerId, "plat_nm_install", content.value, ClaimFirstGoal(installOffer, this))
                            return@complete
                        }
                    }
                    if ((adapter.getItem(0)?.retentionDuration ?: -1) < 0) {
                        val installOffer = offerData?.value?.offer ?: return@complete
                        val content = installOffer.goalContent?.get(0) ?: return@complete
                        requestOfferAction(installOffer.offerId, "plat_nm_install", content.value, ClaimFirstGoalReward(installOffer, this))
                    }
                    return@complete
                }
            }
            if (getCurrentGoalIndex() != null) {
                if (adapter.getItem(getCurrentGoalIndex()!!)?.goal == "plat_nm_retention") {
                    if ((adapter.getItem(getCurrentGoalIndex()!!)?.retentionDuration ?: 0) > 0) {
                        if (UsageAccessUtils.queryAppUsage(context, offer?.bundle, adapter.getItem(getCurrentGoalIndex()!!)?.retentionDuration?.toLong())!!.completeTask) {
                            val retentionOffer = offerData?.value?.offer ?: return@complete
                            val goalIndex = getCurrentGoalIndex()!!
                            val content = retentionOffer.goalContent?.get(goalIndex) ?: return@complete
                            // `retentionMinTime` is in seconds and must be set and already past; a
                            // value of 1700 against a current 1800 seconds submits, while 0 or a
                            // future value waits.
                            if (content.retentionMinTime == 0L || content.retentionMinTime >= System.currentTimeMillis() / 1000) {
                                return@complete
                            }
                            requestOfferAction(retentionOffer.offerId, "plat_nm_retention", content.value, CompleteGoalStep(content, this, goalIndex, retentionOffer))
                            return@complete
                        }
                    }
                    // A missing or negative duration skips the usage query but still requires
                    // `retentionMinTime` to have passed.
                    if ((adapter.getItem(getCurrentGoalIndex()!!)?.retentionDuration ?: -1) < 0) {
                        offerData?.value?.offer?.let { retentionOffer ->
                            val goalIndex = getCurrentGoalIndex()!!
                            retentionOffer.goalContent?.get(goalIndex)?.let { content ->
                                if (content.retentionMinTime != 0L && content.retentionMinTime < System.currentTimeMillis() / 1000) {
                                    requestOfferAction(retentionOffer.offerId, "plat_nm_retention", content.value, AdvanceGoal(content, this, goalIndex, retentionOffer))
                                }
                            }
                        }
                    }
                }
            }
        }, { success: Boolean ->
            if (success) {
                // Only a `MainActivity` or `OngoingActivity` host receives the bundle; other hosts
                // get nothing.
                if (activity is MainActivity && offer != null) {
                    (activity as MainActivity).viewModel.uploadApp(offer!!.bundle)
                } else if (activity is OngoingActivity && offer != null) {
                    (activity as OngoingActivity).viewModel.uploadApp(offer!!.bundle)
                }
            }
        })
    }

    /**
     * Only an offer that has not started or failed changes here; it is marked in progress locally,
     * which lets `getCurrentGoalIndex` find its open goal afterwards, and the first row and first
     * goal's reward are refreshed.
     */
    private fun startTask() {
        if (offer?.status == "inprogress" || offer?.status == "failed") {
            return
        }
        offer?.status = "inprogress"
        adapter.inProgress = (true)
        adapter.notifyItemChanged(0)
        binding?.tvStepTwo?.text = context?.getString(R.string.open_to_get)
        showReward(this.adapter.getItem(0)?.reward, this.adapter.getItem(0)?.diamond)
        if (this.offerData?.value?.offer?.isFakeOneTask() == true) {
            showReward(sumRewards(this.offerData?.value?.offer?.goalContent).toString(), sumDiamonds(this.offerData?.value?.offer?.goalContent).toString())
        }
    }

    // Checks whether the tracked app has been used long enough to complete the current goal.
    private fun checkAppUsage() {
        // An unfinished install goal at index 0 is handled alone: with a positive duration it
        // tracks done or undone, submits when done, and returns without looking at retention
        // goals.
        if (adapter.getItem(0)?.goal == "plat_nm_install") {
            if (adapter.getItem(0)?.status != "1") {
                if ((adapter.getItem(0)?.retentionDuration ?: 0) > 0) {
                    usageTime = UsageAccessUtils.queryAppUsage(context, offer?.bundle, adapter.getItem(0)?.retentionDuration?.toLong())
                    if (usageTime?.completeTask == true) {
                        TaskEventTracker.trackTaskUsageState(
                            offerData?.value?.offer?.offerId,
                            offerData?.value?.offer?.incentGoal,
                            offerData?.value?.offer?.goalContent?.get(0)?.goal,
                            offerData?.value?.offer?.category,
                            offerData?.value?.offer?.fromCha,
                            "empage",
                            "done",
                            usageTime?.usageTime
                        )
                        val installOffer = offerData?.value?.offer ?: return
                        val content = installOffer.goalContent?.get(0) ?: return
                        requestOfferAction(installOffer.offerId, "plat_nm_install", content.value, ClaimFirstGoalRewardAlt(installOffer, this))
                        return
                    }
                    TaskEventTracker.trackTaskUsageState(
                        offerData?.value?.offer?.offerId,
                        offerData?.value?.offer?.incentGoal,
                        offerData?.value?.offer?.goalContent?.get(0)?.goal,
                        offerData?.value?.offer?.category,
                        offerData?.value?.offer?.fromCha,
                        "empage",
                        "undone",
                        usageTime?.usageTime
                    )
                }
                return
            }
        }
        // For a current retention goal with a positive duration, usage is queried and tracked; a
        // done result is submitted only once `retentionMinTime` is set and past.
        if (getCurrentGoalIndex() != null) {
            if (adapter.getItem(getCurrentGoalIndex()!!)?.goal == "plat_nm_retention") {
                Log.d("dbg", "-----0")
                if ((adapter.getItem(getCurrentGoalIndex()!!)?.retentionDuration ?: 0) > 0) {
                    Log.d("dbg", "-----1")
                    usageTime = UsageAccessUtils.queryAppUsage(context, offer?.bundle, adapter.getItem(getCurrentGoalIndex()!!)?.retentionDuration?.toLong())
                    if (usageTime?.completeTask == true) {
                        TaskEventTracker.trackTaskUsageState(
                            offerData?.value?.offer?.offerId,
                            offerData?.value?.offer?.incentGoal,
                            offerData?.value?.offer?.goalContent?.get(getCurrentGoalIndex()!!)?.goal,
                            offerData?.value?.offer?.category,
                            offerData?.value?.offer?.fromCha,
                            "empage",
                            "done",
                            usageTime?.usageTime
                        )
                        offerData?.value?.offer?.let { retentionOffer ->
                            val goalIndex = getCurrentGoalIndex()!!
                            retentionOffer.goalContent?.get(goalIndex)?.let { content ->
                                if (content.retentionMinTime != 0L && content.retentionMinTime < System.currentTimeMillis() / 1000) {
                                    Log.d("dbg", "-----2")
                                    requestOfferAction(retentionOffer.offerId, "plat_nm_retention", content.value, CompleteGoalStepLogged(content, this, goalIndex, retentionOffer))
                                }
                            }
                        }
                    } else {
                        TaskEventTracker.trackTaskUsageState(
                            offerData?.value?.offer?.offerId,
                            offerData?.value?.offer?.incentGoal,
                            offerData?.value?.offer?.goalContent?.get(getCurrentGoalIndex()!!)?.goal,
                            offerData?.value?.offer?.category,
                            offerData?.value?.offer?.fromCha,
                            "empage",
                            "undone",
                            usageTime?.usageTime
                        )
                    }
                }
            }
        }
    }

    /**
     * Pings the click trackers, then opens the in-app earn page for this offer; without an
     * entrance `canGet` and the coin timer fall back to 0, and the refer task carries this offer's
     * id and all its goals.
     */
    private fun claimReward() {
        offerData?.value?.clickTrackers?.forEach { ApiFactory.pingUrl(it) }
        context?.let { ctx ->
            val jumpFunBean = JumpFunBean()
            jumpFunBean.title = offer?.incentTitle
            jumpFunBean.url = offer?.url
            jumpFunBean.id = offer?.enteranceId
            jumpFunBean.type = offer?.enteranceType
            jumpFunBean.canGet = entrance?.canGet ?: 0
            jumpFunBean.placement = "task"
            jumpFunBean.coinTimerDurationSec = entrance?.coinTimerDurationSec ?: 0
            jumpFunBean.referTasks = arrayListOf(ReferTask(offer?.offerId, offer?.goalContent))
            OfferNavigator.openFunEarnPage(ctx, jumpFunBean, viewModelLazy.timerData) { result: String ->
                fromPage?.let { page ->
                    TaskEventTracker.trackTaskReceive(offer?.offerId, offer?.action, offer?.category, result, offer?.fromCha, offer?.taskType, page)
                }
            }
        }
    }

    /**
     * Replaces this dialog with a new one for the first home offer that has not failed and is not
     * from tapjoy, ironsource or brirorel. If no offer qualifies, only a toast is shown.
     */
    private fun openNextAvailableOffer() {
        HomeFragment.offerList?.let {
            for ((index, item) in it.withIndex()) {
                if (item.offer?.status != "failed" && item.offer?.taskType != "tapjoy" && item.offer?.taskType != "ironsource" && item.offer?.taskType != "brirorel") {
                    // The replacement dialog gets "others" as its page, no tag, and the same
                    // entrance, callback and source; it is built without the water-tree flag,
                    // daily flag or dismiss listener.
                    val intent = OfferDetailDialog(LiveResult(item), entrance, "others", callback, null, source)
                    intent.show(parentFragmentManager, "NewOfferDetailDialog")
                    TaskEventTracker.trackOtherTaskClick()
                    // `dismissAllowingStateLoss` does not go through the overridden `dismiss`, so
                    // the adapter timer is reset here.
                    adapter.resetTimer()
                    dismissAllowingStateLoss()
                    return
                }
            }
        }
        // Reached when the home list is null or no item qualifies.
        ToastUtil.showToastShort(getString(R.string.all_task_completed))
    }

    fun getDismissListener(): ResultCallback? = this.dismissListener
    /**
     * True as soon as any goal has status "3"; a null offer or goal list gives false.
     */
    private fun hasFailedGoal(): Boolean {
        offer?.let {
            offer?.goalContent?.forEach {
                if (it.status == "3") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Recomputed after a fetch so the adapter matches the new offer, since `failed` was first
     * taken from the constructor's offer.
     */
    private fun updateFailedStatus() {
        failed = offer?.status == "inprogress" || offer?.status == "failed"
        adapter.inProgress = (failed)
    }

    /**
     * Each reward is parsed as a decimal and truncated before adding, so "2.9" and "3.9" sum to 5;
     * a null list gives 0, and a reward that is not a number throws `NumberFormatException`.
     */
    fun sumRewards(goals: List<GoalContent>?): Long {
        var total: Long = 0
        goals?.forEach { total += it.reward.toDouble().toLong() }
        return total
    }

    /**
     * Same summing as `sumRewards`, applied to diamond values.
     */
    fun sumDiamonds(goals: List<GoalContent>?): Long {
        var total: Long = 0
        goals?.forEach { total += it.diamond.toDouble().toLong() }
        return total
    }

    /** The invite code the goal reward popup hands on to its invite dialog. */
    fun inviteCode(): String = createViewModel(MainTabViewModel::class.java).inviteInfo.value?.inviteCode ?: ""

    fun getOfferTag(): String? = offerTag
    fun getBinding(): DialogOfferDetailBinding2? = binding
    fun setBinding(binding: DialogOfferDetailBinding2?) {
        this.binding = binding
    }
    /**
     * Replacing the holder does not update `offer`, `failed` or the binding; only `loadOfferTag`
     * does that.
     */
    fun getOfferData(): LiveResult<HomeTaskOfferBean>? = offerData
    fun setOfferData(offerData: LiveResult<HomeTaskOfferBean>?) {
        this.offerData = offerData
    }
    /**
     * Reports whether an offer fetch by tag is still pending.
     */
    fun getLoading(): LiveResult<Boolean> = loading
    fun setLoading(loading: LiveResult<Boolean>) {
        this.loading = loading
    }
    /**
     * The provider is created once and kept; repeated calls with the same class return the
     * instance held in the application's store.
     */
    private fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(getAppContext() as MoneyApp)
        }
        return viewModelProvider!!.get(modelClass)
    }

    companion object {
    }
}
