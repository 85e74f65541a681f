/*
 * Shows a bottom-anchored dialog for one task offer: its goal list, reward totals, rules text,
 * screenshot-upload area and the action button that starts or advances the offer. The offer comes
 * either from the LiveResult passed in or, when taskId is set, from loadTask, which replaces offer
 * and rebinds the views and the goal adapter. The confirm click picks one route: retry elsewhere
 * when offline, move to another offer, pick or upload a screenshot, open the fun-earn page, ask
 * for usage access, or open the offer through OfferNavigator. Install and retention goals are
 * checked against app usage on load, on resume and from OfferNavigator's retention callback, and a
 * satisfied goal is submitted through bindContentRequest with a completion action. onCreate must
 * build offerView before onCreateView binds it, and dismiss releases the shared web view.
 */
package com.task.money.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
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
import com.task.money.databinding.DialogOfferDetailBinding
import com.task.money.domain.request.TaskRequest
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.OfferViewHolder
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.adapter.GoalListAdapter
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.TimerViewModel
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.view.OfferImageUploader
import com.task.money.ui.view.OfferWebView
import com.task.money.utils.LocaleUtils
import com.task.money.utils.OfferNavigator
import com.task.money.utils.ResourceUtils
import com.task.money.utils.SpanUtils
import com.task.money.utils.appUsageUtils.UsageAccessUtils
import com.task.money.utils.enLargeImageUtil.ImageEnlargeLauncher
import lib.basic.AppGlobals
import lib.basic.data.binder.DataBinder
import lib.basic.databinding.binding.RecycleViewBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.LiveResult
import lib.basic.ext.map
import lib.basic.ext.toBinder
import lib.basic.utils.NetUtils
import lib.basic.utils.ToastUtil
import lib.basic.data.binder.observe

/**
 * Without taskId the dialog binds offerLiveData's current offer directly; with taskId,
 * onViewCreated fetches the offer instead. isWaterTree selects the "water_tree" request type, the
 * adapter mode and the coin icon.
 */
