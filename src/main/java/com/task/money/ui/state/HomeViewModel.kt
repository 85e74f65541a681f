/*
 * Issues the home screen's network requests through one lazily built TaskRequest and publishes
 * each response into its own LiveResult or list live data, with boolean live data set on success
 * or failure for observers. Paged task loading runs through requestHomeTasks, which advances the
 * shared Pager and binds each page into homeTaskListLiveData. loadHomeTasks then takes the
 * accumulated list, splices in an optional remote item parsed from remoteItemJson, decides whether
 * a "more" entry shows, and splits the result into a first-page display list and the remaining
 * offers. A server start time drives a coroutine that hides a countdown flag once up to one day
 * has passed.
 */
package com.task.money.ui.state

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.task.money.constants.SessionState
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.CheckInBean
import com.task.money.data.bean.DallyCheckBean
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.OngoWithdraw
import com.task.money.data.bean.RemoteHomeItemBean
import com.task.money.data.bean.SwitcherItem
import com.task.money.data.bean.UploadAppBean
import com.task.money.data.bean.offer.HomeTaskOffer
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.HomeTreasureOffer
import com.task.money.data.bean.offer.HomeTreasurePopOffer
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.domain.request.TaskRequest
import com.task.money.report.TaskEventTracker
import com.task.money.ui.frag.HomeFragment
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.InstalledAppsCollector
import com.task.money.utils.TaskTagCache
import lib.basic.data.Pager
import lib.basic.ext.bindList
import lib.basic.ext.bindLive
import lib.basic.ext.withLoadingState
import lib.basic.ext.withResult
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.ListLiveData
import lib.basic.ext.live.LiveResult
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.data.binder.onError
import lib.basic.ext.bindTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import java.util.UUID

class HomeViewModel : ViewModel() {
    companion object {
        /**
         * Evaluates once to 86,400,000 ms; 1000 * 60 * 60 is computed as Int and the final 24L
         * makes the product a Long.
         */
        val ONE_DAY by lazy {
            1000 * 60 * 60 * 24L
        }
    }

    /**
     * Shared state: requestHomeTasks advances it and resets it on error, while loadHomeTasks reads
     * pages to tell the first page from later ones.
     */
    private val pager = Pager()

    val homeLoadingState = BooleanLiveData()
    val rewardLoadingState = BooleanLiveData()
    val uploadLoadingState = BooleanLiveData()
    val checkInLoadingState = BooleanLiveData()
    val firstTaskLoadingState = BooleanLiveData()
    val withdrawLoadingState = BooleanLiveData()
    val dailyCheckLoadingState = BooleanLiveData()

    val taskOfferLiveData = ListLiveData<HomeTaskOfferBean>() // 中间position列表
    val homeTaskListLiveData = LiveResult<List<HomeTaskOfferBean>>()
    var homeTaskDisplayList = LiveResult<List<HomeTaskOfferBean>>() //总列表
    val pendingRewardLiveData = LiveResult<List<PendingRewardBean>>()

    val firstTaskResultLiveData = LiveResult<Any>() //任务后领钱币
    val taskResultLiveData = LiveResult<Any>() //绑定任务
    val checkInLiveData = LiveResult<CheckInBean>() //每日签到数据
    val homeTaskOfferLiveData = LiveResult<HomeTaskOffer>() //任务数据
    val firstTaskLiveData = LiveResult<Any>() //激活任务

    /**
     * Set at the end of loadHomeTasks to the size of taskOfferLiveData's value, and compared with
     * the incoming list size on the next call when that size is a multiple of ten.
     */
    var lastListCount = 0
    val dailyCheckListLiveData = LiveResult<List<DallyCheckBean>>()
    val dailyCheckLiveData = LiveResult<DallyCheckBean>()
    val dailyCheckResultLiveData = LiveResult<DallyCheckBean>()

    val entranceLiveData = LiveResult<EntranceBean>() //远程开关
    val uploadAppLiveData = LiveResult<UploadAppBean>() //uploadApp数据同步

    var bannerListLiveData = LiveResult<List<BannerData>>()
    var bannerListSecondLiveData = LiveResult<List<BannerData>>() //第二屏轮播图数据
    var bannerLiveData = LiveResult<BannerData>() //第三屏图片
    var treasureLoadingState = BooleanLiveData()
    var showMoreState = BooleanLiveData()
    var stringLiveData = LiveResult<String>() //总金币数
    val withdrawLiveData = LiveResult<OngoWithdraw>() //提现滚动数据
    val switcherLiveData = ListLiveData<SwitcherItem>() //提现滚动数据


    private val uploadAppResultLiveData = LiveResult<UploadAppBean>()

