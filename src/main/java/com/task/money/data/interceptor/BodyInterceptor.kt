package com.task.money.data.interceptor

import com.task.money.data.RequestParams

/**
 * Adds the common parameters (app, device, network) to POST forms.
 */
class BodyInterceptor : ParamsInterceptor(false) {
    override fun addParams(params: MutableMap<String, String>) = RequestParams.INSTANCE.addCommonParams(params)
}
