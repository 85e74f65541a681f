/*
 * Shows the privacy policy in a WebView that is built in code and placed inside the layout's
 * container, and offers a click handler that closes the screen. Each run of initView adds the page
 * and records a privacy-policy click event.
 */
package com.task.money.ui.activity

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.moneychalo.chalo.R
import com.task.money.databinding.PrivacyBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.SettingsViewModel
import com.task.money.utils.LocaleUtils
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.arch.ArchConfig

class PrivacyActivity : BaseActivity() {

    private val stateViewModel: SettingsViewModel by lazy { activityViewModel(SettingsViewModel::class.java) }

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        return ArchConfig(R.layout.activity_privacy, 6, stateViewModel).bind(5, this)
    }

    /**
     * Click handler exposed to data binding. Any click it receives closes this screen.
     */
    val binding: ClickBinding = ClickBindingFactory.create {
        finish()
    }

    /**
     * 添加隐私政策页面web
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun addPrivacyWebView() {
        // The WebView is created here rather than in the layout. JavaScript is switched on before
        // the policy URL starts loading.
        val webView = WebView(this).apply {
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            loadUrl("http://www.site-alpha.example/privacy")
        }
        (mBinding as PrivacyBinding).webContainer.addView(
            webView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun initView() {
        addPrivacyWebView()
        // The event is recorded each time the view is set up, not when the page finishes loading.
        TaskEventTracker.trackProfilePrivacyPolicyClick()
    }

}
