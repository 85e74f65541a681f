package com.brirorel.sdk.code;

import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the offer tasks SpinService still watches, kept in ConfigStore.
 */
public class TrackedAppList {

    private static final String KEY = "tracked_tasks";

    public static synchronized void track(String taskId) {
        List<String> ids = getAll();
        if (!ids.contains(taskId)) {
            ids.add(taskId);
            save(ids);
        }
    }

    public static synchronized void untrack(String taskId) {
        List<String> ids = getAll();
        if (ids.remove(taskId)) {
            save(ids);
        }
    }

    public static synchronized List<String> getAll() {
        List<String> ids = new ArrayList<>();
        String json = (String) ConfigStore.getInstance().get(KEY, String.class);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.optString(i));
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }
        return ids;
    }

    private static void save(List<String> ids) {
        ConfigStore.getInstance().put(KEY, new JSONArray(ids).toString());
    }
}
