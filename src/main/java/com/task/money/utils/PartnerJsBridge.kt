/*
 * Serves a WebView page as a JavaScript interface. A reported token and mobile number are
 * submitted as an invite together with the partner id given at construction, and the outcome
 * reaches the listener. The other two calls only record sign-up show and click events.
 */
package com.task.money.utils

import android.webkit.JavascriptInterface
import com.task.money.domain.request.InviteRequest
import com.task.money.report.TaskEventTracker
import kotlinx.coroutines.CoroutineScope
import lib.basic.data.binder.launchIn
import lib.basic.data.binder.observe
import lib.basic.ext.live.LiveResult.LoadState
import lib.basic.ext.runOnMainThread
import lib.basic.ext.toLiveResult

class PartnerJsBridge(
    private val scope: CoroutineScope,
    private val partnerId: String?,
    private val listener: ResultCallback
) {

    /**
     * The request object is built on the first report, not at construction.
     */
    private val partnerRequest: InviteRequest by lazy {
        InviteRequest()
    }

    @JavascriptInterface
    fun reportPartnerInfo(token: String, mobile: String) {
        // The result flow is collected in the given scope. Only ERROR and SUCCESS reach the
        // listener, switched to the main thread, and other states are ignored.
        partnerRequest.submitInvite(token, mobile, partnerId).toLiveResult().observe {
                when {
                    it == LoadState.ERROR -> {
                        runOnMainThread {
                            listener.onFailure()
                        }
                    }
                    it == LoadState.SUCCESS -> {
                        runOnMainThread {
                            listener.onSuccess()
                        }
                    }
                    else -> {
                        // 不处理
                    }
                }
            }.launchIn(scope)
    }

    @JavascriptInterface
    fun sighupShow() {
        TaskEventTracker.trackInviteSighupShow()
    }

    @JavascriptInterface
    fun sighupClick() {
        TaskEventTracker.trackInviteSighupClick()
    }
}