    val treasureLiveData = LiveResult<HomeTreasureOffer>() //第二屏分类
    val treasurePopLiveData = LiveResult<HomeTreasurePopOffer>() //第二屏的任务
    val homeTaskBeanListLiveData = LiveResult<List<HomeTaskOfferBean>>()


    val uploadAppLiveData2 = LiveResult<UploadAppBean>() //uploadApp数据同步
    val requestService: TaskRequest by lazy {
        TaskRequest()
    }
    /**
     * JSON for one RemoteHomeItemBean; null or empty means loadHomeTasks inserts no remote item.
     */
    var remoteItemJson: String? = null

    /**
     * Starts false; only startCountdownFromServer and the countdown job change it, each time also
     * setting the SUCCESS state so observers are notified.
     */
    val countdownVisible = LiveResult<Boolean>(false)

    val countdownSeconds = LiveResult<Long>(0L)

    /**
     * Holds the pending delay, so a new countdown or a hide cancels the previous one instead of
     * letting two jobs race.
     */
    private var countdownJob: Job? = null

    // 请求是否都完成了的标识
    var loadingFlagA = BooleanLiveData()
    /**
     * loadingFlagA is set by requestTaskOffer and loadingFlagC by requestTreasurePop, each on
     * error as well as on success, so true means the request finished, not that it succeeded.
     */
    var loadingFlagB = BooleanLiveData()
    val loadingFlagC = BooleanLiveData()


    /**
     * Compares the stored value and today's value as strings, so the result follows lexicographic
     * order; a missing or empty stored value always counts as a new day.
     */
    private fun isNewDay(): Boolean {
        return AppPrefs.inviteHand.isNullOrEmpty() || ((AppPrefs.inviteHand ?: "") < DateTimeUtils.today())
    }

