package com.brirorel.sdk.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.brirorel.sdk.code.BannerCallback;
import com.brirorel.sdk.code.BridgeCallback;
import com.brirorel.sdk.web.WebController;
import com.brirorel.sdk.web.WebViewPool;

/**
 * A placement's pooled WebView inside the host's own screen (BriroRel.showXInFragment); the page's
 * close removes the fragment.
 */
public class WebFragment extends Fragment implements BridgeCallback {

    private static final String ARG_PLACEMENT_ID = "PlacementId";
    private static final String ARG_TYPE = "Type";

    private WebController controller;
    private String placementId;
    private int type;

    public static WebFragment newInstance(String placementId, int type) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLACEMENT_ID, placementId);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        placementId = requireArguments().getString(ARG_PLACEMENT_ID);
        type = requireArguments().getInt(ARG_TYPE);
        FrameLayout root = new FrameLayout(inflater.getContext());
        controller = WebViewPool.getInstance().getWebView(placementId);
        if (controller == null) {
            return root;
        }
        View webView = controller.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.attachActivity(requireActivity());
        controller.setBridgeCallback(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller != null) {
            controller.onResume();
            controller.onFragmentVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controller == null) {
            return;
        }
        controller.setBridgeCallback(null);
        controller.attachActivity(null);
        View webView = controller.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        BannerCallback.onCallbackClosed(placementId, type);
    }

    @Override
    public void onClose() {
        View view = getView();
        if (view != null) {
            view.post(() -> {
                if (isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onCloseVisible() {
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
    }

    @Override
    public void onError(String description) {
    }

    /**
     * json is the page's list of permissions to ask for.
     */
    @Override
    public void onGrant(String json) {
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            String[] permissions = new String[array.length()];
            for (int i = 0; i < permissions.length; i++) {
                permissions[i] = array.optString(i);
            }
            View view = getView();
            if (view != null) {
                view.post(() -> {
                    if (isAdded()) {
                        requestPermissions(permissions, 10000001);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }
}
