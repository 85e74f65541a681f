/*
 * Exposes a set of @JavascriptInterface methods that let a WebView page drive the SDK: it reports
 * page lifecycle, stores offer tasks, opens URLs, apps, activities and settings, and answers
 * queries about configuration, permissions, installed apps, app usage and downloads. Most methods
 * work through the WebController and the callback inherited from BaseJsInterface, and through
 * process-wide singletons such as AppContextHolder.Singleton, ConfigStore and DownloadModule.
 * jsLoaded marks the controller ready and pageError marks it not ready with state 4. Persistence
 * and event logging are posted to AppContextHolder's executor, and WebView work is posted to
 * AppContextHolder.Singleton. Query methods return JSON text and fall back to an empty object or
 * array when parsing or lookup fails.
 */
package com.brirorel.sdk.code;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.brirorel.sdk.activity.WebActivity;
import com.brirorel.sdk.service.SpinService;
import com.brirorel.sdk.web.BaseJsInterface;
import com.brirorel.sdk.web.WebController;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridge extends BaseJsInterface {

    /**
     * Runs on the executor posted by onOwTaskCreated. It adds the current placement id under "pid"
     * and stores the task twice in ConfigStore, keyed by task id: the URL-encoded JSON under
     * "<id>_task_config" and the parsed OfferTask under "<id>_task_config_object". For id "t1" the
     * keys are "t1_task_config" and "t1_task_config_object". A null task from fromJson or any
     * exception stores nothing further and does not start SpinService.
     */
    private void saveOfferTask(String json) {
        String pid = mWebController.getPlacementId();
        boolean success = false;

        try {
            JSONObject object = new JSONObject(json);
            object.put("pid", pid);

            OfferTask task = OfferTask.fromJson(object);
            if (task != null) {
                // The stored string is percent-encoded UTF-8, so anything reading "_task_config"
                // has to decode it first.
                String newJson = URLEncoder.encode(object.toString(), "UTF-8");
                ConfigStore.getInstance().put(task.getId() + "_task_config", newJson);
                ConfigStore.getInstance().putObject(task.getId() + "_task_config_object", task);

                TrackedAppList.track(task.getId());
                success = true;
            }
        } catch (Exception e) {
            SdkLog.error(MessageBuilder.of("OfferTaskManager, save OfferTask error: ")
                    .append(e.getMessage())
                    .toString());
        }

        // success is set only after both puts and TrackedAppList.track have returned, so
        // SpinService starts only for a task that was fully saved.
        if (success) {
            SpinService.start(AppContextHolder.Singleton.getContext());
        }
    }

    /**
     * Reads each download key's stored string, URL-decodes it into a DownloadInfo, and adds that
     * entry's requested fields to a JSON array. With a null or empty status filter every valid
     * entry is included. Otherwise an entry is added once for each status value that matches, so a
     * filter of [2,2] adds a status-2 entry twice.
     */
    private String buildTaskList(List<String> keys, JSONArray fields, JSONArray status) {
        JSONArray array = new JSONArray();
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            String json = (String) DownloadModule.getInstance().get(key, String.class);
            if (!TextUtils.isEmpty(json)) {
                DownloadInfo info = new DownloadInfo(Uri.decode(json));
                // A record without an app id is deleted from DownloadModule while the list is
                // built, so this query also prunes the store.
                if (TextUtils.isEmpty(info.getAppId())) {
                    DownloadModule.getInstance().remove(key);
                    continue;
                }

                if (status == null || status.length() == 0) {
                    array.put(info.toJsonFields(fields));
                } else {
                    // For example, with status [1,3] and info.getStatus() == 3, only j = 1 matches
                    // and the entry is added once.
                    for (int j = 0, len = status.length(); j < len; j++) {
                        if (status.optInt(j) == info.getStatus()) {
                            array.put(info.toJsonFields(fields));
                        }
                    }
                }

            }
        }
        return array.toString();
    }

    /**
     * WebView methods have to be called on the WebView's own thread, and JavascriptInterface calls
     * arrive on a different thread, so jsLoaded reaches this method through
     * AppContextHolder.Singleton.post instead of calling it directly.
     */
    private void clearHistory2() {
        mWebController.getWebView().clearHistory();
    }

    private void recordEvent(String event) {
        try {
            // Runs on the executor. Failures are reported to ErrorReporter and not rethrown.
            RequestUtil.logEventAsync(mWebController.getPlacementId(), event);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /*
    JS API
     */

    public JsBridge(WebController controller) {
        super(controller);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        Logger2.info("JsBridge, openBrowser: " + url);
        UrlHandler.openUrl(url);
    }

    @JavascriptInterface
    public void close() {
        Logger2.info("JsBridge, close");
        // The callback may be absent. Methods that also update the controller still do so when no
        // callback is set.
        if (mCallback != null) {
            mCallback.onClose();
        }
    }

    @JavascriptInterface
    public void setCloseVisible(boolean visible) {
        Logger2.info("JsBridge, setCloseVisible: " + visible);
        // The controller is updated before the callback fires. The callback carries no value, only
        // the notification.
        mWebController.setCloseVisible2(visible);
        if (mCallback != null) {
            mCallback.onCloseVisible();
        }
    }

    @JavascriptInterface
    public void jsLoaded() {
        Logger2.info(MessageBuilder.of("JsBridge, jsLoaded: ").append(mWebController.getPlacementId()).toString());

        // The ready flag is set before onShow. pageError later clears this flag.
        mWebController.setReady(true);
        mWebController.onShow();

        // clear history
        AppContextHolder.Singleton.post(() -> clearHistory2());

        if (mCallback != null) {
            mCallback.onLoaded();
        }
    }

    @JavascriptInterface
    public void onOwTaskCreated(String json) {
        Logger2.info("JsBridge, onOwTaskCreated: " + json);
        // An empty payload or a missing placement id drops the task, because saveOfferTask stamps
        // every task with that id.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        WebController controller = mWebController;
        if (controller == null || TextUtils.isEmpty(controller.getPlacementId())) {
            return;
        }

        // Saving happens on the executor, so this returns to JavaScript before the task is stored.
        AppContextHolder.Singleton.getExecutor().post(() -> saveOfferTask(json));
    }

    @JavascriptInterface
    public void openInteractive() {
        Logger2.info("JsBridge, openInteractive");

        // When the controller uses its fallback URL, an icon click is reported for the placement
        // before the activity is opened.
        if (mWebController.isUseFallbackUrl()) {
            BannerCallback.onIconClick(mWebController.getPlacementId());
        }
        // open interact activity
        String pid = mWebController.getPlacementId();
        Context context = AppContextHolder.Singleton.getContext();
        Intent intent = new Intent(context, WebActivity.class);
        // The context from AppContextHolder need not be an Activity, and starting an activity from
        // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PlacementId", pid);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openWebview(String url) {
        Logger2.info("JsBridge, openWebview: " + url);
        // The URL is opened first and the icon click is reported afterwards, which is the reverse
        // of the order in openInteractive.
        UrlHandler.open(0, mWebController.getPlacementId(), url);
        if (mWebController.isUseFallbackUrl()) {
            BannerCallback.onIconClick(mWebController.getPlacementId());
        }
    }

    @JavascriptInterface
    public long getAppUsage(String pkg) {
        Logger2.info("JsBridge, getAppUsage: " + pkg);
        long timeSeconds = 0;
        if (TextUtils.isEmpty(pkg)) {
            return timeSeconds;
        }

        try {
            Context context = AppContextHolder.Singleton.getContext();
            long currentTime = System.currentTimeMillis();
            // The trailing L makes the product long: 7*24*3600 = 604800, then times 1000L gives
            // 604,800,000 ms.
            long beginTime = currentTime - 7 * 24 * 3600 * 1000L;

            UsageInfo usageInfo = UsageTimeQuery.queryUsageTime(context, beginTime, currentTime, pkg);
            // Integer division truncates, so 90,500 ms of use is reported as 90.
            timeSeconds = usageInfo.time / 1000;
        } catch (Throwable throwable) {
            Logger2.warn(MessageBuilder.of("JsBridge, getAppUsage error: ")
                    .append(throwable.getMessage())
                    .toString());
        }

        return timeSeconds;
    }

    @JavascriptInterface
    public void openApp(String pkg) {
        Logger2.info("JsBridge, openApp: " + pkg);
        if (TextUtils.isEmpty(pkg)) {
            return;
        }

        AppContextHolder holder = AppContextHolder.Singleton;
        Intent intent = AppUtils.getLaunchIntent(holder.getContext(), pkg);
        // A package with no launch intent is ignored without logging.
        if (intent == null) {
            return;
        }

        try {
            holder.getContext().startActivity(intent);
        } catch (Throwable throwable) {
            Logger2.warn(MessageBuilder.of("JsBridge openApp startActivity error: ")
                    .append(throwable.getMessage())
                    .toString());
        }
    }

    @JavascriptInterface
    public void onUserInteraction(String value) {
        Logger2.info("JsBridge, onUserInteraction: " + value);
        if (mCallback != null) {
            mCallback.onUserInteraction(value);
        }
    }

    @JavascriptInterface
    public void pageError(String value) {
        Logger2.info("JsBridge, pageError: " + value);
        // Sets state 4 and clears the ready flag that jsLoaded set, before the callback is
        // notified.
        mWebController.setState(4);
        mWebController.setReady(false);
        if (mCallback != null) {
            mCallback.onPageError(value);
        }
    }

    @JavascriptInterface
    public void pushEvent(String value) {
        Logger2.info("JsBridge, pushEvent: " + value);
        // The event string is logged on the executor against the current placement id.
        AppContextHolder.Singleton.getExecutor().post(() -> recordEvent(value));
    }

    @JavascriptInterface
    public String getMowConfiguration() {
        Logger2.info("JsBridge, getMowConfiguration");
        JSONObject object = new JSONObject();
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.ready) {
            InitConfig config = holder.config;
            if (config != null) {
                object = config.toJsonObject();
            }
        }
        if (object == null) {
            object = new JSONObject();
        }
        return object.toString();
    }

    @JavascriptInterface
    public String getOfferWallPid() {
        Logger2.info("JsBridge, getOfferWallPid");
        InitConfig config = AppContextHolder.Singleton.config;
        if (config == null) {
            return "";
        }
        Placement2 placement2 = config.getDefaultPlacement();
        if (placement2 != null) {
            return placement2.getPid();
        } else {
            return "";
        }
    }

    @JavascriptInterface
    public String getPlacement() {
        Logger2.info("JsBridge, getPlacement");
        try {
            String originJson = mWebController.getPlacementTitle();
            if (TextUtils.isEmpty(originJson)) {
                return "{}";
            }

            // tml and image urls are replaced by file uris when the local file exists
            JSONObject obj = new JSONObject(originJson);
            String tml = obj.optString("tml");
            if (!TextUtils.isEmpty(tml)) {
                File file = FileUtil.getFile(tml);
                if (file.exists()) {
                    obj.put("tml", Uri.fromFile(file).toString());
                }
            }

            JSONArray crs = obj.optJSONArray("crs");
            if (crs != null) {
                for (int i = 0; i < crs.length(); i++) {
                    JSONObject o2 = crs.optJSONObject(i);
                    if (o2 == null) {
                        continue;
                    }
                    JSONObject img = o2.optJSONObject("img");
                    if (img == null) {
                        continue;
                    }

                    JSONObject newImg = new JSONObject();

                    // update all images
                    Iterator<String> it = img.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String url = img.optString(key);

                        File file = FileUtil.getFile(url);
                        if (file.exists()) {
                            url = Uri.fromFile(file).toString();
                        }
                        newImg.put(key, url);
                    }

                    o2.put("img", newImg);
                }
            }
            return obj.toString();
        } catch (Exception e) {
            Logger2.error("getPlacement error", e);
            ErrorReporter.getInstance().report(e);
        }
        return "{}";
    }

    @JavascriptInterface
    public boolean isResumed() {
        boolean value = mWebController.isResumed();
        Logger2.info("JsBridge, isResumed: " + value);

        return value;
    }

    @JavascriptInterface
    public void setConfigs(String json) {
        try {
            Logger2.info("JsBridge, setConfigs: " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject object = new JSONObject(json);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = object.optString(key);
                ConfigStore.getInstance().put(key, value);
            }
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public String getConfigs(String json) {
        Logger2.info("JsBridge, getConfigs: " + json);

        JSONObject retObject = new JSONObject();
        try {
            if (TextUtils.isEmpty(json)) {
                return retObject.toString();
            }

            JSONArray keyArray = new JSONArray(json);
            for (int i = 0, size = keyArray.length(); i < size; i++) {
                String key = keyArray.optString(i);
                String value = (String) ConfigStore.getInstance().get(key, String.class);
                if (!TextUtils.isEmpty(value)) {
                    retObject.put(key, value);
                }
            }
            return retObject.toString();
        } catch (Exception ignored) {
        }
        return retObject.toString();
    }

    @JavascriptInterface
    public String checkPermissions(String json) {
        Logger2.info("JsBridge, checkPermissions: " + json);
        JSONArray retArray = new JSONArray();
        try {
            if (TextUtils.isEmpty(json)) {
                return retArray.toString();
            }

            JSONArray permArray = new JSONArray(json);
            for (int i = 0, len = permArray.length(); i < len; i++) {
                String perm = permArray.optString(i);

                boolean granted;
                if (TextUtils.equals(perm, "android.permission.PACKAGE_USAGE_STATS")) {
                    granted = PermissionUtil.hasUsageStatsPermission(AppContextHolder.Singleton.getContext());
                } else {
                    granted = PermissionUtil.checkPermission(AppContextHolder.Singleton.getContext(), perm);
                }

                if (!granted) {
                    retArray.put(perm);
                }
            }

            return retArray.toString();
        } catch (Exception ignored) {
        }
        return retArray.toString();
    }

    @JavascriptInterface
    public void grantPermission(String json) {
        Logger2.info("JsBridge, grantPermission: " + json);
        // The raw JSON is forwarded unparsed. Any granting is left to the callback.
        if (mCallback != null) {
            mCallback.onGrant(json);
        }
    }

    @JavascriptInterface
    public void openPermissionSettings() {
        Context context = AppContextHolder.Singleton.getContext();
        try {
            if (RomUtils.isHuawei()) {
                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("packageName", context.getPackageName());
                ComponentName comp = new ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity");
                i.setComponent(comp);
                context.startActivity(i);
            } else if (RomUtils.isColorOs()) {
                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("packageName", context.getPackageName());
                ComponentName comp = new ComponentName("com.color.safecenter",
                        "com.color.safecenter.permission.PermissionManagerActivity");
                i.setComponent(comp);
                context.startActivity(i);
            } else if (RomUtils.isMiui()) {
                PermissionSettings.open(context);
            } else {
                // default go to app's info setting activity
                AppUtils.openAppSettings(context);
            }
        } catch (Exception e) {
            // in case of exception go to app's info setting activity
            AppUtils.openAppSettings(context);
        }
    }

    @JavascriptInterface
    public String getInstalledApp(String json) {
        Logger2.info("JsBridge, getInstalledApp: " + json);

        JSONObject object = new JSONObject();
        try {
            ArrayList<String> list = new ArrayList<>();

            if (TextUtils.isEmpty(json)) {
                JSONArray array = AppUtils.getInstalledPackages();
                int listSize = array.length();
                if (listSize > 0) {
                    for (int i = 0; i < listSize; i++) {
                        list.add(array.optString(i));
                    }
                }
            } else {
                JSONArray array = new JSONArray(json);
                int listSize = array.length();
                for (int i = 0; i < listSize; i++) {
                    list.add(array.optString(i));
                }
            }

            if (!list.isEmpty()) {
                PackageManager pm = AppContextHolder.Singleton.getContext().getPackageManager();
                for (String key : list) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    AppInfo info = AppUtils.getAppInfo(pm, key);
                    object.put(key, info.toJson());
                }
            }
        } catch (Exception ignored) {
        }
        return object.toString();
    }

    @JavascriptInterface
    public String getDownloadApps(String json) {
        try {
            Logger2.info("JsBridge, getDownloadApps: " + json);

            List<String> list = DownloadModule.getInstance().getDownloads();
            // When there are no downloads, "[]" is returned before the request is parsed, so a bad
            // request only matters when downloads exist. In that case the catch also returns "[]".
            if (list.isEmpty()) {
                return "[]";
            }
            JSONObject object = new JSONObject(json);
            JSONArray fields = object.optJSONArray("fields");
            JSONArray status = object.optJSONArray("status");
            return buildTaskList(list, fields, status);
        } catch (Exception ignored) {
            return "[]";
        }
    }

    @JavascriptInterface
    public void installApp(String appId) {
        Logger2.info("JsBridge, installApp: " + appId);
        try {
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            // The app id is used directly as a DownloadModule key, which is the same store
            // buildTaskList reads. The installer runs only when the recorded file still exists.
            // Otherwise nothing happens.
            String json = (String) DownloadModule.getInstance().get(appId, String.class);
            if (TextUtils.isEmpty(json)) {
                // not known
                return;
            }

            DownloadInfo info = new DownloadInfo(Uri.decode(json));
            File file = new File(info.getFilePath());

            if (file.exists()) {
                ApkInstaller.install(file);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    @JavascriptInterface
    public void reDownload(String taskId) {
        Logger2.info("JsBridge, reDownload: " + taskId);
        // The id is passed straight to DownloadManager2 without an empty check.
        DownloadManager2.retry(taskId);
    }

    @JavascriptInterface
    public String getBasicFields() {
        Logger2.info("JsBridge, getBasicFields");
        // Unlike the other getters, this returns null rather than an empty object when building
        // the device info fails.
        String json = null;
        try {
            json = RequestUtil.buildDeviceInfo().toString();
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
        return json;
    }

    @JavascriptInterface
    public String getMowBasicFields() {
        Logger2.info("JsBridge, getMowBasicFields");
        // As with getBasicFields, a failure is reported and null is returned to the page.
        String json = null;
        try {
            json = RequestUtil.buildBaseMowRequestFields().toString();
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
        return json;
    }

    @JavascriptInterface
    public String getHostApp() {
        Logger2.info("JsBridge, getHostApp");
        // Returns the host app name from the AppContextHolder context, without any error handling.
        return AppUtils.getHostAppName(AppContextHolder.Singleton.getContext());
    }
}
