/*
 * Room DAO over LocalCache: it reads rows oldest-first by time_index and deletes either one row or
 * every row up to a cutoff.
 */
package com.task.money.report.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Dao
public interface LogCacheDao {

    /**
     * Strategy 1 is Room's REPLACE, so inserting an existing time_index overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = 1)
    void insert(@Nullable LocalCacheItem item);

    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC")
    @Nullable
    List<LocalCacheItem> getAll();

    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT 1")
    @Nullable
    LocalCacheItem getFirst();

    @Delete
    void delete(@Nullable LocalCacheItem item);

    /**
     * The cutoff is inclusive and the return value is the count of rows removed; for example, keys
     * 5, 8 and 12 with cutoff 8 remove two rows.
     */
    @Query("DELETE FROM LocalCache WHERE time_index <= :timeIndex")
    int deleteBefore(long timeIndex);
}
