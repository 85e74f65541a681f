package com.task.money.report.db;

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

/**
 * Room's implementation of LogCacheDao, written out as room-compiler would generate it. Writes run
 * in their own transaction; reads return rows oldest time_index first.
 */
public final class LogCacheDao_Impl implements LogCacheDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LocalCacheItem> __insertionAdapterOfLocalCacheItem;

    private final EntityDeletionOrUpdateAdapter<LocalCacheItem> __deletionAdapterOfLocalCacheItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public LogCacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalCacheItem = new EntityInsertionAdapter<LocalCacheItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LocalCache` (`time_index`,`data_json`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalCacheItem value) {
                stmt.bindLong(1, value.getTimeIndex());
                if (value.getDataJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDataJson());
                }
            }
        };
        this.__deletionAdapterOfLocalCacheItem = new EntityDeletionOrUpdateAdapter<LocalCacheItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LocalCache` WHERE `time_index` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalCacheItem value) {
                stmt.bindLong(1, value.getTimeIndex());
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LocalCache WHERE time_index <= ?";
            }
        };
    }

    @Override
    public void insert(LocalCacheItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocalCacheItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(LocalCacheItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLocalCacheItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteBefore(long timeIndex) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        _stmt.bindLong(1, timeIndex);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBefore.release(_stmt);
        }
    }

    @Override
    public List<LocalCacheItem> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalCache ORDER BY time_index ASC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
            final List<LocalCacheItem> _result = new ArrayList<LocalCacheItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readItem(_cursor, _cursorIndexOfTimeIndex, _cursorIndexOfDataJson));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LocalCacheItem getFirst() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
            return _cursor.moveToFirst() ? readItem(_cursor, _cursorIndexOfTimeIndex, _cursorIndexOfDataJson) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static LocalCacheItem readItem(Cursor cursor, int timeIndexColumn, int dataJsonColumn) {
        final LocalCacheItem item = new LocalCacheItem();
        item.setTimeIndex(cursor.getLong(timeIndexColumn));
        item.setDataJson(cursor.getString(dataJsonColumn));
        return item;
    }
}
