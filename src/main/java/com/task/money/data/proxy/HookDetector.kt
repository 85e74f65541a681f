/*
 * Scans the calling thread's stack for Chromium BuildInfo frames or WebView.loadUrl, returning
 * true at the first match. Only the current thread is inspected.
 */
package com.task.money.data.proxy

/**
 * 检查当前调用栈中是否包含 Chromium BuildInfo 或 WebView.loadUrl 的调用帧。
 */
object HookDetector {

    private fun isHookFrame(className: String, methodName: String): Boolean {
        // && binds tighter than ||, so the method name is checked only for WebView; any BuildInfo
        // method matches.
        return className == "org.chromium.base.BuildInfo" ||
                className == "android.webkit.WebView" && methodName == "loadUrl" ||
                className == "com.android.org.chromium.base.BuildInfo"
    }

    /**
     * 检查当前调用栈
     *
     * @return true 表示调用栈中存在上述调用帧
     */
    fun isHooked(): Boolean {
        val stackTrace = Thread.currentThread().stackTrace
        if (stackTrace.isNullOrEmpty()) return false
        for (frame in stackTrace) {
            if (isHookFrame(frame.className, frame.methodName)) {
                return true
            }
        }
        return false
    }
}