    fun loadHomeTasks(list: MutableList<HomeTaskOfferBean>) {
        remoteItemJson?.takeIf { it.isNotEmpty() }?.run {
            try {
                val json = this
                val gson = Gson()
                // offer and creative are written through ?., so these fields only take effect if
                // the default bean already holds those objects.
                val item = HomeTaskOfferBean()
                val remoteItemBean = gson.fromJson(json, RemoteHomeItemBean::class.java)
                item.offer?.incentButton = remoteItemBean.btnName
                item.offer?.incentGoal = remoteItemBean.title
                item.offer?.incentTitle = remoteItemBean.desc
                item.creative?.iconUrl = remoteItemBean.iconUrl
                item.offer?.clickType = remoteItemBean.clickType
                // A fresh random id per call keeps each inserted remote item distinct.
                item.offer?.uuid = UUID.randomUUID().toString()
                // On an empty list the remote item becomes the only entry, with totalReward set to
                // a single space.
                if (list.size == 0) {
                    item.totalReward = " "
                    list.add(item)
                } else {
                    // Position 0 moves the reward text: if the last entry carries "500", the new
                    // item takes "500" and the last entry gets "".
                    if (remoteItemBean.position == 0) {
                        item.totalReward = list.last().totalReward
                        list.last().totalReward = ""
                    }
                    // A position from 0 to size inserts at that index, and size itself appends; a
                    // negative position throws, which the empty catch swallows along with Gson
                    // parse errors.
                    if (remoteItemBean.position <= list.size) {
                        list.add(remoteItemBean.position, item)
                    } else {
                        // Beyond the end the item is appended only when the size isn't a multiple
                        // of ten (23 items appends, 20 doesn't), or on a later page when the size
                        // equals lastListCount.
                        if (list.isNotEmpty() && list.size % 10 != 0) {
                            list.add(item)
                        }
                        if (pager.pages > 1 && list.size == lastListCount && list.size % 10 == 0) {
                            list.add(item)
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
        when {
            (list.size == 0) -> {
                // showMoreState is true when the list is empty, its size isn't a multiple of ten,
                // or a later page leaves the size equal to lastListCount; for example, 30 items on
                // page 1 gives false. The size here already includes any inserted remote item.
                showMoreState.value = true
            }

            (list.isNotEmpty() && list.size % 10 != 0) -> {
                showMoreState.value = true

            }

            (pager.pages > 1 && list.size == lastListCount && list.size % 10 == 0) -> {
                showMoreState.value = true
            }

            else -> {
                showMoreState.value = false
            }
        }

        // 第一页时记录不含recoPos为0的列表
        if (pager.pages == 1) {
            // Only on page 1: every entry whose recoPos isn't 0, including entries with a null
            // offer, has its tag and finish flags cleared and goes into the display list; later
            // pages keep the page-1 display list.
            val freshList = arrayListOf<HomeTaskOfferBean>()
            list.forEach {
                if (it.offer?.recoPos!=0){
                    it.offer?.showTag=false
                    it.offer?.showFinishCount=false
                    freshList.add(it)
                }
            }
            homeTaskDisplayList.value = freshList
        }
        // The extra entry with itemType 1 is added only when more is shown and the remote switch
        // reports entrancePos 3, so it lands in the tail sent to taskOfferLiveData.
        if (showMoreState.value == true && entranceLiveData.value?.entrancePos == 3) {
            val moreItem = HomeTaskOfferBean().apply {
                itemType = 1
            }
            list.add(moreItem)
        }
        // The copy holds the same bean objects, so the clickType mapping below (tapjoy 4,
        // ironsource 5, brirorel 6) also changes the entries in list.
        val dataList = arrayListOf<HomeTaskOfferBean>().apply {
            addAll(list)
        }
        dataList.forEach {
            if (it.offer?.taskType == "tapjoy") {
                it.offer?.clickType = 4
            } else if (it.offer?.taskType == "ironsource") {
                it.offer?.clickType = 5
            } else if (it.offer?.taskType == "brirorel") {
                it.offer?.clickType = 6
            }
        }
        // Publishes only the part after the display list: a display list of 8 and a list of 11
        // give entries 8 to 10. A null display list leaves taskOfferLiveData null.
        taskOfferLiveData.value = homeTaskDisplayList.value?.let { dataList.subList(it.size,list.size)  }
        taskOfferLiveData.value?.let {
            markTagAndFinishFlags(it)
        }
        // The session offer is prepended after tag marking, so it never takes part in the tag and
        // finish-count spacing.
        if (isNewDay()) {
            SessionState.INSTANCE.lastOffer?.let {
                taskOfferLiveData.value?.add(0, it)
            }
        } else {
            SessionState.INSTANCE.currentOffer?.let {
                taskOfferLiveData.value?.add(0, it)
            }
        }
        lastListCount = taskOfferLiveData.value?.size ?: 0
    }

    /*设置offer是否显示任务tag和完成任务人数*/
    fun markTagAndFinishFlags(list: List<HomeTaskOfferBean>) {
        // Each index counter marks the next position allowed to show its flag. When the entry
        // there qualifies, it and a qualifying neighbour are flagged, then the counter jumps ahead
        // by the cache size plus one. With pageSize 3 and entries 0 and 1 tagged, showTagIndex
        // goes 0 → 1 → 5, so the next tag can appear at index 5. A non-qualifying entry only moves
        // the counter to the next index.
        var index = 0
        var showTagIndex = 0
        var showFinishIndex = 0
        list.forEach {
            Log.d("mlq","========list $index  tag:${it.offer?.taskTag}")
            if (showTagIndex == index) {
                if (hasTaskTag(it)) {
                    it.offer?.showTag = true
                    if (index + 1 < list.size) {
                        val neighbor = list[index + 1]
                        if (hasTaskTag(neighbor)) {
                            neighbor.offer?.showTag = true
                            showTagIndex += 1
                        }
                    }
                    showTagIndex += (TaskTagCache.pageSize + 1)
                } else {
                    showTagIndex += 1
                }
            }

            if (showFinishIndex == index) {
                if (hasFinishCount(it)) {
                    it.offer?.showFinishCount = true
                    if (index + 1 < list.size) {
                        val neighbor = list[index + 1]
                        if (hasFinishCount(neighbor)) {
                            neighbor.offer?.showFinishCount = true
                            showFinishIndex += 1
                        }
                    }
                    // Same spacing as for tags, but finish counts use loadCount as the gap.
                    showFinishIndex += (TaskTagCache.loadCount + 1)
                } else {
                    showFinishIndex += 1
                }
            }
            index += 1
        }
    }

    /*每日签到*/
    fun requestCheckIn() = requestService.getCheckIn("checkin")
        .bindLive(checkInLiveData)
        .onError {
            // Failure clears the state and reports the error message, or an empty string when
            // there is none.
            checkInLoadingState.value = false
            TaskEventTracker.trackCheckinFail(it.message ?: "")
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                TaskEventTracker.trackCheckinSuccess()
                checkInLoadingState.value = true
            }
        }.bindTo(viewModelScope)

    /*任务列表*/
    fun requestTaskOffer() = requestService.getHomeTaskOffer()
        .bindLive(homeTaskOfferLiveData)
        .onError {
            // Set on error too, so observers waiting on this flag still proceed when the request
            // fails.
            loadingFlagA.value = true
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                loadingFlagA.value = true
            }
        }.bindTo(viewModelScope)


    /*签到数据*/
    fun requestDailyCheckList() = requestService.getDailyCheckList()
        .bindLive(dailyCheckListLiveData)
        .bindTo(viewModelScope)

    /*远程开关*/
    fun requestEntrance() = requestService.getEntrance()
        .bindLive(entranceLiveData)
        .bindTo(viewModelScope)

    /*提现滚动数据*/
    fun requestWithdraw(withdrawCurrency: Int = 0) =
        requestService.getOngoingWithdraw(withdrawCurrency)
            .bindLive(withdrawLiveData)
            .onStateChanged {}
            .bindTo(viewModelScope)


    /**
     * Uses the same endpoint as daily check-in, distinguished only by the "first_task" argument.
     */
    fun requestFirstTask() = requestService.getCheckIn("first_task")
        .bindLive(firstTaskLiveData)
        .onError {
            firstTaskLoadingState.value = false
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                firstTaskLoadingState.value = true
            }
        }.bindTo(viewModelScope)


    /*绑定激活任务*/
    fun requestBindTask(id: String) = requestService.postActionById(id)
        .bindLive(taskResultLiveData)
        .onError {
            // Result of binding is reported through uploadLoadingState: false on error, true on
            // success.
            uploadLoadingState.value = false
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                uploadLoadingState.value = true
            }
        }.bindTo(viewModelScope)


    /*任务后领钱*/
    fun requestTaskAction(id: String, payload: String) =
        requestService.postAction(id, payload)
            .bindLive(firstTaskResultLiveData)
            .onError {
                // rewardLoadingState tells observers whether the post-task reward call succeeded.
                rewardLoadingState.value = false
            }.onStateChanged {
                if (it == LiveResult.LoadState.SUCCESS) {
                    rewardLoadingState.value = true
                }
            }
            .bindTo(viewModelScope)


    /*全部数据*/
    fun requestHomeTasks(
        loadMoreState: LoadMore.LoadMoreState? = null
    ) =
        requestService.getHomeTaskOfferAt(pager.onLoadMore(loadMoreState).pages)
            .map {
                // On page 1 with offers, the response's totalReward is copied onto the last offer
                // and into stringLiveData. Only offerList, which may be null, goes on to bindList.
                if (pager.pages == 1 && it.offerList?.isNotEmpty() == true) {
                    val last = it.offerList?.last()
                    if (last != null) last.totalReward = it.totalReward
                    stringLiveData.value = it.totalReward
                }
                return@map it.offerList
            }
            .bindList(homeTaskListLiveData, pager.isRefresh)
            .onStateChanged {
                // A loaded list can be pulled to refresh.
                if (it == LiveResult.LoadState.SUCCESS) homeLoadingState.value = true
            }
            .onError {
                // Resetting the pager makes the next request start from the first page again; the
                // tracked message combines the error code and text.
                pager.reset()
                TaskEventTracker.trackEmLoadingFail("code :${it.code} , msg :${it.message}")
            }
            .bindTo(viewModelScope)

    /**
     * Returns true at the first primary tag whose value in taskTag is present, non-empty and not
     * "none"; an offer with no taskTag map never qualifies.
     */
    fun hasTaskTag(it: HomeTaskOfferBean): Boolean {
        for (tag in TaskTagCache.computePrimaryTags()) {
            val hasTag = it.offer?.taskTag?.containsKey(tag) == true
            if (hasTag && !it.offer?.taskTag?.get(tag).isNullOrEmpty() && it.offer?.taskTag?.get(tag) != "none") {
                return true
            }
        }
        return false
    }

    /**
     * Any non-empty value other than exactly "0" counts, so "00" would still show a finish count.
     */
    fun hasFinishCount(it: HomeTaskOfferBean): Boolean {
        val hasFC = it.offer?.finish_count?.isNotEmpty() == true
        return hasFC && it.offer?.finish_count != "0"
    }


    /*uploadApp数据同步*/
    fun requestUpload(tracingId: String) = requestService.getUploadApp(tracingId)
        .bindLive(uploadAppLiveData2)
        .onError {
            // On success the current time is stored as the report time before withdrawLoadingState
            // turns true.
            withdrawLoadingState.value = false
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                AppPrefs.setReportDtokenTime(System.currentTimeMillis())
                withdrawLoadingState.value = true
            }
        }.bindTo(viewModelScope)

