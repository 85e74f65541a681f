package com.brirorel.sdk.code;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brirorel.sdk.activity.WebActivity;
import com.brirorel.sdk.web.WebViewPool;

/**
 * Where the SDK sends URLs: the browser, its own WebActivity, or the app a link names.
 */
public class UrlHandler {

    /**
     * In the browser.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.Singleton.getContext().startActivity(intent);
        } catch (Exception e) {
            SdkLog.warn("UrlHandler, openUrl failed: " + e.getMessage());
        }
    }

    /**
     * In WebActivity, on a WebView of its own kept by name in the pool. type: 0 a page opened from
     * placement pid, 1 a MET page, 2 any URL (BriroRel.openWebView). The activity starts after the
     * WebView is made, both queued on the main thread.
     */
    public static void open(int type, String pid, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String name = "url_" + type + "_" + System.nanoTime();
        WebViewPool.getInstance().putWebViewAsync(name, pid, url);
        Context context = AppContextHolder.Singleton.getContext();
        AppContextHolder.Singleton.runInBackground(() -> WebActivity.startUrl(context, name, type, pid));
    }

    /**
     * Web links stay in the WebView (false). Any other scheme (market:, intent:, an app's own) is
     * handed to the system and kept out of the WebView (true), whether or not an app takes it.
     */
    public static boolean handle(JsBridge bridge, Uri uri) {
        return uri != null && handle(bridge, uri.toString());
    }

    public static boolean handle(JsBridge bridge, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = "intent".equalsIgnoreCase(scheme)
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.Singleton.getContext().startActivity(intent);
        } catch (Exception e) {
            SdkLog.warn("UrlHandler, no app for " + url + ": " + e.getMessage());
        }
        return true;
    }

    /**
     * Shares text, and the image when there is one, to the app pkg (any app when empty).
     */
    public static void share(String pkg, Uri image, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (!TextUtils.isEmpty(pkg)) {
            intent.setPackage(pkg);
        }
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContextHolder.Singleton.getContext().startActivity(chooser);
        } catch (Exception e) {
            SdkLog.warn("UrlHandler, share failed: " + e.getMessage());
        }
    }
}
