/*
 * Forwards user-profile lookups to a UserRepository that is created on first use.
 */
package com.task.money.domain.request

import com.task.money.data.bean.user.UserData
import com.task.money.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class UserRequest : BaseRequest() {

    /** 延迟创建用户仓库。 */
    private val userRepository by lazy { UserRepository() }

    /** 获取用户资料。 */
    fun getUserData(): Flow<UserData?> {
        return userRepository.getUserData()
    }

    /** 根据指定 token 获取用户资料，默认值为 "NONE"。 */
    fun getUserDataFor(token: String? = "NONE"): Flow<UserData?> {
        // Only an omitted argument becomes "NONE"; an explicit null reaches the repository as
        // null.
        return userRepository.getUserDataByToken(token)
    }
}
