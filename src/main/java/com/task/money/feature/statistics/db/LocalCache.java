/*
 * One cached statistics record kept in the Room table LocalCache, made of a long time index as
 * primary key and a nullable JSON text payload. Inserting a record with an existing time index
 * replaces the old row.
 */
package com.task.money.feature.statistics.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LocalCache {
    @PrimaryKey
    @ColumnInfo(name = "time_index")
    private long timeIndex;

    @ColumnInfo(name = "data_json")
    private String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public long getTimeIndex() {
        return timeIndex;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setTimeIndex(long timeIndex) {
        this.timeIndex = timeIndex;
    }
}
