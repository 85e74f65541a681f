/*
 * Sends the user from an offer to its target: an installed app, the Play Store, an offer web view,
 * the external browser, YouTube or the in-app earning page. A click first tries to launch the
 * offer's package. Only when that fails does it report the uninstalled state, ping the tracking
 * links and route the URL by channel and scheme. Outcomes reach the caller through optional
 * callbacks, while TaskEventTracker records activations and failures.
 */
package com.task.money.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.TimerData
import com.task.money.data.bean.offer.Offer
import com.task.money.net.ApiFactory
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.FunEarnActivity
import com.task.money.ui.view.OfferWebView
import java.util.Locale
import lib.basic.AppGlobals

object OfferNavigator {

    /**
     * Fills the missing fields of the shared timerData in place, so values already set win. The
     * countdown defaults to on when canGet is non-zero and time defaults to coinTimerDurationSec,
     * and both go into the intent as "isTimeOpen" and "time".
     */
    private fun putTimerExtras(intent: Intent, canGet: Int, coinTimerDurationSec: Int, timerData: TimerData) {
        if (timerData.isShowCountDown() == null) {
            timerData.setShowCountDown(canGet != 0)
        }
        if (timerData.isShowCountDown() == true) {
            intent.putExtra("isTimeOpen", true)
        } else {
            intent.putExtra("isTimeOpen", false)
        }
        if (timerData.getTime() == null) {
            timerData.setTime(coinTimerDurationSec)
        }
        intent.putExtra("time", timerData.getTime())
    }

    private fun launchInstalledApp(context: Context,packageName: String?, offer: Offer?,onOpenApp: ((String) -> Unit)?,onLaunched: (() -> Unit)?,onResult: ((Boolean) -> Unit)?, onFinished: (() -> Unit)? = null): Boolean {
        // Activation is reported and "open_app" is sent before the package check, so both happen
        // even when the launch then fails and the caller reports the uninstalled path as well.
        TaskEventTracker.trackTaskActivation(offer?.offerId, offer?.action, offer?.category, "intall", offer?.fromCha)
        onOpenApp?.invoke("open_app")
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            val intent = AppGlobals.getAppContext().packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                context.startActivity(intent)
                // Success callbacks run only after startActivity returned normally, in the order
                // launched, result true, finished.
                onLaunched?.invoke()
                onResult?.invoke(true)
                onFinished?.invoke()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openFunEarnPage(context: Context,data: JumpFunBean, timerData: TimerData, onOpened: ((String) -> Unit)? = null) {
        // Passes the jump data as extras to FunEarnActivity, with the timer extras added last.
        val intent = Intent(context, FunEarnActivity::class.java)
        intent.putExtra("url", data.getUrl())
        intent.putExtra("type", data.getType())
        intent.putExtra("id", data.getId())
        intent.putExtra("title", data.getTitle())
        intent.putExtra("referTasks", data.getReferTasks())
        intent.putExtra("placement", data.getPlacement())
        putTimerExtras(intent, data.getCanGet(), data.getCoinTimerDurationSec(), timerData)
        context.startActivity(intent)
        onOpened?.invoke("inner")
    }

    fun handleOfferClick(
        offerWebView: OfferWebView?, url: String?, packageName: String?,
        channel: String?, offer: Offer?, trackingLinkList: List<String>?,
        onOpenApp: ((String) -> Unit)? = null,
        onBrowserOpened: (() -> Unit)? = null,
        onUriOpened: (() -> Unit)? = null,
        onAppLaunched: (() -> Unit)? = null,
        onInstallResult: ((Boolean) -> Unit)? = null,
        onAppFinished: (() -> Unit)? = null
    ) {
        // A successful app launch ends the click, and nothing below runs.
        if (launchInstalledApp(AppGlobals.getAppContext(),packageName, offer, onOpenApp, onAppLaunched, onInstallResult, onAppFinished)) return
        TaskEventTracker.trackTaskActivation(offer?.offerId, offer?.action, offer?.category,
            "nointall", offer?.fromCha)
        onInstallResult?.invoke(false)
        // Each tracking link is pinged before the user is sent to the browser or the store.
        trackingLinkList?.forEach {
            ApiFactory.pingUrl(it)
        }
        onOpenApp?.invoke("browser")
        // Only "market" channel offers with a URL take the openUri route, and only when the Play
        // Store app is present. All others open in the external browser.
        if (channel == "market" && isGooglePlayInstalled(AppGlobals.getAppContext()) &&
            url != null && ("false" != "true")) {
            openUri(offerWebView, Uri.parse(url), url, onUriOpened)
        } else {
            openInBrowser(url, onBrowserOpened)
        }
    }

    fun isGooglePlayInstalled(context: Context): Boolean {
        val pm = context.packageManager
        var isInstalled: Boolean
        try {
            // Presence is judged by the Play Store package. A missing package throws
            // NameNotFoundException and yields false, and a present one counts unless its label is
            // exactly "Market".
            val info = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
            val label = info.applicationInfo.loadLabel(pm) as String
            isInstalled = label != null && label != "Market"
        } catch (e: PackageManager.NameNotFoundException) {
            isInstalled = false
        }
        return isInstalled
    }

    private fun startIntent(intent: Intent) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which every intent
        // sent here carries.
        AppGlobals.getAppContext().startActivity(intent)
    }