class OfferDetailDialog2(
    var offerLiveData: LiveResult<HomeTaskOfferBean>? = null,
    private var entrance: EntranceBean?,
    private val source: String? = null,
    val callback: DismissListener? = null,
    val taskId: String? = null,
    private val fromPage: String? = null,
    var isWaterTree: Boolean = false
) : AppCompatDialogFragment() {

    /**
     * No-argument constructor for the fragment manager to re-create the dialog; such an instance
     * has no offer and no taskId, so onViewCreated binds empty content.
     */
    constructor() : this(null, null)

    /**
     * Set in onCreateView. Most view updates go through safe calls, so callbacks that arrive
     * before inflation or after teardown change nothing.
     */
    var binding: DialogOfferDetailBinding? = null
    /**
     * Built in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var offerView: OfferImageUploader

    /**
     * Created on first use by getViewModel and backed by the application object, so every dialog
     * gets the same view model instances.
     */
    private var viewModelProvider: ViewModelProvider? = null
    private var detailWebView: OfferWebView? = null
    private val repository = TaskRequest()
    /**
     * Taken once from offerLiveData when the dialog is constructed; loadTask replaces it with the
     * fetched offer.
     */
    private var offer: Offer? = offerLiveData?.value?.offer
    /**
     * Receives the list fetched by loadTask; only its first entry is ever used.
     */
    private var offerListLiveData = LiveResult<List<HomeTaskOfferBean>>()
    /**
     * Holds the last usage query so its usageTime can be sent with the "done" or "undone" tracking
     * event.
     */
    private var lastUsageTime: UsageTimeBean? = null

    /**
     * Starts true; onViewCreated resets it to whether a fetch will run, and a successful loadTask
     * clears it.
     */
    var isLoadingLiveData = LiveResult(true)
    /**
     * Computed from the constructor's offer. The lazy adapter reads it only on first access; later
     * changes reach the adapter through updateLockState via showStatus.
     */
    private var isDisabled = offer?.status == "inprogress" || offer?.status == "failed"
    /**
     * Created on first access, which needs the fragment attached because parentFragmentManager
     * throws otherwise. CompletedOtherListener receives this dialog when the adapter reports a
     * finish.
     */
    val adapter by lazy {
        GoalListAdapter(
            isDisabled,
            parentFragmentManager,
            isWaterTree
        ).apply { setFinishListener(CompletedOtherListener(this@OfferDetailDialog2)) }
    }

    /**
     * Used only to hand the current timer data to the fun-earn page in jumpToFun.
     */
    private val stateViewModel by lazy {
        getViewModel(TimerViewModel::class.java)
    }

    /**
     * Retry action for the error area: shows the loading icon and text, hides the detail text and
     * fetches again. Without a taskId it only changes the visuals.
     */
    val loadingHandler = ClickBindingFactory.create {
        binding?.errorIcon?.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_loading))
        binding?.errorDesc?.text = context?.getString(R.string.sr_list_header_hint_loading)
        binding?.detailText?.visibility = View.INVISIBLE
        taskId?.let { loadTask(it) }
    }

    /**
     * Order matters: offline, timed-out goals and tracking are handled before markInProgress, and
     * markInProgress runs before every findPendingGoalIndex call because that lookup returns null
     * unless the offer status is "inprogress".
     */
    @RequiresApi(23)
    val confirmClick = ClickBindingFactory.create {
        // With no offer bound yet the click does nothing.
        val currentOffer = offer ?: return@create
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtil.showToastShort(R.string.no_net_toast_tips)
            // The goal name falls back to the first goal when no goal is pending.
            TaskEventTracker.trackUploadImageSubmit(
                currentOffer.offerId,
                currentOffer.goalContent?.get(findPendingGoalIndex() ?: 0)?.goal,
                "fail"
            )
            return@create
        }
        // A goal with status "3" comes from checkTimeout or from the server; the user is sent to
        // another offer instead of this one.
        if (hasOtherCompleted()) {
            showNextOffer()
            return@create
        }
        if ("false" != "true") {
            ToastUtil.showToast(R.string.home_offer_click_toast)
        }
        // The click is tracked only when the dialog knows the page it was opened from.
        fromPage?.let {
            TaskEventTracker.trackTaskClick(
                currentOffer.offerId, currentOffer.action, currentOffer.category,
                currentOffer.fromCha, currentOffer.taskType, it
            )
        }
        detailWebView?.type = "detail"
        // Example: a first click on an offer with status "" and goal statuses ["0","0"] flips it
        // to "inprogress", so the next line finds pending index 0.
        markInProgress()
        if (findPendingGoalIndex() != null) {
            val needScreenshot =
                currentOffer.goalContent?.get(findPendingGoalIndex() ?: 0)?.goalDetail?.needScreenshot == 1
            // Screenshot goals fire the click trackers and open the image picker, or submit the
            // picked image; the offer itself is not opened.
            if (needScreenshot) {
                offerLiveData?.value?.clickTrackers?.forEach { url ->
                    ApiFactory.pingUrl(url)
                }
                // The first click opens the picker; once an image is chosen, the next click
                // uploads it.
                if (offerView.imageUri != null) offerView.uploadImage() else offerView.pickImage()
                return@create
            }
        }
        // Platform offers with jumpType 0 go to the fun-earn page; the same test makes onResume
        // and loadTask skip usage checks for them.
        if (currentOffer.taskType == "platform" && currentOffer.jumpType == 0) {
            jumpToFun()
            return@create
        }
        // A pending goal with a positive retentionDuration can only be verified through usage
        // statistics, so without that permission a ConfirmActionDialog is shown and the offer is
        // not opened. A zero or missing duration falls through to openOffer.
        findPendingGoalIndex()?.let {
            val duration = currentOffer.goalContent?.get(it)?.retentionDuration ?: 0
            if (duration > 0) {
                val usageAccess = UsageAccessUtils.hasUsageStatsPermission(context)
                if (usageAccess) {
                    openOffer()
                    return@create
                } else {
                    ConfirmActionDialog(
                        "taskdetail",
                        currentOffer.offerId
                    ).show(parentFragmentManager, "AppUsagePermissionDialog")
                    return@create
                }
            }
        }
        openOffer()
    }

    val closeClick = ClickBindingFactory.create {
        dismiss()
    }

    /** The invite code the goal reward popup hands on to its invite dialog. */
    fun inviteCode(): String = getViewModel(MainTabViewModel::class.java).inviteInfo.value?.inviteCode ?: ""

    companion object

    /**
     * Does nothing when the offer is already "inprogress" or "failed", so repeated clicks don't
     * redraw. Otherwise it sets status locally, turns on status display in the adapter, redraws
     * the first row and shows the first goal's reward next to the button.
     */
    private fun markInProgress() {
        val offerFrom = offer
        if (offerFrom?.status == "inprogress" || offerFrom?.status == "failed") return
        offerFrom?.status = "inprogress"
        adapter.showStatus = (true)
        adapter.notifyItemChanged(0)
        binding?.get?.text = context?.getString(R.string.open_to_get)
        binding?.coinText?.text = adapter.getItem(0)?.reward
    }

    /**
     * An offer with status "" shows the summed reward of all goals. Otherwise goals are walked in
     * order: the first status "0" goal shows its reward and gets a timeout check, the first status
     * "3" goal shows "complete other", and each of these stops the walk. Example: statuses
     * ["1","0","3"] show the second goal's reward; ["1","1"] show the completed text, since the
     * last goal is done.
     */
    private fun bindRewards(list: List<GoalContent>?, sumReward2: Long?) {
        if (offer?.status == "") binding?.coinText?.text = sumReward2.toString() else {
            list?.forEachIndexed { index, goalContent ->
                if (goalContent.status == "1" && index == adapter.getLastIndex()) {
                    binding?.get?.text = context?.getString(R.string.task_completed)
                    binding?.coinText?.visibility = View.GONE
                }
                if (goalContent.status == "0") {
                    binding?.get?.text = context?.getString(R.string.open_to_get)
                    binding?.coinText?.visibility = View.VISIBLE
                    binding?.coinText?.text = goalContent.reward
                    checkTimeout(index, goalContent)
                    return
                }
                if (goalContent.status == "3") {
                    binding?.get?.text = binding?.root?.context?.getString(R.string.complete_other)
                    binding?.coinText?.visibility = View.GONE
                    return
                }
            }
        }
    }

    /**
     * A loose test for markup: it needs "<" and either "/>" or "/p>". Example: "<p>Step</p>" is
     * rendered as HTML, while "<b>Step</b>" is shown as raw text.
     */
    private fun containsHtml(text: String): Boolean =
        text.contains("<") && (text.contains("/>") || text.contains("/p>"))

    // Once the goal's deadline has passed, it is switched to the timed-out goal and the list is refreshed
    private fun checkTimeout(index: Int, goalContent: GoalContent) {
        // A zero timeoutShow turns the check off. Otherwise all four conditions must hold, and
        // integer division means any remainder under 1000 ms already counts as timed out.
        if (goalContent.timeoutShow != 0L) {
            val second = 1000L
            // Both timeouts are in seconds and the clock is in milliseconds. Example: timeoutTime
            // 100 gives 100000 ms; with now at 95000 and HomeFragment.lastRefreshTime at 90000, the
            // result is (100000 - 95000 - 5000) / 1000 = 0, so the goal times out.
            if (System.currentTimeMillis() > goalContent.timeoutShow * second &&
                goalContent.timeoutTime != 0L &&
                System.currentTimeMillis() < goalContent.timeoutTime * second &&
                (goalContent.timeoutTime * second - System.currentTimeMillis() -
                        (System.currentTimeMillis() - HomeFragment.lastRefreshTime)) / second <= 0L
            ) {
                // The goal is rewritten in place; rows from this goal to the last are redrawn,
                // earlier rows stay as they are.
                goalContent.goal = SessionState.offerFailTip
                goalContent.status = "3"
                binding?.get?.text = context?.getString(R.string.complete_other)
                binding?.coinText?.visibility = View.GONE
                for (position in index..adapter.getLastIndex()) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Two exclusive paths. If the first goal is an unfinished "plat_nm_install", only it is
     * checked and the method returns, even when its retentionDuration is not positive. Otherwise
     * only the pending goal is checked, and only when it is "plat_nm_retention". A positive
     * retentionDuration triggers a usage query; enough usage sends a "done" event and submits the
     * goal, too little sends "undone".
     */
    private fun reportCompletion() {
        if (adapter.getItem(0)?.goal == "plat_nm_install" && adapter.getItem(0)?.status != "1") {
            if ((adapter.getItem(0)?.retentionDuration ?: 0) > 0) {
                lastUsageTime = UsageAccessUtils.queryAppUsage(
                    context,
                    offer?.bundle,
                    adapter.getItem(0)?.retentionDuration?.toLong()
                )
                if (lastUsageTime?.completeTask == true) {
                    TaskEventTracker.trackTaskUsageState(
                        offerLiveData?.value?.offer?.offerId,
                        offerLiveData?.value?.offer?.incentGoal,
                        offerLiveData?.value?.offer?.goalContent?.get(0)?.goal,
                        offerLiveData?.value?.offer?.category,
                        offerLiveData?.value?.offer?.fromCha,
                        "empage",
                        "done",
                        lastUsageTime?.usageTime
                    )
                    // Tracking has already been sent by this point; submission is skipped when the
                    // offer or its first goal is missing.
                    val taskOffer = offerLiveData?.value?.offer ?: return
                    val goalContent = taskOffer.goalContent?.get(0) ?: return
                    bindContentRequest(
                        taskOffer.offerId,
                        "plat_nm_install",
                        goalContent.value,
                        CompleteFirstGoalTaskAlt(taskOffer, this@OfferDetailDialog2)
                    )
                    return
                }
                TaskEventTracker.trackTaskUsageState(
                    offerLiveData?.value?.offer?.offerId,
                    offerLiveData?.value?.offer?.incentGoal,
                    offerLiveData?.value?.offer?.goalContent?.get(0)?.goal,
                    offerLiveData?.value?.offer?.category,
                    offerLiveData?.value?.offer?.fromCha,
                    "empage",
                    "undone",
                    lastUsageTime?.usageTime
                )
            }
            return
        }
        // Null unless the offer is "inprogress" with a status "0" goal, in which case no retention
        // check happens.
        findPendingGoalIndex()?.let {
            if (adapter.getItem(it)?.goal == "plat_nm_retention") {
                Log.d("mlq", "-----0")
                if ((adapter.getItem(it)?.retentionDuration ?: 0) > 0) {
                    Log.d("mlq", "-----1")
                    lastUsageTime = UsageAccessUtils.queryAppUsage(
                        context,
                        offer?.bundle,
                        adapter.getItem(it)?.retentionDuration?.toLong()
                    )
                    if (lastUsageTime?.completeTask == true) {
                        TaskEventTracker.trackTaskUsageState(
                            offerLiveData?.value?.offer?.offerId,
                            offerLiveData?.value?.offer?.incentGoal,
                            offerLiveData?.value?.offer?.goalContent?.get(it)?.goal,
                            offerLiveData?.value?.offer?.category,
                            offerLiveData?.value?.offer?.fromCha,
                            "empage",
                            "done",
                            lastUsageTime?.usageTime
                        )
                        // retentionMinTime is in epoch seconds and 0 means unset. Example:
                        // retentionMinTime 1700 with the clock at 1800000 ms gives 1800 s, so the
                        // goal is submitted; at 1600000 ms it waits.
                        offerLiveData?.value?.let { taskOffers ->
                            taskOffers.offer?.let { taskOffer ->
                                taskOffer.goalContent?.get(it)?.let { goalContent ->
                                    if (goalContent.retentionMinTime != 0L && goalContent.retentionMinTime < System.currentTimeMillis() / 1000) {
                                        Log.d("mlq", "-----2")
                                        bindContentRequest(
                                            taskOffer.offerId,
                                            "plat_nm_retention",
                                            goalContent.value,
                                            CompleteGoalLogAction(
                                                goalContent,
                                                this@OfferDetailDialog2,
                                                it,
                                                taskOffer
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        TaskEventTracker.trackTaskUsageState(
                            offerLiveData?.value?.offer?.offerId,
                            offerLiveData?.value?.offer?.incentGoal,
                            offerLiveData?.value?.offer?.goalContent?.get(it)?.goal,
                            offerLiveData?.value?.offer?.category,
                            offerLiveData?.value?.offer?.fromCha,
                            "empage",
                            "undone",
                            lastUsageTime?.usageTime
                        )
                    }
                }
            }
        }
    }

    /**
     * ViewModelProvider.get returns the instance already in the store for a class, so repeated
     * calls and other dialogs share it.
     */
    private fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(AppGlobals.getAppContext() as MoneyApp)
        }
        return viewModelProvider!!.get(clazz)
    }

    /**
     * Returns the first status "0" goal, but only while the offer status is "inprogress"; a null
     * offer or goal list also gives null. Example: "inprogress" with statuses ["1","0","0"] gives
     * 1; the same goals under status "" give null.
     */
    private fun findPendingGoalIndex(): Int? {
        offer?.goalContent?.forEachIndexed { index, goal ->
            if (offer?.status == "inprogress" && goal.status == "0") {
                return index
            }
        }
        return null
    }

    /**
     * Observed with viewLifecycleOwner, so it may only run once the view exists, as it does from
     * onViewCreated and the retry handler. Results land in offerListLiveData, and the state
     * callback drives the whole rebinding.
     */
    private fun loadTask(id: String) {
        repository.getHomeTaskOffers(id, if (isWaterTree) "water_tree" else "")
            .map(offerListLiveData)
            .bind { state ->
                if (state == LiveResult.LoadState.SUCCESS) {
                    // An empty list closes the dialog; a null list does not match and the code
                    // carries on with a null offer.
                    if (offerListLiveData.value?.size == 0) {
                        dismissAllowingStateLoss()
                        return@bind
                    }
                    // offer must be replaced first, because the goal lookups and updateLockState
                    // below read it.
                    offer = offerListLiveData.value?.get(0)?.offer
                    offerView.taskId = offer?.offerId
                    offerView.sourceId = offer?.goalContent?.get(findPendingGoalIndex() ?: 0)?.goal
                    updateLockState()
                    // Writes the fetched entry back into the caller's LiveResult; the view
                    // bindings below read from it.
                    offerLiveData?.value = offerListLiveData.value?.get(0)
                    offer?.let { offer ->
                        source?.let { source ->
                            TaskEventTracker.trackTaskPageEnter(
                                offer.offerId, offer.action, offer.category,
                                offer.fromCha, offer.taskType, source
                            )
                        }
                    }
                    isLoadingLiveData.value = false
                    binding?.realImage?.loadUrl(offerLiveData?.value?.creative?.realUrl)?.load()
                    binding?.iconImage?.loadUrl(offerLiveData?.value?.creative?.iconUrl)?.load()
                    binding?.incentGoalText?.text = offerLiveData?.value?.offer?.incentGoal
                    binding?.incentTitleText?.text = offerLiveData?.value?.offer?.incentTitle
                    binding?.flagLayout?.visibility = View.VISIBLE
                    binding?.llContainer?.visibility = View.VISIBLE
                    // Uses binding!!, so this success path needs the view to still be inflated.
                    RecycleViewBinding.setAdapter(
                        binding!!.goalList,
                        adapter,
                        null,
                        offerLiveData?.value?.offer?.goalContent,
                        null,
                        null,
                        null
                    )
                    // bindRewards runs after bindContent, so its button text replaces incentButton
                    // whenever a goal is pending, timed out or all done.
                    bindContent()
                    bindRewards(offer?.goalContent, sumRewards(offer?.goalContent))
                    // The web view comes from a holder shared between dialogs and is looked up per
                    // offer.
                    detailWebView = OfferViewHolder.INSTANCE.getOrCreateView(offerLiveData?.value?.offer, context)
                    if (offer?.taskType == "platform" && offer?.jumpType == 0) return@bind
                    // Usage is checked only for offers already in progress, on API 23 or newer and
                    // with usage access granted.
                    if (offer?.status == "inprogress" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && UsageAccessUtils.hasUsageStatsPermission(
                            context
                        )
                    ) reportCompletion()
                } else if (state == LiveResult.LoadState.ERROR) {
                    // loadingHandler reverses these three changes when the user retries.
                    binding?.detailText?.visibility = View.VISIBLE
                    binding?.errorDesc?.text = context?.getText(R.string.net_error)
                    binding?.errorIcon?.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.img_internet))
                }
            }
            .observe(viewLifecycleOwner)
    }

    private fun sumRewards(list: List<GoalContent>?): Long {
        var s: Long = 0
        list?.forEach {
            s += it.reward.toDouble().toLong()
        }
        return s
    }

    /**
     * Anchors the dialog at the bottom center with a custom animation and a transparent window
     * background; outside taps don't close it. Uses dialog!!, so it must run while the dialog
     * exists, as it does from onViewCreated.
     */
    private fun setupWindow() {
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params?.windowAnimations = R.style.bottom_dialog_animation
        dialog!!.window!!.attributes = params
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Hands the offer, shared web view and click trackers to OfferNavigator, with callbacks for
     * receive tracking (only when source is set), receive success, the retention check and the
     * install result.
     */
    private fun openOffer() {
        OfferNavigator.handleOfferClick(
            detailWebView,
            offer?.url,
            offer?.bundle,
            offer?.action,
            offer,
            offerLiveData?.value?.clickTrackers,
            { target: String ->
                source?.let { source ->
                    TaskEventTracker.trackTaskReceive(
                        offer?.offerId,
                        offer?.action,
                        offer?.category,
                        target,
                        offer?.fromCha,
                        offer?.taskType,
                        source
                    )
                }
            },
            {
                TaskEventTracker.trackTaskReceiveSuccess(
                    offer?.offerId,
                    offer?.action,
                    offer?.category,
                    "detail",
                    offer?.fromCha
                )
            },
            null,
            checkRetention@{
                // Same goal selection as reportCompletion but without usage tracking. A positive
                // retentionDuration submits only after enough usage; a negative one submits
                // without a usage query, and a zero one does nothing. Each goal gets its own
                // completion action.
                if (adapter.getItem(0)?.goal == "plat_nm_install" && adapter.getItem(0)?.status != "1") {
                    if ((adapter.getItem(0)?.retentionDuration ?: 0) > 0 &&
                        UsageAccessUtils.queryAppUsage(
                            context,
                            offer?.bundle,
                            adapter.getItem(0)?.retentionDuration?.toLong()
                        ).completeTask
                    ) {
                        val taskOffer = offerLiveData?.value?.offer ?: return@checkRetention
                        val goalContent = taskOffer.goalContent?.get(0) ?: return@checkRetention
                        bindContentRequest(
                            taskOffer.offerId,
                            "plat_nm_install",
                            goalContent.value,
                            CompleteFirstGoalAction(taskOffer, this@OfferDetailDialog2)
                        )
                        return@checkRetention
                    }
                    // The item is known to exist here, so the fallback only covers a null
                    // retentionDuration, which is treated like a negative one and submits straight
                    // away.
                    if ((adapter.getItem(0)?.retentionDuration ?: -1) < 0) {
                        val taskOffer = offerLiveData?.value?.offer ?: return@checkRetention
                        val goalContent = taskOffer.goalContent?.get(0) ?: return@checkRetention
                        bindContentRequest(
                            taskOffer.offerId,
                            "plat_nm_install",
                            goalContent.value,
                            CompleteFirstGoalTask(taskOffer, this@OfferDetailDialog2)
                        )
                    }
                    return@checkRetention
                }
                findPendingGoalIndex()?.let { index ->
                    if (adapter.getItem(index)?.goal == "plat_nm_retention") {
                        if ((adapter.getItem(index)?.retentionDuration ?: 0) > 0 &&
                            UsageAccessUtils.queryAppUsage(
                                context,
                                offer?.bundle,
                                adapter.getItem(index)?.retentionDuration?.toLong()
                            ).completeTask
                        ) {
                            val taskOffer = offerLiveData?.value?.offer ?: return@checkRetention
                            val goalContent = taskOffer.goalContent?.get(index) ?: return@checkRetention
                            // Enough usage is not sufficient: the goal also waits until its
                            // retentionMinTime is set and has passed.
                            if (goalContent.retentionMinTime == 0L ||
                                goalContent.retentionMinTime >= System.currentTimeMillis() / 1000
                            ) return@checkRetention
                            bindContentRequest(
                                taskOffer.offerId,
                                "plat_nm_retention",
                                goalContent.value,
                                CompleteGoalAltAction(goalContent, this@OfferDetailDialog2, index, taskOffer)
                            )
                            return@checkRetention
                        }
                        // A null or negative retentionDuration skips the usage query, but
                        // retentionMinTime must still be set and in the past.
                        if ((adapter.getItem(index)?.retentionDuration ?: -1) < 0) {
                            offerLiveData?.value?.offer?.let { taskOffer ->
                                val goalContent = taskOffer.goalContent?.get(index)
                                if (goalContent != null && goalContent.retentionMinTime != 0L &&
                                    goalContent.retentionMinTime < System.currentTimeMillis() / 1000
                                ) {
                                    bindContentRequest(
                                        taskOffer.offerId,
                                        "plat_nm_retention",
                                        goalContent.value,
                                        CompleteGoalLastAction(
                                            goalContent,
                                            this@OfferDetailDialog2,
                                            index,
                                            taskOffer
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            },
            { installed: Boolean ->
                if (installed) {
                    // An installed app is reported only through the hosting MainActivity or
                    // OngoingActivity view model; under any other host nothing is reported.
                    if (activity is MainActivity && offer != null) {
                        (activity as MainActivity).viewModel.uploadApp(offer!!.bundle)
                    } else if (activity is OngoingActivity && offer != null) {
                        (activity as OngoingActivity).viewModel.uploadApp(offer!!.bundle)
                    }
                }
            }
        )
    }

    /**
     * Click trackers are pinged even when there is no context; only opening the page needs one.
     * Entrance values default to 0, and the offer's goals travel as a single ReferTask.
     */
    private fun jumpToFun() {
        offerLiveData?.value?.clickTrackers?.forEach { url ->
            ApiFactory.pingUrl(url)
        }
        context?.let {
            val jumpBean = JumpFunBean()
            jumpBean.title = offer?.incentTitle
            jumpBean.url = offer?.url
            jumpBean.id = offer?.enteranceId
            jumpBean.type = offer?.enteranceType
            jumpBean.canGet = entrance?.canGet ?: 0
            jumpBean.placement = "task"
            jumpBean.coinTimerDurationSec = entrance?.coinTimerDurationSec ?: 0
            jumpBean.referTasks = arrayListOf(ReferTask(offer?.offerId, offer?.goalContent))

            OfferNavigator.openFunEarnPage(
                it,
                jumpBean,
                stateViewModel.getTimerData()
            ) { target: String ->
                source?.let { source ->
                    TaskEventTracker.trackTaskReceive(
                        offer?.offerId,
                        offer?.action,
                        offer?.category,
                        target,
                        offer?.fromCha,
                        offer?.taskType,
                        source
                    )
                }
            }
        }
    }

    /**
     * Opens a new dialog for the first entry in HomeFragment.offerList whose status is not
     * "failed", with source "others" and no taskId, then closes this one. A null list or no
     * eligible entry shows the all-completed toast.
     */
    private fun showNextOffer() {
        HomeFragment.offerList?.forEachIndexed { _, taskOffer ->
            if (taskOffer.offer?.status != "failed") {
                val offerDetailDialog = OfferDetailDialog2(
                    LiveResult(taskOffer),
                    entrance,
                    "others",
                    callback,
                    null,
                    fromPage
                )

                // The new dialog is shown before this one is dismissed, through the same parent
                // fragment manager.
                offerDetailDialog.show(parentFragmentManager, "OfferDetailDialog")
                TaskEventTracker.trackOtherTaskClick()

                // 关闭当前弹窗
                dismissAllowingStateLoss()
                return
            }
        }
        ToastUtil.showToastLong(getString(R.string.all_task_completed))
    }

    /**
     * Example: rewards "10" and "5" done and "20" pending give 2 of 3 goals and 15 of 35 coins.
     */
    private fun updateProgressCounts(goals: List<GoalContent>) {
        val currentFinish =
            goals.count { goalContent -> goalContent.status == "1" }
        // Completed rewards are parsed the same way as in sumRewards, as a double cut toward zero.
        val sumReward1 = goals.sumOf { goalContent ->
            if (goalContent.status == "1") goalContent.reward.toDouble().toLong() else 0L
        }
        setProgressText(currentFinish, sumReward1, goals.size, sumRewards(goals))
    }

    /**
     * With no goal finished only the plain totals show; otherwise the finished count and reward
     * are styled against "/size" and "/sumReward" with the reward_complete color and 22 passed to
     * SpanUtils.styleWhole.
     */
    private fun setProgressText(
        currentFinish: Int,
        sumReward1: Long,
        size: Int,
        sumReward: Long
    ) {
        if (currentFinish != 0) {
            binding?.rewardNumber?.text =
                SpanUtils.styleWhole(
                    currentFinish.toString(),
                    "/$size",
                    R.color.reward_complete,
                    null,
                    22
                )
            binding?.rewardTitle?.text =
                SpanUtils.styleWhole(
                    sumReward1.toString(),
                    "/$sumReward",
                    R.color.reward_complete,
                    null,
                    22
                )
        } else {
            binding?.rewardNumber?.text = size.toString()
            binding?.rewardTitle?.text = sumReward.toString()
        }
    }

    /**
     * True as soon as any goal has status "3"; a null offer or goal list gives false.
     */
    private fun hasOtherCompleted(): Boolean {
        offer?.goalContent?.forEach {
            if (it.status == "3") return true
        }
        return false
    }

    /**
     * Null offerId and value are sent as empty strings. onSuccess runs through the binder's result
     * callback, and observation is tied to viewLifecycleOwner, so callers must have a live view.
     */
    private fun bindContentRequest(
        offerId: String?,
        goal: String,
        value: String?,
        onSuccess: () -> Unit
    ): DataBinder<String> =
        repository.submitWithPayload(offerId ?: "", goal, value ?: "").toBinder()
            .withResultCallback(onSuccess)
            .observe(viewLifecycleOwner)

    /**
     * Recomputed after loadTask replaces offer, since the constructor-time value may describe a
     * different or missing offer.
     */
    private fun updateLockState() {
        isDisabled = offer?.status == "inprogress" || offer?.status == "failed"
        adapter.showStatus = (isDisabled)
    }

    /**
     * Rules and screenshot views follow the pending goal, or the first goal when none is pending.
     * Called from loadTask and onViewCreated; it touches offerView, so onCreate must have run.
     */
    fun bindContent() {
        binding?.llContainer?.visibility = View.VISIBLE
        binding?.typeDivider?.visibility = View.GONE
        // A null goal list leaves goalContent null, and the rules text stays empty.
        val goalContent = offer?.goalContent?.get(findPendingGoalIndex() ?: 0)
        var offerRules = ""
        goalContent?.richDesc?.let {
            offerRules = it
        }
        binding?.offerRules?.text =
            if (containsHtml(offerRules)) Html.fromHtml(offerRules) else offerRules
        // Visibility follows creative.url, while loadTask loads realUrl into the same image.
        if (offerLiveData?.value?.creative?.url.isNullOrEmpty()) binding?.realImage?.visibility =
            View.GONE
        offer?.let { off ->

            if (off.incentButton.isNotEmpty()) binding?.get?.text = off.incentButton
            // One goal hides the extra-goal row and shows its reward; two or more show progress
            // counts; an empty list changes neither.
            off.goalContent?.let { list ->
                if (list.size == 1) {
                    binding?.moreItem?.visibility = View.GONE
                    binding?.coinText?.text = list[0].reward //单任务奖励
                } else if (list.size > 1) {
                    updateProgressCounts(list)
                }
            }
        }
        goalContent?.let { content ->
            if (content.goalDetail?.needScreenshot == 1) binding?.optionsLayout?.visibility =
                View.VISIBLE
            else binding?.optionsLayout?.visibility = View.GONE

            // The sample image opens in the enlarged viewer when tapped.
            if (!content.goalDetail?.screenshotSample.isNullOrEmpty()) {
                offerView.imageView.placeholderRes(R.drawable.img_place_holder_small)
                    .loadUrl(content.goalDetail?.screenshotSample)
                    .load()
                offerView.imageView.setOnClickListener { openScreenshot(this, content, it) }
                offerView.demoLayout.visibility = View.VISIBLE
            } else offerView.demoLayout.visibility = View.GONE
            // A screenshotShowUrl means an image was already submitted: unless its status is
            // "reject", the button and uploader are locked; a rejected image keeps upload open and
            // shows the demo text.
            if (!content.goalDetail?.screenshotShowUrl.isNullOrEmpty()) {
                offerView.demoImageView.placeholderRes(R.drawable.img_place_holder_small)
                    .loadUrl(content.goalDetail?.screenshotShowUrl)
                    .load()
                if (content.goalDetail?.screenshotStatus != "reject") {
                    binding?.llContainer?.setBackgroundResource(R.drawable.sp_no_click)
                    binding?.get?.setTextColor(resources.getColor(R.color.color_white))
                    binding?.coinText?.setTextColor(resources.getColor(R.color.color_white))
                    offerView.uploadEnabled = false
                    binding?.llContainer?.isEnabled = false
                } else {
                    offerView.demoTextView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun openScreenshot(
        owner: OfferDetailDialog2,
        goalContent: GoalContent,
        view: View?
    ) {
        // An absent sample URL is passed on as an empty string.
        ImageEnlargeLauncher.INSTANCE.launch(
            owner.offerView.imageView,
            goalContent.goalDetail?.screenshotSample ?: ""
        )
    }

    /**
     * offerView must exist before onCreateView attaches it and before bindContent uses it. Its
     * goal is set here, from the pending goal or else the first goal, and again once loadTask
     * fills the offer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is refreshed before any view or string is created for the dialog.
        context?.let { LocaleUtils.refreshLocale(it) }
        // The goal passed in uses the constructor-time offer; loadTask later sets taskId and
        // sourceId on offerView from the fetched offer.
        offerView = OfferImageUploader(
            getViewModel(
                UserViewModel::class.java
            ).userData.value?.uid, offer?.offerId, offer?.goalContent?.get(
                findPendingGoalIndex() ?: 0
            )?.goal,
            this@OfferDetailDialog2,
            getViewModel(UserViewModel::class.java)
        ) {
            // A successful upload locks the button and uploader the same way bindContent does for
            // an image already submitted, then tracks "success"; a failure toasts and tracks
            // "fail".
            if (it) {
                ToastUtil.showToastLong(getString(R.string.upload_ima_success))
                binding?.llContainer?.setBackgroundResource(R.drawable.sp_no_click)
                binding?.get?.setTextColor(resources.getColor(R.color.color_white))
                binding?.coinText?.setTextColor(resources.getColor(R.color.color_white))
                binding?.llContainer?.isEnabled = false
                offerView.demoTextView.visibility = View.GONE
                offerView.uploadEnabled = false

                TaskEventTracker.trackUploadImageSubmit(
                    taskId,
                    offer?.goalContent?.get(findPendingGoalIndex() ?: 0)?.goal,
                    "success"
                )
            } else {
                ToastUtil.showToastLong(getString(R.string.failed))

                TaskEventTracker.trackUploadImageSubmit(
                    taskId,
                    offer?.goalContent?.get(findPendingGoalIndex() ?: 0)?.goal,
                    "fail"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the dialog's content view is set, so it is done before
        // inflation here.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogOfferDetailBinding.inflate(layoutInflater).apply {
            setViewModel(this@OfferDetailDialog2)
        }
        // Bound once from the initial LiveResult; loadTask fills views directly rather than
        // resetting offerBean.
        binding!!.offerBean = offerLiveData?.value

        binding?.coinText?.setCompoundDrawablesWithIntrinsicBounds(
            if (isWaterTree) R.mipmap.ic_water_tree else R.mipmap.ic_money,
            0, 0, 0
        )

        // Attaches the upload views to the offerView built in onCreate.
        binding?.viewImageUpload?.let { offerView.bindViews(it) }
        return binding!!.root
    }

    /**
     * The width is reset on every resume. The usage check runs again so that coming back from the
     * offer's app can complete a goal; posting to goalList defers it to a later main-thread pass.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (offer?.taskType == "platform" && offer?.jumpType == 0) {
            return
        }
        if (offer?.status == "inprogress" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && UsageAccessUtils.hasUsageStatsPermission(
                context
            )
        ) {
            binding?.goalList?.post {
                reportCompletion()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        // Dims the content behind the dialog to 0.9.
        lp?.dimAmount = 0.9f
        dialog?.window?.attributes = lp
        // The loading state shows only when a fetch will actually run.
        isLoadingLiveData.value = taskId != null

        setupWindow()
        // With a taskId everything waits for loadTask; otherwise the page-enter event is tracked
        // and the initial offer is bound at once.
        taskId?.let { loadTask(it) } ?: run {
            offer?.let {
                source?.let { it1 ->
                    TaskEventTracker.trackTaskPageEnter(
                        it.offerId,
                        it.action, it.category, it.fromCha, it.taskType, it1
                    )
                }
            }
            binding?.flagLayout?.visibility = View.VISIBLE
            bindContent()
            // Runs after bindContent for the same reason as in loadTask: its button text wins.
            bindRewards(offer?.goalContent, sumRewards(offer?.goalContent))
            detailWebView = OfferViewHolder.INSTANCE.getOrCreateView(offerLiveData?.value?.offer, context)
        }
    }

    override fun onDestroy() {
        // Only the adapter timer is stopped here; the shared web view is released in dismiss.
        adapter.stopRunTimer()
        super.onDestroy()
    }

    /**
     * Cleanup runs only through dismiss(); onDestroy stops the timer alone. The
     * dismissAllowingStateLoss calls in loadTask and showNextOffer go through DialogFragment's own
     * path and do not reach this override, since the next dialog reuses the shared web view.
     */
    override fun dismiss() {
        adapter.stopRunTimer()
        OfferViewHolder.INSTANCE.destroy()
        super.dismiss()
    }
}
