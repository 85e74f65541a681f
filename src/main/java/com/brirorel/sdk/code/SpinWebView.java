package com.brirorel.sdk.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The SDK's WebView: scripts and DOM storage on, and it remembers the last URL it was told to load.
 */
public class SpinWebView extends WebView {

    private volatile String currentUrl;

    @SuppressLint("SetJavaScriptEnabled")
    public SpinWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public void loadUrl(String url) {
        currentUrl = url;
        super.loadUrl(url);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }
}
