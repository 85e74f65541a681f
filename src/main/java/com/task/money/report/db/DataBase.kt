/*
 * Room database stored as "log_money", with a single LocalCacheItem table that backs the report
 * cache. It is built once, when the companion is first accessed.
 */
package com.task.money.report.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import lib.basic.AppGlobals

@Database(
    entities = [LocalCacheItem::class],
    version = 1,
    exportSchema = false
)
abstract class DataBase : RoomDatabase() {
    abstract fun logDao(): LogCacheDao

    companion object {
        var database = Room.databaseBuilder(
            AppGlobals.getAppContext(),
            DataBase::class.java,
            "log_money"
        ).build()
    }
}
