/*
 * Stores Timer objects as rows of the timers table through a RoomDatabase, one column per field.
 * Inserts and deletes each run in their own transaction, through statements compiled once in the
 * constructor. Both reads share query, which maps each cursor row back to a Timer in the same
 * column order the INSERT uses. The state is kept as JSON and the vibrate flag as an integer, both
 * through the one ClockJsonConverter, so the write and read conversions must stay paired.
 */
package com.dalrerio.clock.callbacks;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrerio.clock.database.ClockJsonConverter;
import com.dalrerio.clock.items.ClockHistoryEntity;
import com.dalrerio.clock.models.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The timers table, written as Room writes its DAOs.
 */
public final class ClockDaoImpl implements ItemSource {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Timer> __insertionAdapterOfTimer;
    private final ClockJsonConverter __clockJsonConverter = new ClockJsonConverter();
    /**
     * Compiled once and reused; every acquire must be matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveItem;

    public ClockDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // REPLACE: saving a timer that already has an id rewrites its row.
        this.__insertionAdapterOfTimer = new EntityInsertionAdapter<Timer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `timers` (`id`,`seconds`,`state`,`vibrate`,`soundUri`,`soundTitle`,`label`,`createdAt`,`channelId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Timer value) {
                // getId() is boxed here, so it is checked first; unboxing a null would throw.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // Parameters count from 1 in the INSERT's column order, id 1 through channelId 9.
                stmt.bindLong(2, value.getSeconds());
                // Written as a JSON string, which fromStateJson in query must read back.
                stmt.bindString(3, __clockJsonConverter.toStateJson(value.getState()));
                stmt.bindLong(4, __clockJsonConverter.boolToInt(value.getVibrate()));
                bindText(stmt, 5, value.getSoundUri());
                bindText(stmt, 6, value.getSoundTitle());
                bindText(stmt, 7, value.getLabel());
                stmt.bindLong(8, value.getCreatedAt());
                bindText(stmt, 9, value.getChannelId());
            }
        };
        this.__preparedStmtOfRemoveItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM timers WHERE id = ?";
            }
        };
    }

    /**
     * For optional text columns: bindString does not take null, so NULL is bound explicitly.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /** Inserts the timer, or replaces the row with its id, and returns its row id. */
    @Override
    public long insertItem(ClockHistoryEntity item) {
        // Throws if a suspending transaction is open, since this method opens its own blocking
        // one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Any ClockHistoryEntity that is not a Timer throws ClassCastException here.
            long _result = __insertionAdapterOfTimer.insertAndReturnId((Timer) item);
            // Without this mark, endTransaction in the finally block rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeItem(int id) {
        __db.assertNotSuspendingTransaction();
        // Bound before the transaction starts, and released in finally so the next delete can
        // reuse the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItem.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // An id with no row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveItem.release(_stmt);
        }
    }

    /** The timer with this id, or null. */
    @Override
    public ClockHistoryEntity getItem(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE id = ?", 1);
        _statement.bindLong(1, id);
        List<ClockHistoryEntity> _result = query(_statement);
        // If several rows match, only the first is returned.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<ClockHistoryEntity> getItems() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM timers", 0));
    }

    private List<ClockHistoryEntity> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up once, by name, before the loop; a missing column throws
            // instead of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
            final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
            final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final List<ClockHistoryEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL id stays null rather than the 0 that getInt would give. The arguments
                // follow the INSERT's column order.
                _result.add(new Timer(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId),
                        _cursor.getInt(_cursorIndexOfSeconds),
                        __clockJsonConverter.fromStateJson(_cursor.getString(_cursorIndexOfState)),
                        __clockJsonConverter.intToBool(_cursor.getInt(_cursorIndexOfVibrate)),
                        _cursor.getString(_cursorIndexOfSoundUri),
                        _cursor.getString(_cursorIndexOfSoundTitle),
                        _cursor.getString(_cursorIndexOfLabel),
                        _cursor.getLong(_cursorIndexOfCreatedAt),
                        _cursor.getString(_cursorIndexOfChannelId)));
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor closes and the statement goes back to
            // Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /** The state column's converter is built here, so Room needs none handed in. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
