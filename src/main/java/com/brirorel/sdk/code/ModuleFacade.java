package com.brirorel.sdk.code;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brirorel.sdk.BriroRel;
import com.brirorel.sdk.activity.WebActivity;
import com.brirorel.sdk.activity.WebFragment;
import com.brirorel.sdk.utils.Error;
import com.brirorel.sdk.web.WebBridgeManager;
import com.brirorel.sdk.web.WebController;
import com.brirorel.sdk.web.WebViewPool;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What BriroRel does: initialisation, icons (banners) and the three page kinds, each opened in
 * WebActivity or a WebFragment on the placement's pooled WebView. Kinds are numbered as
 * BannerCallback.onCallbackClosed reads them: 0 Interactive, 1 OfferWall, 2 GSpace.
 */
public enum ModuleFacade {
    Singleton;

    private final Set<String> shown = ConcurrentHashMap.newKeySet();

    /**
     * Asks the server for the init config on the calling thread; on success the placements'
     * WebViews are bound and the listener hears onInitSuccess, else onInitFailed.
     */
    public void initialize(String appKey) {
        AppContextHolder holder = AppContextHolder.Singleton;
        holder.appId = appKey;
        if (TextUtils.isEmpty(appKey)) {
            BannerCallback.onInitFailed(new Error(101, "Init failed: appKey is required"));
            return;
        }
        HttpResult result = RequestUtil.requestInit();
        if (!result.isSuccess() || result.getData() == null) {
            BannerCallback.onInitFailed(result.toError(), result);
            return;
        }
        InitConfig config = new InitConfig(result.getData());
        holder.config = config;
        holder.placementManager = config;
        holder.ready = true;
        AoaManager.initAoa(config.getAoaHost());
        WebViewPool.getInstance().preloadWebViews(config);
        if (!TextUtils.isEmpty(config.getMowUrl())) {
            WebBridgeManager.getInstance().recreateWebViewAsync(config.getMowUrl());
        }
        holder.initialized = true;
        BannerCallback.onInitSuccess();
    }

    public boolean isIconReady(String pid) {
        return BannerManager.isReady(pid);
    }

    public void loadIcon(String pid) {
        BannerManager.load(pid);
    }

    public View showIcon(String pid) {
        return BannerManager.show(pid);
    }

    public void openInteractive(String pid) {
        open(pid, 0);
    }

    public void openOfferWall(String pid) {
        open(pid, 1);
    }

    public void openGSpace(String pid) {
        open(pid, 2);
    }

    public WebFragment showInteractiveInFragment(String pid) {
        return showInFragment(pid, 0);
    }

    public WebFragment showOfferWallInFragment(String pid) {
        return showInFragment(pid, 1);
    }

    public WebFragment showGSpaceInFragment(String pid) {
        return showInFragment(pid, 2);
    }

    public boolean tryOpenMet(Intent intent, BriroRel.OnOpenMetStatusCallback callback) {
        return MetManager.getInstance().open(intent, callback);
    }

    /**
     * Whether the placement's page is on screen; a shown page can't be opened a second time.
     */
    public void updateState(String pid, boolean showing) {
        if (pid == null) {
            return;
        }
        if (showing) {
            shown.add(pid);
        } else {
            shown.remove(pid);
        }
    }

    private void open(String pid, int kind) {
        if (prepare(pid, kind)) {
            WebActivity.start(AppContextHolder.Singleton.getContext(), pid, kind);
        }
    }

    private WebFragment showInFragment(String pid, int kind) {
        return prepare(pid, kind) ? WebFragment.newInstance(pid, kind) : null;
    }

    /**
     * Checks the placement can be shown, loads its page unless it was preloaded (type 1), and tells
     * the listener it opens; a failure goes to the listener instead.
     */
    private boolean prepare(String pid, int kind) {
        Error error = PlacementValidator.checkPlacement(pid);
        if (error == null && !WebViewPool.getInstance().isWebViewAvailable(pid)) {
            error = new Error(301, "Placement " + pid + " not ready");
        }
        if (error == null && shown.contains(pid)) {
            error = new Error(302, "Placement " + pid + " is already showing");
        }
        if (error != null) {
            if (kind == 0) {
                BannerCallback.onInteractiveOpenFailed(pid, error);
            } else if (kind == 1) {
                BannerCallback.onOfferWallOpenFailed(pid, error);
            } else {
                BannerCallback.onGSpaceOpenFailed(pid, error);
            }
            return false;
        }
        WebController controller = WebViewPool.getInstance().getWebView(pid);
        if (AppContextHolder.Singleton.config.getPlacements().get(pid).getType() != 1) {
            controller.postLoadUrl(pid, false);
        }
        updateState(pid, true);
        if (kind == 0) {
            BannerCallback.onInteractiveOpen(pid);
        } else if (kind == 1) {
            BannerCallback.onOfferWallOpen(pid);
        } else {
            BannerCallback.onGSpaceOpen(pid);
        }
        return true;
    }
}
