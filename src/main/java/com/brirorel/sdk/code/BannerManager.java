/*
 * Drives banner placements through load, show and readiness checks, reporting each outcome through
 * BannerCallback. load validates the pid and, unless the placement is already loaded or marked as
 * no fill, runs doLoad on the shared executor. doLoad fetches assets and marks the placement
 * loaded only when its directory and every listed file exist. show needs a loaded placement,
 * reuses one WebController per pid to display it and clears the loaded flag, so each show needs a
 * successful load before it. Failures reach callers as Error codes rather than exceptions.
 */
package com.brirorel.sdk.code;

import android.text.TextUtils;
import android.view.View;

import com.brirorel.sdk.utils.Error;
import com.brirorel.sdk.web.WebController;
import com.brirorel.sdk.web.WebViewPool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class BannerManager {

    /**
     * Pids shown at least once in this process; entries are only ever added, so a null lookup
     * marks a first show.
     */
    private static final Map showingBanners = new HashMap<>();

    /**
     * Created on first use by getOrCreateView; holds one WebController per pid.
     */
    private static Map bannerViews = null;

    /**
     * Failure codes: 112 when validation passes but no placement exists, 201 and 202 for the two
     * no-fill checks, 204 when an exception escapes.
     */
    public static void load(String pid) {
        try {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("loadBanner", (Error) null, (JSONObject) null));
            Error error = PlacementValidator.checkPlacement(pid);
            if (error == null) {
                Placement placement = (Placement) AppContextHolder.Singleton.placementManager.getPlacementMap().get(pid);
                if (placement == null) {
                    error = new Error(112, String.format("Get Placement %1s Empty", pid));
                    BannerCallback.onIconLoadFailed(pid, error);
                    return;
                }
                // An already loaded placement is reported ready at once, without fetching again.
                if (placement.isLoaded()) {
                    BannerCallback.onIconReady(pid);
                } else {
                    if (BannerCache.isNoFill(placement)) {
                        BannerCallback.onIconLoadFailed(pid, new Error(201, String.format("Banner %1s load no fill ", pid)));
                        return;
                    }
                    if (BannerCache.isNoFillCached(placement)) {
                        BannerCallback.onIconLoadFailed(pid, new Error(202, String.format("Banner %1s load no fill ", pid)));
                        return;
                    }
                    // The download runs off the calling thread; its result arrives later through
                    // BannerCallback.
                    AppContextHolder.Singleton.getExecutor().execute(() -> doLoad(pid, placement));
                }
            } else {
                BannerCallback.onIconLoadFailed(pid, error);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            BannerCallback.onIconLoadFailed(pid, new Error(204, String.format("Banner %1s load no fill ", pid) + e.getMessage()));
        }
    }

    /**
     * Returns the banner's web view, or null with code 112, 205 when not loaded, or 206 on an
     * exception.
     */
    public static View show(String pid) {
        try {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("showBanner", (Error) null, (JSONObject) null));
            Error error = PlacementValidator.checkPlacement(pid);
            if (error == null) {
                Placement placement = (Placement) AppContextHolder.Singleton.placementManager.getPlacementMap().get(pid);
                if (placement == null) {
                    error = new Error(112, String.format("Get Placement %1s Empty", pid));
                    BannerCallback.onIconShowFailed(pid, error);
                    return null;
                }
                if (!placement.isLoaded()) {
                    BannerCallback.onIconShowFailed(pid, new Error(205, String.format("Banner %1s show failed ", pid) + " not Ready."));
                    return null;
                }

                // Only the first show of a type 2 placement refreshes its pooled web view; later
                // shows use it as it is.
                if (showingBanners.get(pid) == null && placement.getType() == 2) {
                    WebViewPool.getInstance().refreshWebView(pid, false);
                }
                showingBanners.put(pid, false);
                WebController controller = getOrCreateView(pid);
                controller.postLoadUrl(pid, false);
                // Clearing the flag consumes the load: isReady turns false, and the next show
                // fails with 205 until load succeeds again.
                placement.setLoaded(false);
                return controller.getWebView();
            } else {
                BannerCallback.onIconShowFailed(pid, error);
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            BannerCallback.onIconShowFailed(pid, new Error(206, String.format("Banner %1s show failed ", pid) + e.getMessage()));
            return null;
        }
    }

    /**
     * Builds the controller once per pid, with fallback URL use on, and returns that same instance
     * on every later call, so a banner shown before reuses its view.
     */
    public static WebController getOrCreateView(String pid) {
        if (bannerViews == null) {
            bannerViews = new HashMap();
        }
        if (!bannerViews.containsKey(pid)) {
            WebController controller = new WebController(AppContextHolder.Singleton.getContext(), pid);
            controller.setUseFallbackUrl(true);
            bannerViews.put(pid, controller);
        }
        return (WebController) bannerViews.get(pid);
    }

    private static void doLoad(String pid, Placement placement) {
        try {
            // Assets are fetched using the pid's request result; the file checks that follow
            // decide success, giving 203 when the directory or a listed file is absent.
            BannerAssetLoader.load(pid, RequestUtil.requestPid(pid));
            if (FileUtil.getFile(placement.getDirectory()).exists() && allFilesExist(placement)) {
                placement.setLoaded(true);
                BannerCache.record(pid);
                BannerCallback.onIconReady(pid);
            } else {
                BannerCallback.onIconLoadFailed(pid, new Error(203, String.format("Banner %1s load no fill ", pid)));
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            BannerCallback.onIconLoadFailed(pid, new Error(204, String.format("Banner %1s load no fill ", pid) + e.getMessage()));
        }
    }

    /**
     * Returns false for a null or empty list, and blank entries are skipped. Example: ["a", "",
     * "b"] with b absent gives false; with a and b both present it gives true.
     */
    private static boolean allFilesExist(Placement placement) {
        LinkedList<String> files = (LinkedList<String>) placement.getFiles();
        if (files == null || files.isEmpty()) {
            return false;
        }
        boolean result = true;
        for (String file : (LinkedList<String>) placement.getFiles()) {
            if (!TextUtils.isEmpty(file) && !FileUtil.getFile(file).exists()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Reports false on a validation error, a missing placement or an exception, and never throws.
     */
    public static boolean isReady(String pid) {
        try {
            Error error = PlacementValidator.checkPlacement(pid);
            if (error == null) {
                Placement placement = (Placement) AppContextHolder.Singleton.placementManager.getPlacementMap().get(pid);
                if (placement == null) {
                    return false;
                }
                return placement.isLoaded();
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
}
