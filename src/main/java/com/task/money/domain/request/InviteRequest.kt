/*
 * Forwards invite and check-in calls to a single InviteRepository, which is created on the first
 * call and reused by this instance. Every method returns the repository's Flow as is, with no
 * mapping or error handling added here.
 */
package com.task.money.domain.request

import com.task.money.data.bean.BindInviteCodeBean
import com.task.money.data.bean.CheckInBean
import com.task.money.data.bean.InviteInfoBean
import com.task.money.data.bean.InviteRankBean
import com.task.money.data.repository.InviteRepository
import kotlinx.coroutines.flow.Flow

class InviteRequest : BaseRequest() {

    /** 延迟创建邀请仓库。 */
    private val inviteRepository by lazy { InviteRepository() }

    /**
     * 提交签到请求。
     */
    fun checkIn(ids: String): Flow<CheckInBean?> {
        // The ids string is passed on unchanged; no splitting or checking happens here.
        return inviteRepository.getCheckIn(ids)
    }

    /** 提交邀请信息。 */
    fun submitInvite(
        inviteCode: String,
        nickname: String,
        avatarUrl: String?
    ): Flow<Any?> {
        // A null avatarUrl is passed through, because no default is supplied at this level.
        return inviteRepository.submitInviteCode(inviteCode, nickname, avatarUrl)
    }


    /** 绑定邀请码，返回绑定结果。 */
    fun bindInviteCode(code: String): Flow<BindInviteCodeBean?> {
        return inviteRepository.bindInviteCode(code)
    }

    /** 查询邀请信息。 */
    fun getInviteInfo(): Flow<InviteInfoBean?> {
        return inviteRepository.getInviteInfo()
    }

    /** 查询邀请排行榜。 */
    fun getInviteRanks(): Flow<List<InviteRankBean>> {
        return inviteRepository.getInviteRanks()
    }
}
