package com.task.money.web

import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The page's "sonic" object: the times the page was asked for (clickTime) and handed to the
 * WebView (loadUrlTime), from the intent of its session.
 */
class SonicBridge(sessionClient: SonicSessionClient?, private val intent: Intent) {

    @JavascriptInterface
    fun getPerformance(): String {
        return JSONObject()
            .put("clickTime", intent.getLongExtra("clickTime", -1))
            .put("loadUrlTime", intent.getLongExtra("loadUrlTime", -1))
            .toString()
    }
}
