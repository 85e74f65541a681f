/*
 * Room access to the LocalCache table. All three reads return rows with the oldest time index
 * first.
 */
package com.task.money.feature.statistics.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocalCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalCache localCache);

    @Delete
    void delete(LocalCache localCache);

    /**
     * The bound is inclusive: with rows 5, 8 and 12 and timeIndex 8, only row 12 remains.
     */
    @Query("DELETE FROM LocalCache WHERE time_index <= :timeIndex")
        // 返回删除的数量
    int deleteBefore(long timeIndex);

    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC")
    List<LocalCache> getAll();

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT 1")
    LocalCache getFirst();

    /**
     * In SQLite a negative LIMIT means no limit, so a negative count returns all rows.
     */
    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT :count")
    List<LocalCache> getFirstEntries(int count);
}
