package com.task.money.report.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of DataBase, written out as room-compiler would generate it (no annotation
 * processing runs in this build); it must stay in step with LocalCacheItem and LogCacheDao. The
 * table is the same as the statistics one, so are its schema and identity hash.
 */
public final class DataBase_Impl extends DataBase {
    private volatile LogCacheDao _logCacheDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // time_index is both the primary key and the sort key; data_json may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalCache` (`time_index` INTEGER NOT NULL, `data_json` TEXT, PRIMARY KEY(`time_index`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to RoomOpenHelper below; on
                // a mismatch Room refuses to open the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ece8f50b9438d5e72cc20779d4100510')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `LocalCache`");
                // Registered callbacks are told of the destructive migration after the table is
                // dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker and the callbacks run, so they
                // see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsLocalCache = new HashMap<String, TableInfo.Column>(2);
                // Expected schema: time_index is INTEGER NOT NULL at primary key position 1, and
                // data_json is nullable TEXT outside the key.
                _columnsLocalCache.put("time_index", new TableInfo.Column("time_index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalCache.put("data_json", new TableInfo.Column("data_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalCache = new TableInfo("LocalCache", _columnsLocalCache, _foreignKeysLocalCache, _indicesLocalCache);
                final TableInfo _existingLocalCache = TableInfo.read(_db, "LocalCache");
                // Any difference from the live table fails validation, and the message shows both
                // layouts.
                if (! _infoLocalCache.equals(_existingLocalCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalCache(com.task.money.report.db.LocalCacheItem).\n"
                            + " Expected:\n" + _infoLocalCache + "\n"
                            + " Found:\n" + _existingLocalCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ece8f50b9438d5e72cc20779d4100510", "061a5519d328963d8ea54243f9c79710");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only LocalCache is observed; there are no shadow or view tables to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalCache");
    }

    @Override
    public void clearAllTables() {
        // The delete, checkpoint and VACUUM are disk work that must stay off the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LocalCache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends, since SQLite cannot VACUUM
            // inside one; the inTransaction check skips VACUUM while an outer transaction is still
            // open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogCacheDao logDao() {
        if (_logCacheDao != null) {
            return _logCacheDao;
        } else {
            synchronized(this) {
                if(_logCacheDao == null) {
                    _logCacheDao = new LogCacheDao_Impl(this);
                }
                return _logCacheDao;
            }
        }
    }
}
