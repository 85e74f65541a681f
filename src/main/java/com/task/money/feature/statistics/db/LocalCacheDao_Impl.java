/*
 * Implements LocalCacheDao over a RoomDatabase with fixed SQL. insert and delete run entity
 * adapters inside a transaction, deleteBefore borrows a shared prepared statement, and the three
 * reads copy each cursor row into a new LocalCache. Every method first asserts that it is not
 * inside a suspending transaction. Each write is marked successful only if its statement did not
 * throw. The finally blocks end transactions and release cursors and statements on both the
 * success and failure paths.
 */
package com.task.money.feature.statistics.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LocalCacheDao_Impl implements LocalCacheDao {
    private final RoomDatabase __db;

    /**
     * Binds the time index and the JSON into INSERT OR REPLACE, so a duplicate time index
     * overwrites the existing row, as the REPLACE conflict strategy on the interface requires.
     */
    private final EntityInsertionAdapter<LocalCache> __insertionAdapterOfLocalCache;

    /**
     * Matches on the primary key only, so the JSON in the object passed in plays no part in what
     * is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<LocalCache> __deletionAdapterOfLocalCache;

    /**
     * A single reusable compiled statement for deleteBefore. Each call must pair acquire() with
     * release().
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public LocalCacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalCache = new EntityInsertionAdapter<LocalCache>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LocalCache` (`time_index`,`data_json`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalCache value) {
                stmt.bindLong(1, value.getTimeIndex());
                // data_json is nullable, so a null payload is bound as SQL NULL instead of being
                // passed to bindString.
                if (value.getDataJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDataJson());
                }
            }
        };
        this.__deletionAdapterOfLocalCache = new EntityDeletionOrUpdateAdapter<LocalCache>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LocalCache` WHERE `time_index` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalCache value) {
                stmt.bindLong(1, value.getTimeIndex());
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LocalCache WHERE time_index <= ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(LocalCache localCache) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocalCache.insert(localCache);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(LocalCache localCache) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLocalCache.handle(localCache);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteBefore(long timeIndex) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins and released in finally after it
        // ends, so it goes back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeIndex);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and that number is the
            // method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBefore.release(_stmt);
        }
    }

    @Override
    public List<LocalCache> getAll() {
        final String _sql = "SELECT * FROM LocalCache ORDER BY time_index ASC";
        // The query has no bind arguments, so it is acquired with zero slots. The same pooled
        // object is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
            // getCount() presizes the list to the number of rows.
            final List<LocalCache> _result = new ArrayList<LocalCache>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocalCache _item;
                _item = new LocalCache();
                final long _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getLong(_cursorIndexOfTimeIndex);
                _item.setTimeIndex(_tmpTimeIndex);
                final String _tmpDataJson;
                // getString returns null for SQL NULL, so a null payload comes back as null.
                _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
                _item.setDataJson(_tmpDataJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LocalCache getFirst() {
        final String _sql = "SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
            final LocalCache _result;
            // moveToFirst is false on an empty table, and the method then returns null rather than
            // an empty entity.
            if(_cursor.moveToFirst()) {
                _result = new LocalCache();
                final long _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getLong(_cursorIndexOfTimeIndex);
                _result.setTimeIndex(_tmpTimeIndex);
                final String _tmpDataJson;
                _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
                _result.setDataJson(_tmpDataJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LocalCache> getFirstEntries(int count) {
        final String _sql = "SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT ?";
        // One bind slot, used for the LIMIT value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, count);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
            final List<LocalCache> _result = new ArrayList<LocalCache>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocalCache _item;
                _item = new LocalCache();
                final long _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getLong(_cursorIndexOfTimeIndex);
                _item.setTimeIndex(_tmpTimeIndex);
                final String _tmpDataJson;
                _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
                _item.setDataJson(_tmpDataJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
