package com.task.money.data.web.bridge

import android.webkit.JavascriptInterface
import com.task.money.utils.IntentLauncher
import lib.basic.AppGlobals
import lib.basic.ext.runOnMainThread

class JsBridge {
    @JavascriptInterface
    fun addTask(id: String, scheme: String, marketUrl: String, webUrl: String, status: Int, sp: String, dependPkg: String) {
        // 两个链接参数都使用 scheme
        runOnMainThread{
            IntentLauncher.openUrl(AppGlobals.appContext, scheme, scheme)
        }
    }

    @JavascriptInterface
    fun deeplink(scheme: String, marketUrl: String, webUrl: String) {
        // The app's own link first; when no app takes it, the store link (the web link without one).
        runOnMainThread{
            IntentLauncher.openUrl(AppGlobals.appContext, scheme, marketUrl.ifEmpty { webUrl })
        }
    }
}
