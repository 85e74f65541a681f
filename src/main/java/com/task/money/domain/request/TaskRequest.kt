/*
 * Gives callers one entry point for task, offer, treasure, upload, check-in and reward requests.
 * Each request is forwarded to one TaskRepository, created on first use and kept for the life of
 * the instance. No method transforms data; the only logic in this class is the default arguments.
 * Several names differ from the repository calls they reach, so the repository method decides what
 * is actually requested.
 */
package com.task.money.domain.request

import com.task.money.data.bean.CheckInBean
import com.task.money.data.bean.DallyCheckBean
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.OngoWithdraw
import com.task.money.data.bean.TimerReward
import com.task.money.data.bean.UploadAppBean
import com.task.money.data.bean.offer.HomeTaskOffer
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.HomeTreasureOffer
import com.task.money.data.bean.offer.HomeTreasurePopOffer
import com.task.money.data.bean.offer.OfferStatusBean
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.data.repository.TaskRepository
import kotlinx.coroutines.flow.Flow

class TaskRequest : BaseRequest() {

    /** 延迟创建任务仓库。 */
    private val taskRepository by lazy { TaskRepository() }

    fun getUploadAppConfig(appId: String): Flow<UploadAppBean?> =
        taskRepository.getUploadAppBean(appId)

    fun getHomeTaskOffer(): Flow<HomeTaskOffer?> =
        taskRepository.getHomeTaskOffer()

    /**
     * Unlike getHomeTaskOffer, this method and getHomeTaskOfferById declare a non-null offer in
     * their flow.
     */
    fun getHomeTaskOfferAt(index: Int): Flow<HomeTaskOffer> {
        return taskRepository.getOfferPage(index)
    }

    fun getHomeTaskOfferById(taskId: Int): Flow<HomeTaskOffer> {
        return taskRepository.getOfferList(taskId)
    }

    /**
     * v2 defaults to an empty string, so callers may pass v1 alone.
     */
    fun getHomeTaskOffers(v1: String, v2: String = ""): Flow<List<HomeTaskOfferBean>> {
        return taskRepository.getOfferBeans(v1, v2)
    }

    fun getPendingRewards(): Flow<List<PendingRewardBean>> {
        return taskRepository.getPendingRewards()
    }

    fun getHomeTreasureOffer(): Flow<HomeTreasureOffer?> {
        return taskRepository.getTreasureOffer()
    }

    fun getHomeTreasurePopOffer(): Flow<HomeTreasurePopOffer?> {
        return taskRepository.getTreasurePopOffer()
    }

    fun getUploadAppDetail(packageName: String): Flow<UploadAppBean?> {
        return taskRepository.fetchAppUpload(packageName)
    }

    fun getUploadApp(token: String): Flow<UploadAppBean?> {
        return taskRepository.getAppUpload(token)
    }

    fun getOfferStatus(packageName: String): Flow<OfferStatusBean?> {
        return taskRepository.getOfferStatus(packageName)
    }

    /**
     * count defaults to 0 when it is omitted.
     */
    fun getOngoingWithdraw(count: Int = 0): Flow<OngoWithdraw?> {
        return taskRepository.getOngoingWithdraw(count)
    }

    /**
     * The result type here is non-null, whereas InviteRequest.checkIn yields a nullable
     * CheckInBean.
     */
    fun getCheckIn(checkType: String): Flow<CheckInBean> {
        return taskRepository.getCheckIn(checkType)
    }

    fun getDailyCheckList(): Flow<List<DallyCheckBean>?> =
        taskRepository.getDailyCheckList()


    fun getTimerReward(id: Int): Flow<TimerReward> =
        taskRepository.getTimerReward(id)

    fun getEntrance(): Flow<EntranceBean> =
        taskRepository.getEntrance()

    /**
     * endpoint, payload and sign reach reportBehavior unchanged, because no signing or encoding
     * happens in this class.
     */
    fun submitWithPayload(
        endpoint: String,
        payload: String,
        sign: String
    ): Flow<String?> {
        return taskRepository.reportBehavior(endpoint, payload, sign)
    }

    /**
     * Both arguments go to bindCode in the same order.
     */
    fun postAction(action: String, code: String): Flow<Any?> {
        return taskRepository.bindCode(action, code)
    }

    fun postActionById(id: String): Flow<Any?> {
        return taskRepository.cancelAction(id)
    }

    /**
     * s1 and s2 are forwarded by position to requestWithUuid.
     */
    fun getStringValue(s1: String, s2: String): Flow<String?> {
        return taskRepository.requestWithUuid(s1, s2)
    }

}
