/*
 * Room database file statistics.db, holding only the LocalCache table at schema version 1.
 * getInstance() returns one shared instance, built the first time DatabaseHolder is loaded.
 */
package com.task.money.feature.statistics.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.task.money.feature.statistics.StatisticsManager;

@Database(entities = {LocalCache.class},version = 1)
abstract public class StatisticsDataBase extends RoomDatabase {
    abstract public LocalCacheDao getLocalCacheDao();
    public static StatisticsDataBase getInstance(){
        return DatabaseHolder.getInstance();
    }

    public static final class DatabaseHolder{
        private static StatisticsDataBase instance;
        static {
            // Runs once, on first use, and needs StatisticsManager's context, so first use of the
            // database also creates the StatisticsManager singleton. Room.databaseBuilder finds
            // the concrete subclass by its name.
            instance =  Room.databaseBuilder(StatisticsManager.getContext(), StatisticsDataBase.class, "statistics.db")
                    .build();
        }

        private DatabaseHolder() {
        }

        public static StatisticsDataBase getInstance(){
            return instance;
        }
    }
}
