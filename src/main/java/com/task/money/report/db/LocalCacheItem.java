/*
 * Room entity for table LocalCache, where each row stores one JSON payload keyed by a numeric time
 * index.
 */
package com.task.money.report.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.Nullable;

@Entity(tableName = "LocalCache")
public final class LocalCacheItem {

    @PrimaryKey
    @ColumnInfo(name = "time_index")
    private long timeIndex;

    @ColumnInfo(name = "data_json")
    @Nullable
    private String dataJson;

    @Nullable
    public final String getDataJson() {
        return this.dataJson;
    }

    public final long getTimeIndex() {
        return this.timeIndex;
    }

    public final void setDataJson(@Nullable String dataJson) {
        this.dataJson = dataJson;
    }

    public final void setTimeIndex(long timeIndex) {
        this.timeIndex = timeIndex;
    }
}
