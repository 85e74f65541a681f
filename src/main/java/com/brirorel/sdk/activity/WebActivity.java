package com.brirorel.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brirorel.sdk.code.BannerCallback;
import com.brirorel.sdk.code.BridgeCallback;
import com.brirorel.sdk.web.WebController;
import com.brirorel.sdk.web.WebViewPool;

import org.json.JSONArray;

/**
 * Shows one SDK page full screen: a placement's pooled WebView (extras PlacementId and Type, the
 * kind BannerCallback.onCallbackClosed reads: 0 Interactive, 1 OfferWall, 2 GSpace), or a URL's
 * WebView kept by name (WebViewName and UrlType, see UrlHandler.open). The page drives it through
 * the bridge: close, the close button, permissions.
 */
public class WebActivity extends Activity implements BridgeCallback {

    public static final String EXTRA_PLACEMENT_ID = "PlacementId";
    public static final String EXTRA_TYPE = "Type";
    public static final String EXTRA_WEBVIEW_NAME = "WebViewName";
    public static final String EXTRA_URL_TYPE = "UrlType";

    private WebController controller;
    private String placementId;
    private int type;
    private String webViewName;
    private TextView closeView;

    public static void start(Context context, String placementId, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PLACEMENT_ID, placementId);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public static void startUrl(Context context, String webViewName, int urlType, String placementId) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PLACEMENT_ID, placementId);
        intent.putExtra(EXTRA_WEBVIEW_NAME, webViewName);
        intent.putExtra(EXTRA_URL_TYPE, urlType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        placementId = intent.getStringExtra(EXTRA_PLACEMENT_ID);
        webViewName = intent.getStringExtra(EXTRA_WEBVIEW_NAME);
        type = webViewName != null ? intent.getIntExtra(EXTRA_URL_TYPE, 2) : intent.getIntExtra(EXTRA_TYPE, 0);
        controller = webViewName != null
                ? WebViewPool.getInstance().getWebViewByName(webViewName)
                : WebViewPool.getInstance().getWebView(placementId);
        if (controller == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        View webView = controller.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeView = new TextView(this);
        closeView.setText("\u2715");
        closeView.setTextSize(20);
        closeView.setPadding(32, 24, 32, 24);
        closeView.setOnClickListener(v -> onClose());
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        showClose();
        controller.attachActivity(this);
        controller.setBridgeCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (controller != null) {
            controller.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    /**
     * The page hears the back press; the screen closes on it only while the close button shows.
     */
    @Override
    public void onBackPressed() {
        controller.onBackPressed();
        if (controller.getCloseVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (controller != null) {
            controller.onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller == null) {
            return;
        }
        controller.setBridgeCallback(null);
        controller.attachActivity(null);
        View webView = controller.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        if (webViewName != null) {
            BannerCallback.onMetClosed(type, isFinishing());
        } else {
            BannerCallback.onCallbackClosed(placementId, type);
        }
    }

    private void showClose() {
        closeView.setVisibility(controller.getCloseVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClose() {
        runOnUiThread(this::finish);
    }

    @Override
    public void onCloseVisible() {
        runOnUiThread(this::showClose);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onUserInteraction(String value) {
        BannerCallback.onUserInteraction(placementId, value);
    }

    @Override
    public void onPageError(String value) {
        onError(value);
    }

    @Override
    public void onError(String description) {
        runOnUiThread(() -> closeView.setVisibility(View.VISIBLE));
    }

    /**
     * json is the page's list of permissions to ask for.
     */
    @Override
    public void onGrant(String json) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            String[] permissions = new String[array.length()];
            for (int i = 0; i < permissions.length; i++) {
                permissions[i] = array.optString(i);
            }
            runOnUiThread(() -> requestPermissions(permissions, 10000001));
        } catch (Exception ignored) {
        }
    }
}
