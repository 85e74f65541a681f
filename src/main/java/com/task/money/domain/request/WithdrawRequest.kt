/*
 * Forwards withdrawal history, page, eligibility, detail, application and status requests to one
 * WithdrawRepository, created on first use. Each method returns the repository's Flow unchanged,
 * and no argument is checked in this class.
 */
package com.task.money.domain.request

import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.data.bean.withdraw.PanicBean
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.data.bean.withdraw.WithdrawDetail
import com.task.money.data.repository.WithdrawRepository
import kotlinx.coroutines.flow.Flow

class WithdrawRequest : BaseRequest() {

    /** 延迟创建提现仓库。 */
    private val withdrawRepository by lazy { WithdrawRepository() }

    /**
     * The defaults request page 1 with 20 items. An explicit null for either value is forwarded as
     * null.
     */
    fun getWithdrawHistory(page: Int? = 1, pageSize: Int? = 20): Flow<List<HistoryData>> {
        return withdrawRepository.getWithdrawHistory(page, pageSize)
    }

    fun getPanicInfo(): Flow<PanicBean> {
        return withdrawRepository.getPanicInfo()
    }

    fun getWithdrawPage(): Flow<WithDrawPage> {
        return withdrawRepository.getWithdrawPage()
    }

    fun checkWithdrawable(actionLimit: String?): Flow<Boolean?> {
        return withdrawRepository.checkWithdraw(actionLimit)
    }

    fun getWithdrawDetail(schemeId: String?): Flow<WithdrawDetail?> {
        return withdrawRepository.getWithdrawDetail(schemeId)
    }

    /** 发起提现申请。 */
    fun applyWithdraw(
        withdrawSchemeId: String?,
        withdrawLevelId: String,
        payWay: String,
        accountNumber: String
    ): Flow<Boolean?> {
        // withdrawSchemeId may be null, while the level, pay way and account number must be
        // non-null strings. All four are passed on in this order.
        return withdrawRepository.applyWithdraw(withdrawSchemeId, withdrawLevelId, payWay, accountNumber)
    }

    /** 提交提现请求。 */
    fun submitWithdraw(params: Map<String, String>): Flow<String> {
        // The map is passed to bindCard as a whole, with no keys added or checked.
        return withdrawRepository.bindCard(params)
    }

    /**
     * Both ids may be null and are forwarded unchanged.
     */
    fun getWithdrawStatus(orderId: String?, action: String?): Flow<String?> {
        return withdrawRepository.getWithdrawText(orderId, action)
    }
}
