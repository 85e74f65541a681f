/*
 * Provides a WebView that reports page-load timing to TaskEventTracker, can serve resources from a
 * bound SonicSession, and signals an inactivity timeout to a listener. The timer is a Runnable
 * that reposts itself every second; touches reset its count and, after a timeout, restart it. The
 * flags startReported, finishReported and reloading connect the load callbacks, so the first load
 * is reported once and a reload started after that finish is not counted.
 */
package com.task.money.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.task.money.data.web.bridge.JsBridge
import com.task.money.report.TaskEventTracker
import com.task.money.utils.IntentLauncher
import com.task.money.web.SonicBridge
import com.task.money.web.SonicSessionClient
import com.tencent.sonic.sdk.SonicSession

class FunWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

  @SuppressLint("SetJavaScriptEnabled")
  private fun init() {
    settings.apply {
      javaScriptEnabled = true
      setAppCacheEnabled(true)
      blockNetworkImage = false
      javaScriptCanOpenWindowsAutomatically = true
      cacheMode = WebSettings.LOAD_DEFAULT
      allowContentAccess = true
      databaseEnabled = true
      savePassword = false
      saveFormData = false
      useWideViewPort = true
      loadWithOverviewMode = true
      domStorageEnabled = true
      mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }
    // Pages can call JsBridge methods through the name sdk_browser.
    addJavascriptInterface(JsBridge(), "sdk_browser")
    webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
      }
    }
    webViewClient = object : WebViewClient() {




      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        sonicSession?.sessionClient?.pageFinish(url)
        // A page start that follows a finished load set this flag, so the matching finish only
        // clears it and is not counted or timed.
        if (reloading) {
          reloading = false
          return
        }
        pageLoadCount++
        if (!finishReported) {
          finishReported = true
          listener?.onPageLoaded()
        }

        // The time is measured from the previous finish, or from the first page start for the
        // first finish.
        val time = System.currentTimeMillis() - lastTimestamp
        TaskEventTracker.trackWebviewFinishPage(time.toString(), pageLoadCount.toString())
        lastTimestamp = System.currentTimeMillis()
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The first start reports the time since loadUrl or setStartLoadTime set startLoadTime.
        if (!startReported) {
          lastTimestamp = System.currentTimeMillis()
          val time = lastTimestamp - startLoadTime
          TaskEventTracker.trackWebviewStartPage(time.toString())
          startReported = true
        } else if (finishReported) {
          reloading = true
        }
      }

      override fun shouldOverrideUrlLoading(
          view: WebView?,
          request: WebResourceRequest?,
      ): Boolean {
        // Both http and https URLs load in the WebView; other schemes go to IntentLauncher, and
        // the WebView handles the URL only if that returns false.
        if (request?.url.toString().startsWith("http")) {
          return super.shouldOverrideUrlLoading(view, request)
        } else {
          if (IntentLauncher.openUrl(context, request?.url.toString(), "")) {
            return true
          }
          return super.shouldOverrideUrlLoading(view, request)
        }
      }

      override fun shouldInterceptRequest(
          view: WebView?,
          request: WebResourceRequest?,
      ): WebResourceResponse? {
        // Without a Sonic session this returns null, so the WebView loads the resource itself.
        return sonicSession?.sessionClient
            ?.requestResource(request?.url.toString()) as WebResourceResponse?
      }
    }
  }

  private var tickCount = 0
  val task by lazy {
    object : Runnable {
      override fun run() {
        // Because the runnable first runs at once and reposts every 1000 ms, onTimeout fires about
        // 15 seconds after the last reset; timerRunning then means the timeout has fired.
        if (tickCount < 15) {
          tickCount++
          this@FunWebView.postDelayed(this, 1000)
        } else {
          timerRunning = true
          listener?.onTimeout()
        }
      }
    }
  }

  fun setListener(listener: Listener) {
    post(task)
    this.listener = listener
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Any touch restarts the count; after a timeout it also notifies the listener and starts the
    // loop again.
    tickCount = 0
    if (timerRunning) {
      cancelTimer()
      listener?.onUserTouch()
      post(task)
      timerRunning = false
    }
    return super.onTouchEvent(event)
  }

  private var listener: Listener? = null
  fun cancelTimer() = removeCallbacks(task)
  fun clearListener() {
    listener = null
  }

  private var sonicSession: SonicSession? = null

  fun releaseSonic() {
    if (sonicSession != null) {
      sonicSession?.destroy()
      sonicSession = null
    }
  }


  /**
   * Binding should happen before loading, since shouldInterceptRequest reads the stored session;
   * the intent gets the current time under loadUrlTime before it is handed to SonicBridge.
   */
  fun bindSonic(intent: Intent, sessionClient: SonicSessionClient?, sonicSession: SonicSession?) {
    this.sonicSession = sonicSession
    removeJavascriptInterface("searchBoxJavaBridge_")
    intent.putExtra("loadUrlTime", System.currentTimeMillis())
    addJavascriptInterface(SonicBridge(sessionClient, intent), "sonic")
  }

  init {
    init()
  }

  private var startLoadTime = 0L
  private var pageLoadCount = 0
  private var lastTimestamp = 0L

  fun setStartLoadTime(time: Long) {
    startLoadTime = time
  }

  fun release() {
    webChromeClient = null
    destroy()
    clearListener()
    cancelTimer()
  }

  private var timerRunning = false
  private var finishReported = false
  private var startReported = false
  private var reloading = false

  override fun loadUrl(url: String) {
    startLoadTime = System.currentTimeMillis()
    super.loadUrl(url)
  }

  /**
   * Restarts the loop only after a timeout or restartTimer has set timerRunning.
   */
  fun resumeTimer() {
    if (timerRunning) {
      post(task)
      timerRunning = false
    }
  }

  /**
   * Stops the loop but sets timerRunning, so the next touch or resumeTimer starts a fresh count.
   */
  fun restartTimer() {
    cancelTimer()
    tickCount = 0
    timerRunning = true
  }


  interface Listener {
    fun onTimeout()
    fun onUserTouch()
    fun onPageLoaded()
  }
}
