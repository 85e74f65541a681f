package com.task.money.data.interceptor

import com.task.money.data.RequestParams

/**
 * For the Activation host, whose forms go out unencrypted and without a token: the common
 * parameters travel as headers.
 */
class CommonHeaderInterceptor : ParamsInterceptor(true) {
    override fun addParams(params: MutableMap<String, String>) = RequestParams.INSTANCE.addCommonParams(params)
}
