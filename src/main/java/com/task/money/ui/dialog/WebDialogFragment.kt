/*
 * Full-screen, non-cancelable dialog hosting a WebView that loads url through a Sonic session when
 * one can be created, or directly otherwise. Page script talks to the app through JsBridge,
 * registered as "money_browser". The bridge can share text, close the dialog, read offerWallData,
 * forward offer-wall clicks to the listener, and report locale values. onViewCreated builds the
 * session, then the bridge, then the WebView binding, in that order. onDestroyView tears them down
 * and clears the bridge's references, so later script calls find nulls and do nothing.
 */
package com.task.money.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.moneychalo.chalo.R
import com.task.money.databinding.DialogEncourgeBinding
import com.task.money.utils.AppPrefs
import com.task.money.utils.LocaleUtils
import com.task.money.utils.ShareHelper
import com.task.money.web.SonicRuntimeImpl
import com.task.money.web.SonicSessionClient
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.runOnMainThread

class WebDialogFragment(
    var url: String = "",
    val offerWallData: String = "",
    val listener: OfferWallListener? = null
) : AppCompatDialogFragment() {
    /**
     * Nullable because it is released in onDestroyView.
     */
    var binding: DialogEncourgeBinding? = null
    var jsBridge: JsBridge? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEncourgeBinding.inflate(layoutInflater)
        binding?.setDialog(this)

        binding?.webView?.setBackgroundColor(Color.TRANSPARENT)
        // A transparent colour plus a zero-alpha background let the dialog's transparent window
        // show through the page.
        binding?.webView?.background?.alpha = 0

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        // The attributes are changed in place and assigned back so the window fills the screen.
        // The decor view padding is also removed so no margin remains around the WebView.
        dialog?.window?.attributes?.also {
            it.gravity = Gravity.FILL_HORIZONTAL
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.attributes = it
        }

        // This must run before bindSonic and the load branch below, since both read sonicSession
        // and sonicClient.
        initSonic()
        // The Intent is never started. It only carries the url, mode 1 and the click time into
        // bindSonic.
        val intent = Intent()
        with(intent) {
            putExtra("param_url", url)
            putExtra("param_mode", 1)
            putExtra("clickTime", System.currentTimeMillis())
        }
        jsBridge = JsBridge(context, this, childFragmentManager)

        binding?.webView?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.background?.alpha = 0
            it.bindSonic(intent, sonicClient, sonicSession)
            it.addJavascriptInterface(jsBridge, "money_browser")
        }

        // With a Sonic client, the WebView is bound and clientReady is signalled so the session
        // drives loading. When createSession returned no session, sonicClient is null and the URL
        // is loaded directly.
        url?.let {
            if (sonicClient != null) {
                binding?.webView?.setStartLoadTime(System.currentTimeMillis())
                sonicClient?.bindWebView(binding?.webView)
                sonicClient?.clientReady()
            } else {
                binding?.webView?.loadUrl(it)
            }
        }
    }

    /**
     * The listener is notified before the fragment is removed. This covers both the bridge's
     * closeDialog and the closeBinding button.
     */
    override fun dismiss() {
        listener?.onDismiss()
        super.dismiss()
    }

    /**
     * The session is destroyed first and its references are nulled. The bridge loses its fragment,
     * so late script calls become no-ops. The WebView is destroyed before the binding is dropped.
     */
    override fun onDestroyView() {
        sonicSession?.destroy()
        sonicSession = null
        sonicClient = null
        jsBridge?.clear()
        jsBridge?.fragment = null
        jsBridge = null
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    private var sonicSession: SonicSession? = null
    private var sonicClient: SonicSessionClient? = null

    /**
     * The Sonic engine is a process-wide singleton, created here with the app context only if it
     * does not yet exist. Each call opens a new session for the current url. A client is created
     * and bound only when a session comes back.
     */
    private fun initSonic() {
        if (!SonicEngine.isGetInstanceAllowed()) {
            val runtime = SonicRuntimeImpl(AppGlobals.getAppContext())
            val config = SonicConfig.Builder().build()
            SonicEngine.createInstance(runtime, config)
        }
        sonicSession = SonicEngine.getInstance()
            .createSession(url, SonicSessionConfig.Builder().build())
        sonicSession?.let {
            sonicClient = SonicSessionClient()
            it.bindClient(sonicClient)
        }
    }

    interface OfferWallListener {
        fun onOfferWallClick(position: Int)
        fun onDismiss()
    }

    class JsBridge(
        var context: Context?, var fragment: WebDialogFragment?, var fragmentManager:
        FragmentManager?
    ) {

        @JavascriptInterface
        fun shareCopylink(message: String) {
            runOnMainThread {
                ShareHelper.shareText(context, message)
            }
        }

        @JavascriptInterface
        fun closeDialog() {
            fragment?.dismiss()
        }

        @JavascriptInterface
        fun askOfferWall(): String {
            // Returns an empty string once the fragment reference has been cleared.
            return fragment?.offerWallData ?: ""
        }

        @JavascriptInterface
        fun clickOfferWall(position: Int) {
            runOnMainThread {
                fragment?.listener?.onOfferWallClick(position)
            }
        }

        @JavascriptInterface
        fun askCountry(): String {
            val country = LocaleUtils.languageName()
            // Maps the language display name to a code: "हिन्दी" gives "in", "Indonesia" gives
            // "id", and any other name gives "en".
            return when (country) {
                "हिन्दी" -> "in"
                "Indonesia" -> "id"
                else -> "en"
            }
        }

        @JavascriptInterface
        fun askLanguage(): String {
            return AppPrefs.languagesKey
        }

        @JavascriptInterface
        fun shareOther(message: String) {
            runOnMainThread {
                ShareHelper.shareText(context, message)
            }
        }

        @JavascriptInterface
        fun shareWhatsapp(message: String) {
            runOnMainThread {
                ShareHelper.shareWhatsApp(context, message, false)
            }
        }

        /**
         * Called from onDestroyView so the bridge no longer holds the context or fragment manager
         * after the view is gone.
         */
        fun clear() {
            context = null
            fragmentManager = null
        }

    }

    companion object {


    }

    /**
     * Click handler for the layout's close control, reached through setDialog(this). It goes
     * through the overridden dismiss, so the listener hears about it.
     */
    val closeBinding = ClickBindingFactory.create {
        dismiss()
    }
}
