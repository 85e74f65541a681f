package com.task.money.ui.activity

import android.webkit.WebSettings
import android.webkit.WebView
import com.moneychalo.chalo.R
import com.task.money.databinding.WebViewBinding
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.HomeViewModel2
import com.task.money.utils.LocaleUtils
import lib.basic.ui.arch.ArchConfig

class WebViewActivity : BaseActivity() {
    private var url = ""
    private var title = ""
    private val binding by lazy { obtainBinding() as WebViewBinding }

    private val viewModel by lazy { obtainViewModel(HomeViewModel2::class.java) as HomeViewModel2 }

    private fun configureWebView(view: WebView) {
        view.settings.apply {
            javaScriptEnabled = true // 允许JavaScript
            domStorageEnabled = true // 允许DOM存储
            databaseEnabled = true
            setAppCacheEnabled(true) // 启用缓存
            cacheMode = WebSettings.LOAD_DEFAULT // 使用默认模式加载缓存
            // 200 MB: 1024 * 1024 * 200 = 209,715,200 bytes.
            setAppCacheMaxSize((1024 * 1024 * 200).toLong()) // 设置缓存大小
            allowFileAccessFromFileURLs = false // 不允许file:// URL中的脚本访问其他file://内容
            allowUniversalAccessFromFileURLs = false // 不允许来自file:// URL的跨源请求
            allowContentAccess = true
            // File and content URLs may load, but the two flags above keep their scripts from
            // reading other files or making cross-origin requests.
            allowFileAccess = true
        }

    }

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        return ArchConfig(R.layout.activity_webview, 6, viewModel)
            .addVariable(5, this)
    }

    override fun initData() {
        // Configured before loadUrl so the first page load uses these settings.
        configureWebView(binding.webView)

        // Missing extras fall back to an empty string rather than null.
        url = intent.extras?.getString("url") ?: ""
        title = intent.extras?.getString("title") ?: ""
        binding.titleText.text = title
        binding.webView.loadUrl(url)
    }

    companion object
}
