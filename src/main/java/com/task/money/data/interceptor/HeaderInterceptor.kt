package com.task.money.data.interceptor

import com.task.money.data.RequestParams

/**
 * The headers every request takes: RequestParams gives none beyond OkHttp's own.
 */
class HeaderInterceptor : ParamsInterceptor(true) {
    override fun addParams(params: MutableMap<String, String>) = RequestParams.INSTANCE.addNoParams(params)
}
