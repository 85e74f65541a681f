/*
 * Receives the inserts that IpcClient sends and turns them into LogBatcher calls in the process
 * hosting this provider. The URI path selects the action: addlog records an event, flush flushes
 * the batcher, and repair only logs. Inserts that arrive before StatisticsManager is initialized
 * are deferred to a background thread. Query, update and delete do nothing, and insert always
 * returns null.
 */
package com.task.money.feature.statistics.inside;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.feature.statistics.utils.StatisticsUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;

public class StatisticsProvider
        extends ContentProvider
{
    private void insertAsync(@NonNull final Uri uri, @Nullable final ContentValues values) {
        final StatisticsProvider provider = this;
        // Inserts that arrive before initialization are posted to the statistics thread and wait
        // on initLatch there, so they are handled once StatisticsManager opens it.
        StatisticsUtils.postBackground(new Runnable() {
            public void run() {
                StatisticsManager.initLatch.block();
                StatisticsProvider.dispatchInsert(provider, uri, values);
            }
        });
    }

    public boolean onCreate() {
        return true;
    }

    @Nullable
    public Cursor query(@NonNull Uri paramUri, @Nullable String[] paramArrayOfString1, @Nullable String paramString1, @Nullable String[] paramArrayOfString2, @Nullable String paramString2) {
        return null;
    }

    @Nullable
    public String getType(@NonNull Uri paramUri) {
        return null;
    }

    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Once initialized, the insert is handled on the caller's thread before returning.
        if (StatisticsManager.isInitialized()) {
            handleInsert(uri, values);
        } else {
            insertAsync(uri, values);
        }
        return null;
    }

    private void handleInsert(@NonNull Uri uri, @Nullable ContentValues values) {
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Matching is by substring of the path, so "/addlog" from IpcClient matches, and addlog is
        // tested before repair and flush.
        if (path.contains("addlog")) {
            if (values == null) {
                return;
            }
            StatisticsUtils.logDebug("--IPC--insert-get-add-log");
            HashMap<String, String> map = valuesToMap(values);
            int n = 0;
            if (map != null && map.containsKey("KEY_LOG_PRIORITY")) {
                // The priority string added by IpcClient.putLog is removed so it is not stored as
                // an event field; without it the priority is 0.
                n = Integer.valueOf(map.remove("KEY_LOG_PRIORITY"));
            }
            LogBatcher.getInstance().recordEvent(map, n);
        }
        else if (path.contains("repair")) {
            StatisticsUtils.logDebug("--IPC--insert-get-repair-log-param");
        }
        else if (path.contains("flush")) {
            StatisticsUtils.logDebug("--IPC--insert-get-flush");
            LogBatcher.getInstance().flush();
        }
    }

    private HashMap<String, String> valuesToMap(ContentValues contentvalues)
    {
        HashMap map = null;
        // Mirrors IpcClient.toContentValues: on API 28 and lower the backing map is read directly.
        // If that fails, or on newer APIs, values are copied key by key as strings.
        if (android.os.Build.VERSION.SDK_INT <= 28)
        {
            try
            {
                Field field = ContentValues.class.getDeclaredField("mValues");
                field.setAccessible(true);
                map = (HashMap)field.get(contentvalues);
            }
            catch (Exception exception) { }
        }
        HashMap hashmap = map;
        if (map == null) {
            hashmap = new HashMap(8);
        }
        if (hashmap.isEmpty())
        {
            Iterator iterator = contentvalues.keySet().iterator();
            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                hashmap.put(s, contentvalues.getAsString(s));
            }
        }
        return hashmap;
    }

    public int update(@NonNull Uri paramUri, @Nullable ContentValues paramContentValues, @Nullable String paramString1, @Nullable String[] paramArrayOfString) {
        return 0;
    }

    public int delete(@NonNull Uri paramUri, @Nullable String paramString1, @Nullable String[] paramArrayOfString) {
        return 0;
    }

    /**
     * Called from the posted runnable after initLatch opens, so a deferred insert gets the same
     * handling as a direct one.
     */
    public static void dispatchInsert(StatisticsProvider provider, Uri uri, ContentValues values){
        provider.handleInsert(uri, values);
    }
}
