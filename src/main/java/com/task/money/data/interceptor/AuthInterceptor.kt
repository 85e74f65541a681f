package com.task.money.data.interceptor

import com.task.money.data.RequestParams

/**
 * Adds the user parameters (uid, token, time, country, risk flags) to POST forms.
 */
class AuthInterceptor : ParamsInterceptor(false) {
    override fun addParams(params: MutableMap<String, String>) = RequestParams.INSTANCE.addUserParams(params)
}
