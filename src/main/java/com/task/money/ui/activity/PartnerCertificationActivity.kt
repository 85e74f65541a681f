/*
 * Shows a partner certification web page in a WebView and chooses its URL from the build flavor
 * and the region's country code. Links are checked before they load: https links on the listed
 * partner hosts stay in the WebView, and every other link opens in an outside browser, so only
 * partner pages can reach the JavaScript bridge. The bridge is registered as "money_browser". When
 * it reports a result, the activity calls the page's onSuccess() or onFailed(). initView runs the
 * whole setup, and getDataBindingConfig refreshes the locale before the layout is bound.
 */
package com.task.money.ui.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import com.moneychalo.chalo.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.constants.Region
import com.task.money.databinding.PartnerCertificationBinding
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.ProfileViewModel
import com.task.money.utils.LocaleUtils
import com.task.money.utils.OfferNavigator
import com.task.money.utils.PartnerJsBridge
import com.task.money.utils.ResultCallback
import lib.basic.ui.arch.ArchConfig

class PartnerCertificationActivity : BaseActivity() {

    private val stateViewModel: ProfileViewModel by lazy { activityViewModel(ProfileViewModel::class.java) }
    private val binding: PartnerCertificationBinding by lazy { mBinding as PartnerCertificationBinding }

    private val partnerHosts = setOf("www.site-alpha.example", "site-beta.example", "www.site-gamma.example")

    private fun isPartnerUrl(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        return uri.scheme == "https" && uri.host in partnerHosts
    }

    /** Partner pages load here; any other link opens outside, away from the bridge. */
    private fun routeUrl(url: String?): Boolean {
        // Returning false lets the WebView load the partner page itself. Returning true marks the
        // link as handled, so the WebView stays where it is. A null URL is not a partner URL, so
        // it also takes the outside path.
        if (isPartnerUrl(url)) return false
        OfferNavigator.openInBrowser(url)
        return true
    }

    /**
     * 加载web页面
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webview.apply {
            settings.javaScriptEnabled = true
            settings.setAppCacheEnabled(true)
            settings.blockNetworkImage = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.allowContentAccess = true
            settings.databaseEnabled = true
            settings.savePassword = false
            settings.saveFormData = false
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // The country is read once at setup and may be null if user data has not loaded yet.
            // The bridge receives it as it is.
            val cuCountry = userViewModel().userData.value?.cou
            // The bridge is added before any loadUrl at the end of this method, so the first page
            // already sees money_browser.
            addJavascriptInterface(
                PartnerJsBridge(stateViewModel.viewModelScope, cuCountry, object : ResultCallback {
                    override fun onSuccess() {
                        // The callbacks call global functions that the page must define. The value
                        // those functions return is ignored.
                        this@apply.evaluateJavascript("javascript:onSuccess()") { }
                    }

                    override fun onFailure() {
                        this@apply.evaluateJavascript("javascript:onFailed()") { }
                    }
                }),
                "money_browser"
            )
            webChromeClient = object : WebChromeClient() {
                // This only defers to the default behaviour, so progress has no effect on the
                // screen.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Each title the page reports replaces the screen title.
                    binding.title.text = title
                }
            }
            // Setting a WebViewClient keeps link navigation to the partner hosts inside this
            // WebView; URLs on any other host open in the browser.
            webViewClient = object : WebViewClient() {
                // Both overloads go through routeUrl, so old and new WebView versions apply the
                // same host rule.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                    routeUrl(request?.url?.toString())

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                    routeUrl(url)
            }
        }

        // ONION picks a page on one host by country, BERRY picks a page on another host by country
        // code, and the other three flavors load one fixed page.
        when (AdUnitConfig.getFlavor()) {
            Flavor.ONION -> loadPartnerPageForCountry()
            Flavor.BERRY -> loadPartnerPageForLocale()
            Flavor.COCO -> binding.webview.loadUrl("https://www.site-alpha.example/influence")
            Flavor.CHALO -> binding.webview.loadUrl("https://www.site-alpha.example/influence")
            Flavor.CHERRY -> binding.webview.loadUrl("https://www.site-alpha.example/influence")
        }
    }

    private fun loadPartnerPageForLocale() {
        // Only "in" and "id" load a page here. Any other country code leaves the WebView blank.
        when (Region.countryCode) {
            "in" -> binding.webview.loadUrl("https://site-beta.example/super-partner")
            "id" -> binding.webview.loadUrl("https://site-beta.example/id/super-partner")
        }
    }

    private fun loadPartnerPageForCountry() {
        // Six country codes are mapped. Any other code, such as "sg", loads nothing.
        when (Region.countryCode) {
            "ph" -> binding.webview.loadUrl("https://www.site-gamma.example/ph/super-partner")
            "in" -> binding.webview.loadUrl("https://www.site-gamma.example/super-partner")
            "id" -> binding.webview.loadUrl("https://www.site-gamma.example/id/super-partner")
            "vn" -> binding.webview.loadUrl("https://www.site-gamma.example/vn/super-partner")
            "th" -> binding.webview.loadUrl("https://www.site-gamma.example/th/super-partner")
            "my" -> binding.webview.loadUrl("https://www.site-gamma.example/my/super-partner")
        }
    }

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        // The locale is refreshed before the layout is bound, so bound text uses the current
        // language.
        return ArchConfig(R.layout.activity_partner, 6, stateViewModel).bind(5, this)
    }

    override fun initView() {
        setupWebView()
    }
}
