/*
 * Sets up a WebView for offer pages: init applies the settings and then installs clients whose
 * page-start and page-finish callbacks show and hide one shared loading dialog. Each navigation
 * the page makes goes through shouldOverrideUrlLoading, which first passes it to handleUrl to be
 * launched in another app if it qualifies, and then decides whether the WebView still loads it
 * itself. Launch results are reported through TaskEventTracker using the offer and type fields, so
 * callers should set those before the page can navigate.
 */
package com.task.money.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker
import lib.basic.AppGlobals
import lib.basic.ui.dialog.LoadingDialog

/**
 * WebView that shows an offer page with a loading dialog and hands
 * non-web and Play Store links over to external apps.
 */
class OfferWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WebView(context, attrs, defStyle) {

    /**
     * Shown on page start and dismissed on page finish; the isShowing checks stop repeated
     * callbacks from showing or dismissing it twice.
     */
    val dialog: LoadingDialog = LoadingDialog(context)
    /**
     * Passed unchanged as the type argument of the success event, and empty unless a caller sets
     * it.
     */
    var type: String = ""
    /**
     * When null, success events carry null id, action, category and fromCha values instead of
     * failing.
     */
    var offer: Offer? = null

    init {
        setupSettings()
    }

    private fun setupSettings() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheMaxSize(200 * 1024 * 1024L) // Set cache size to 200 MB
            // Scripts in file URLs can't reach other files or other origins, while plain file and
            // content access stay enabled.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            allowFileAccess = true
        }

        setupClients()
    }

    /**
     * Launches from the application context, which is why callers set FLAG_ACTIVITY_NEW_TASK; a
     * non-activity context can't start an activity without it.
     */
    private fun startIntent(intent: Intent) {
        AppGlobals.appContext.startActivity(intent)
    }

    /**
     * Routes a URI into Play Store browsing, market:// or external handling.
     */
    private fun handleUrl(uri: Uri, url: String?) {
        // A URI with no scheme, such as a relative path, triggers nothing here.
        val scheme = uri.scheme?.lowercase() ?: return
        when {
            (scheme == "http" || scheme == "https") -> {
                // Web links to any other host are left to the WebView, and only play.google.com,
                // matched case-insensitively, is sent to the Play Store package.
                if (uri.host != null) {
                    if ("play.google.com".equals(uri.host, ignoreCase = true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setPackage("com.android.vending")
                            intent.setData(uri)
                            startIntent(intent)

                            TaskEventTracker.trackTaskReceiveSuccess(offer?.offerId, offer?.action, offer?.category, type, offer?.fromCha)
                        } catch (ex: Exception) {
                            // A missing store app or any other launch error is reported as a
                            // failure, and toString turns a null message into the text null.
                            TaskEventTracker.trackTaskReceiveFail(ex.message.toString())
                        }
                    }
                }
            }
            else -> {
                try {
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    // BROWSABLE plus the cleared component and selector limit the launch to
                    // activities that accept browser links, not a target named inside the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.setComponent(null)
                    intent.setSelector(null)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // market links are pinned to the Play Store, while other schemes go to
                    // whichever app handles them.
                    if (scheme == "market") {
                        intent.setPackage("com.android.vending")
                    }
                    startIntent(intent)
                    TaskEventTracker.trackTaskReceiveSuccess(offer?.offerId, offer?.action, offer?.category, type, offer?.fromCha)
                } catch (ex: Exception) {
                    TaskEventTracker.trackTaskReceiveFail(ex.message.toString())
                }
            }
        }
    }

    private fun setupClients() {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (dialog != null && dialog!!.isShowing()) {
                    dialog!!.dismiss()
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (dialog != null && !dialog!!.isShowing()) {
                    dialog!!.show()
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                handleUrl(uri, url)
                // Links handed to an external app are not loaded in the WebView as well.
                val scheme = uri.scheme?.lowercase() ?: return super.shouldOverrideUrlLoading(view, url)
                if (scheme != "http" && scheme != "https") return true
                if ("play.google.com".equals(uri.host, ignoreCase = true)) return true
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // Only forwards progress to the default client, so progress has no visible effect.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}
