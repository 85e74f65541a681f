package com.task.money.web

import android.os.Bundle
import android.webkit.WebView

/**
 * The app's side of a Sonic session: the session's page is loaded into the WebView bound here.
 */
class SonicSessionClient : com.tencent.sonic.sdk.SonicSessionClient() {

    private var webView: WebView? = null

    fun bindWebView(webView: WebView?) {
        this.webView = webView
    }

    override fun loadUrl(url: String, extraData: Bundle?) {
        webView?.loadUrl(url)
    }
}
