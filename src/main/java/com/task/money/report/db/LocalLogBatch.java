/*
 * Collects log entries as string maps together with the time the first one arrived, and flattens
 * them into one delimited string. addLog creates the list lazily and sets logTime only at that
 * moment. serialize walks the maps in list order and runs each through formatEntries. Gson maps
 * the two fields to log_maps and log_time.
 */
package com.task.money.report.db;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalLogBatch {
    @SerializedName("log_maps")
    @Nullable
    private List<? extends Map<String,String>> logMaps;

    @SerializedName("log_time")
    private long logTime;

    @Nullable
    public final List<Map<String, String>> getLogMaps() {
      return (List<Map<String, String>>)this.logMaps;
   }

    public final void setLogMaps(@Nullable List<? extends Map<String, String>> logMaps) {
        this.logMaps = logMaps;
    }

    public final long getLogTime() {
        return this.logTime;
    }

    public final void setLogTime(long time) {
        this.logTime = time;
    }

    /**
     * A null map is ignored. logTime is set only when a new list is created, so it records the
     * first add, and after setLogMaps(null) the next add resets it.
     */
    public final void addLog(@Nullable Map<String, String> log) {
        if (log != null) {
            if (this.getLogMaps() == null) {
                this.setLogMaps(new ArrayList<>());
                this.setLogTime(System.currentTimeMillis());
            }

            // This cast needs the list to be an ArrayList; a list of another type given to
            // setLogMaps throws ClassCastException here, while Gson fills List fields with an
            // ArrayList.
            ArrayList<Map<String,String >> logs = (ArrayList) this.getLogMaps();

            if (logs != null){
               logs.add(log);
            }
        }
    }

    @NotNull
    public final String serialize() {
        // A null list returns an empty string, and an empty list also yields one because the loop
        // appends nothing.
        if (this.logMaps == null) {
            return "";
        } else {
            StringBuilder str = new StringBuilder();
            Iterator iterator = this.logMaps.iterator();

            while(iterator.hasNext()) {
                Map<String, String> item = (Map)iterator.next();
                String  temp = this.formatEntries(item);
                 // formatEntries always ends its result with |#|, so this test never skips; a map
                 // whose entries are all dropped still contributes a bare |#|.
                 if (! TextUtils.isEmpty(temp)) {
                    str.append(temp);
                }
            }

            return str.toString();
        }
    }

    // 格式: key=value 以 ` 分隔，末尾追加 |#|
    private String formatEntries(Map<String,String> logMap) {

        // Example: a map iterating a=1, b=(empty), c=3 gives a=1`c=3|#|. Any entry whose key or
        // value is null or empty is dropped, and entry order follows the map's own iteration
        // order.
        StringBuilder stringBuilder = new StringBuilder();

        Set<Map.Entry<String,String>> entrySet = logMap.entrySet();
        for(Map.Entry<String,String> item: entrySet) {
            String  key = item.getKey();
            String value = item.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                stringBuilder.append(key).append("=").append(value).append("`");
            }

        }

        // This removes the backtick left after the last kept entry; with no kept entries there is
        // nothing to remove.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

       return stringBuilder.append("|#|").toString();
    }
}
