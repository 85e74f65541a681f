package com.brirorel.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.AppUtils;
import com.brirorel.sdk.code.ConfigStore;
import com.brirorel.sdk.code.ErrorReporter;
import com.brirorel.sdk.code.OfferTask;
import com.brirorel.sdk.code.RequestUtil;
import com.brirorel.sdk.code.TaskScheduler;
import com.brirorel.sdk.code.TrackedAppList;

import org.json.JSONObject;

import java.net.URLDecoder;

/**
 * Watches the offer tasks the pages created (TrackedAppList) once a minute: when a task's app is
 * installed it reports the event "ow.installed" for the task's placement and stops watching the
 * task; with nothing left to watch the service stops.
 */
public class SpinService extends Service {

    private static final long PERIOD = 60 * 1000L;

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, SpinService.class));
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TaskScheduler.getInstance().schedule(this::checkTasks, PERIOD);
        return START_STICKY;
    }

    private void checkTasks() {
        for (String taskId : TrackedAppList.getAll()) {
            OfferTask task = readTask(taskId);
            if (task == null) {
                TrackedAppList.untrack(taskId);
            } else if (!TextUtils.isEmpty(task.getPkg()) && AppUtils.isInstalled(this, task.getPkg())) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("taskId", task.getId());
                    ext.put("pkg", task.getPkg());
                } catch (Exception ignored) {
                }
                RequestUtil.logEventAsync(task.getPid(), RequestUtil.buildSdkMessage("ow.installed", null, ext));
                TrackedAppList.untrack(taskId);
            }
        }
        if (TrackedAppList.getAll().isEmpty()) {
            TaskScheduler.getInstance().shutdown();
            AppContextHolder.Singleton.post(this::stopSelf);
        }
    }

    private static OfferTask readTask(String taskId) {
        try {
            String json = (String) ConfigStore.getInstance().get(taskId + "_task_config", String.class);
            return TextUtils.isEmpty(json) ? null : OfferTask.fromJson(new JSONObject(URLDecoder.decode(json, "UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