    private fun openUri(offerWebView: OfferWebView?, uri: Uri, url: String?, onOpened: (() -> Unit)? = null) {
        // A URI without a scheme is dropped without any callback.
        val scheme = uri.scheme ?: return
        when (scheme.lowercase(Locale.getDefault())) {
            "http", "https" -> {
                // Play Store web links open in the Play Store app. A launch error is only
                // reported, and the method returns either way.
                if (uri.host != null && "play.google.com".equals(uri.host, ignoreCase = true)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            setPackage("com.android.vending")
                            setData(uri)
                        }
                        startIntent(intent)
                        onOpened?.invoke()
                    } catch (e: Exception) {
                        TaskEventTracker.trackTaskReceiveFail(e.message.toString())
                    }
                    return
                }
                // Other web links load into the given web view, or into a new OfferWebView built
                // on the application context. onOpened is not called on this path.
                if (url != null) {
                    if (offerWebView == null) {
                        OfferWebView(AppGlobals.getAppContext()).loadUrl(url)
                    } else {
                        offerWebView.loadUrl(url)
                    }
                }
            }

            else -> {
                try {
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Adding BROWSABLE and clearing the component and selector keeps the parsed
                    // URI from naming an explicit target, so only browsable activities can receive
                    // it.
                    intent.setComponent(null)
                    intent.setSelector(null)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // "market:" links are pinned to the Play Store package.
                    if (scheme.lowercase(Locale.getDefault()) == "market") {
                        intent.setPackage("com.android.vending")
                    }
                    startIntent(intent)
                    onOpened?.invoke()
                } catch (e: Exception) {
                    TaskEventTracker.trackTaskReceiveFail(e.message.toString())
                }
            }
        }
    }

    fun openInBrowser(url: String?, onOpened: (() -> Unit)? = null) {
        // Any failure, including no activity for the URL, is swallowed, so onOpened runs only
        // after a successful start.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.getAppContext().startActivity(intent)
            onOpened?.invoke()
        } catch (_: Exception) {}
    }

    fun openYoutube(url: String, context: Context) {
        try {
            // The intent is pinned to the YouTube app, and if parsing or starting fails, the same
            // URL goes to the external browser.
            val youtubeIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            youtubeIntent.setPackage("com.google.android.youtube")
            youtubeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            youtubeIntent.setComponent(null)
            youtubeIntent.setSelector(null)
            youtubeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(youtubeIntent)
        } catch (_: Exception) {
            openInBrowser(url)
        }
    }
}