    /*uploadAppBean数据同步*/
    fun requestUploadAppBean(payload: String) = requestService.getUploadAppDetail(payload)
        .bindLive(uploadAppResultLiveData)
        .onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                // Only a successful upload copies the pending token into the stored FCM token.
                AppPrefs.setFcmToken(AppPrefs.unFcmToken)
            }
        }.bindTo(viewModelScope)

    /*uploadApp数据同步*/
    fun requestUploadDefault() = requestService.getUploadAppConfig(InstalledAppsCollector.instance.collectNames())
        .bindLive(uploadAppLiveData)
        .onStateChanged {
            // Installed app names are collected when the call is made; success stores true for the
            // need-upload flag.
            if (it == LiveResult.LoadState.SUCCESS) {
                AppPrefs.setNeedUploadApp(true)
            }
        }
        .bindTo(viewModelScope)


    /*第二屏分类数据*/
    fun requestTreasure() = requestService.getHomeTreasureOffer()
        .filterNotNull().map {
            // Counts entries whose status isn't "normal" and retags every "final" entry as
            // alternatetask with its list index as offerId. Progress maps 1 → 33, 2 → 67, 3 → 100,
            // and any other count, 0 or more than 3, to 0. filterNotNull drops null responses
            // before this runs.
            var finishTimes = 0
            it.offerList?.forEachIndexed { index, homeTaskOfferBean ->
                if (homeTaskOfferBean.status != "normal") {
                    finishTimes++
                }
                if (homeTaskOfferBean.type == "final") {
                    homeTaskOfferBean.offer?.taskType = "alternatetask"
                    homeTaskOfferBean.offer?.offerId = index.toString()
                }
            }
            it.offerFinishTimes = finishTimes
            HomeFragment.saveFinishTimes(finishTimes)
            if (it.offerFinishTimes==1){
                it.progress = 33
            }else if (it.offerFinishTimes==2){
                it.progress = 67
            }else if (it.offerFinishTimes==3){
                it.progress = 100
            }else{
                it.progress=0
            }
            return@map it
        }
        .bindLive(treasureLiveData)
        .onError {
            // Treasure results are reported through dailyCheckLoadingState.
            dailyCheckLoadingState.value = false
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                dailyCheckLoadingState.value = true
            }
        }.bindTo(viewModelScope)

    fun requestTreasurePop() = requestService.getHomeTreasurePopOffer()
        .filterNotNull().map {
            // Same "final" retagging as requestTreasure, without counting finished entries.
            it.offerList?.forEachIndexed { index, homeTaskOfferBean ->
                if (homeTaskOfferBean.type == "final") {
                    homeTaskOfferBean.offer?.taskType = "alternatetask"
                    homeTaskOfferBean.offer?.offerId = index.toString()
                }
            }
            return@map it
        }
        .bindLive(treasurePopLiveData)
        .onError {
            loadingFlagC.value = true
        }.onStateChanged {
            if (it == LiveResult.LoadState.SUCCESS) {
                loadingFlagC.value = true
            }
        }.bindTo(viewModelScope)


    private fun startCountdown(duration:Long) {
        // The job runs in viewModelScope, so it is also cancelled when the view model is cleared.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            delay(duration)
            countdownVisible.value = false
            countdownVisible.setState(LiveResult.LoadState.SUCCESS)
        }
    }

    fun startCountdownFromServer(countdownStartTime:Long) {
        // Shown only when taskCount exceeds 100. A start two hours ago gives 86,400,000 −
        // 7,200,000 = 79,200,000 ms, stored as 79,200 seconds. A nonpositive remainder returns
        // with nothing changed. Seconds are written only while still 0, so later calls keep the
        // first value.
        if (SessionState.INSTANCE.taskCount>100){
            val countdownTime =  ONE_DAY + countdownStartTime - System.currentTimeMillis()
            if (countdownTime <= 0) return
            if (countdownSeconds.value==0L){
                countdownSeconds.value = countdownTime/1000
            }
            countdownVisible.value = true
            countdownVisible.setState(LiveResult.LoadState.SUCCESS)
            startCountdown(countdownTime)
        }else if (countdownVisible.value == true){
            // Otherwise the countdown is hidden and cancelled only if it is currently visible.
            countdownVisible.value = false
            countdownVisible.setState(LiveResult.LoadState.SUCCESS)
            countdownJob?.cancel()
        }

    }

    fun reportTaskEvent(tracingType: String, str: String) {
        // Fires the event report with no live data bound to its result.
        requestService.getStringValue(tracingType, str).withResult()
            .bindTo(viewModelScope)
            .withLoadingState()
    }


    /**
     * Pending rewards are bound without any loading flag or error hook.
     */
    fun requestPendingRewards() = requestService.getPendingRewards()
        .bindLive(pendingRewardLiveData)
        .bindTo(viewModelScope)

}
