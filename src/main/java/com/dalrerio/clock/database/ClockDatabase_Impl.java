/*
 * Implements the Room database contract for ClockDatabase. It hands out a lazily created
 * ClockDaoImpl, names the tables the invalidation tracker watches, and supplies the open helper
 * that creates, opens and validates schema version 1. On a new file, createAllTables builds
 * clock_history, timers and Room's master table, then onCreate forwards to registered callbacks
 * such as CreateCallback. On each open, onOpen stores the connection and starts invalidation
 * tracking before the callbacks run, and onValidateSchema compares the live tables with the
 * expected column sets.
 */
package com.dalrerio.clock.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalrerio.clock.callbacks.ClockDaoImpl;
import com.dalrerio.clock.callbacks.ItemSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClockDatabase_Impl extends ClockDatabase {
    /**
     * Volatile so a DAO created under the lock is visible to the unlocked fast path in clockDao.
     */
    private volatile ItemSource clockDao;

    @Override
    public ItemSource clockDao() {
        // Double-checked creation: one ClockDaoImpl per database object, even if several threads
        // ask at once.
        if(this.clockDao != null) {
            return this.clockDao;
        } else {
            synchronized(this) {
                if(this.clockDao == null) {
                    this.clockDao = new ClockDaoImpl(this);
                }

                return this.clockDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has shadow tables and no views are declared, so only the
        // two named tables are observed.
        HashMap<String, String> _hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> _hashSet = new HashMap<>(0);
        // Writes to clock_history or timers notify observers registered through this tracker.
        return new InvalidationTracker(this,
                _hashMap,
                _hashSet,
                "clock_history",
                "timers");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version RoomOpenHelper compares with the file's stored version
        // to choose between create, migrate or plain open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _supportSQLiteDatabase) {
                // clock_history has an AUTOINCREMENT id, and all 49 other columns are declared NOT
                // NULL; onValidateSchema lists the same 50 columns with the same types and
                // nullability, so the two must change together.
                String _sqlString = "CREATE TABLE IF NOT EXISTS `clock_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `content` TEXT NOT NULL, `content_tag` TEXT NOT NULL, `content_type` TEXT NOT NULL, `folder_name` TEXT NOT NULL, `category` TEXT NOT NULL, `image_url` TEXT NOT NULL, `image_path` TEXT NOT NULL, `image_filter_path` TEXT NOT NULL, `image_filter_type` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `is_edited` INTEGER NOT NULL, `is_daily` INTEGER NOT NULL, `is_changed` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_from_image` INTEGER NOT NULL, `is_from_camera` INTEGER NOT NULL, `is_from_voice` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `longs_expand_1` TEXT NOT NULL, `longs_expand_2` TEXT NOT NULL, `longs_expand_3` TEXT NOT NULL, `longs_expand_4` TEXT NOT NULL, `strings_expand_1` TEXT NOT NULL, `strings_expand_2` TEXT NOT NULL, `strings_expand_3` TEXT NOT NULL, `strings_expand_4` TEXT NOT NULL, `string_expand_1` TEXT NOT NULL, `string_expand_2` TEXT NOT NULL, `string_expand_3` TEXT NOT NULL, `string_expand_4` TEXT NOT NULL, `long_expand_1` INTEGER NOT NULL, `long_expand_2` INTEGER NOT NULL, `long_expand_3` INTEGER NOT NULL, `long_expand_4` INTEGER NOT NULL, `int_expand_1` INTEGER NOT NULL, `int_expand_2` INTEGER NOT NULL, `int_expand_3` INTEGER NOT NULL, `int_expand_4` INTEGER NOT NULL, `bool_expand_1` INTEGER NOT NULL, `bool_expand_2` INTEGER NOT NULL, `bool_expand_3` INTEGER NOT NULL, `bool_expand_4` INTEGER NOT NULL)";
                _supportSQLiteDatabase.execSQL(_sqlString);
                // The unique index on id also appears in the expected indices in onValidateSchema,
                // so changing it in one place alone fails validation.
                _sqlString = "CREATE UNIQUE INDEX IF NOT EXISTS `index_clock_history_id` ON `clock_history` (`id`)";
                _supportSQLiteDatabase.execSQL(_sqlString);
                // timers stores the Timer model: state as TEXT, vibrate as INTEGER, and channelId
                // as the only column without NOT NULL.
                _sqlString = "CREATE TABLE IF NOT EXISTS `timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `seconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundUri` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT)";
                _supportSQLiteDatabase.execSQL(_sqlString);
                // Room's master table holds one row, id 42, with the identity hash.
                _sqlString = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
                _supportSQLiteDatabase.execSQL(_sqlString);
                // This hash must equal the first string passed after the delegate to
                // RoomOpenHelper, which compares the two on later opens.
                _sqlString = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b2fe4338de7de06ddaa85d67be83150')";
                _supportSQLiteDatabase.execSQL(_sqlString);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _supportSQLiteDatabase) {
                // Drops only the two entity tables; the master table is left for RoomOpenHelper to
                // rewrite on recreation.
                String _sqlString = "DROP TABLE IF EXISTS `clock_history`";
                _supportSQLiteDatabase.execSQL(_sqlString);
                _sqlString = "DROP TABLE IF EXISTS `timers`";
                _supportSQLiteDatabase.execSQL(_sqlString);
                // mCallbacks is null when the builder registered none, so the loop is skipped.
                if(mCallbacks != null) {
                    int _size = mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // Each registered callback learns that existing data was discarded.
                        mCallbacks.get(_i).onDestructiveMigration(_supportSQLiteDatabase);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _supportSQLiteDatabase) {
                if(mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for(int _i = 0; _i < _size; ++_i) {
                        mCallbacks.get(_i).onCreate(_supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _supportSQLiteDatabase) {
                // The connection is stored and invalidation tracking set up before the callbacks
                // run, so callbacks see a fully initialised database.
                mDatabase = _supportSQLiteDatabase;
                internalInitInvalidationTracker(_supportSQLiteDatabase);
                if(mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for(int _i = 0; _i < _size; ++_i) {
                        mCallbacks.get(_i).onOpen(_supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _supportSQLiteDatabase) {
                // Removes Room's FTS sync triggers before any migration steps run.
                DBUtil.dropFtsSyncTriggers(_supportSQLiteDatabase);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _supportSQLiteDatabase) {
                // Column arguments are name, declared type, not-null flag, primary-key position (1
                // for id, 0 otherwise), default value and a flag marking the column as coming from
                // the entity.
                HashMap<String, TableInfo.Column> _columnsClockHistoryEntity = new HashMap<>(50);
                // Not-null is false because the CREATE statement gives id no NOT NULL.
                _columnsClockHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsClockHistoryEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("content_tag", new TableInfo.Column("content_tag", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("image_filter_path", new TableInfo.Column("image_filter_path", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("image_filter_type", new TableInfo.Column("image_filter_type", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_edited", new TableInfo.Column("is_edited", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_daily", new TableInfo.Column("is_daily", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_changed", new TableInfo.Column("is_changed", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_from_image", new TableInfo.Column("is_from_image", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_from_camera", new TableInfo.Column("is_from_camera", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("is_from_voice", new TableInfo.Column("is_from_voice", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("longs_expand_1", new TableInfo.Column("longs_expand_1", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("longs_expand_2", new TableInfo.Column("longs_expand_2", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("longs_expand_3", new TableInfo.Column("longs_expand_3", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("longs_expand_4", new TableInfo.Column("longs_expand_4", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("strings_expand_1", new TableInfo.Column("strings_expand_1", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("strings_expand_2", new TableInfo.Column("strings_expand_2", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("strings_expand_3", new TableInfo.Column("strings_expand_3", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("strings_expand_4", new TableInfo.Column("strings_expand_4", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("string_expand_1", new TableInfo.Column("string_expand_1", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("string_expand_2", new TableInfo.Column("string_expand_2", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("string_expand_3", new TableInfo.Column("string_expand_3", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("string_expand_4", new TableInfo.Column("string_expand_4", "TEXT", true, 0, null, 1));
                _columnsClockHistoryEntity.put("long_expand_1", new TableInfo.Column("long_expand_1", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("long_expand_2", new TableInfo.Column("long_expand_2", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("long_expand_3", new TableInfo.Column("long_expand_3", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("long_expand_4", new TableInfo.Column("long_expand_4", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("int_expand_1", new TableInfo.Column("int_expand_1", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("int_expand_2", new TableInfo.Column("int_expand_2", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("int_expand_3", new TableInfo.Column("int_expand_3", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("int_expand_4", new TableInfo.Column("int_expand_4", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("bool_expand_1", new TableInfo.Column("bool_expand_1", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("bool_expand_2", new TableInfo.Column("bool_expand_2", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("bool_expand_3", new TableInfo.Column("bool_expand_3", "INTEGER", true, 0, null, 1));
                _columnsClockHistoryEntity.put("bool_expand_4", new TableInfo.Column("bool_expand_4", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysClockHistoryEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesClockHistoryEntity = new HashSet<>(1);
                _indicesClockHistoryEntity.add(new TableInfo.Index("index_clock_history_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                // No foreign keys and exactly the one unique index on id are expected.
                TableInfo _infoClockHistoryEntity = new TableInfo("clock_history", _columnsClockHistoryEntity, _foreignKeysClockHistoryEntity, _indicesClockHistoryEntity);
                // TableInfo.read inspects the live table; equals compares columns, foreign keys
                // and indices, so any drift in name, type, nullability, key position or index
                // fails.
                TableInfo _existingClockHistoryEntity = TableInfo.read(_supportSQLiteDatabase, "clock_history");
                if(!_infoClockHistoryEntity.equals(_existingClockHistoryEntity)) {
                    // clock_history is checked first; timers is only checked once clock_history
                    // matches, so the message names the first mismatching table and prints both
                    // descriptions.
                    return new RoomOpenHelper.ValidationResult(false, "clock_history(com.dalrerio.clock.database.ClockHistoryEntry).\n Expected:\n" + _infoClockHistoryEntity + "\n Found:\n" + _existingClockHistoryEntity);
                } else {
                    // Nine entries, one for each column in the timers CREATE statement.
                    HashMap<String, TableInfo.Column> _columnsTimer = new HashMap<>(9);
                    _columnsTimer.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    _columnsTimer.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, 1));
                    _columnsTimer.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                    _columnsTimer.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, 1));
                    _columnsTimer.put("soundUri", new TableInfo.Column("soundUri", "TEXT", true, 0, null, 1));
                    _columnsTimer.put("soundTitle", new TableInfo.Column("soundTitle", "TEXT", true, 0, null, 1));
                    _columnsTimer.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                    _columnsTimer.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                    // channelId is the only column expected nullable, matching its CREATE
                    // declaration.
                    _columnsTimer.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysTimer = new HashSet<>(0);
                    // timers has no indices, so an index added only in SQL would fail the check.
                    HashSet<TableInfo.Index> _indicesTimer = new HashSet<>(0);
                    TableInfo _infoTimer = new TableInfo("timers", _columnsTimer, _foreignKeysTimer, _indicesTimer);
                    TableInfo _existingTimer = TableInfo.read(_supportSQLiteDatabase, "timers");
                    if(!_infoTimer.equals(_existingTimer)) {
                        return new RoomOpenHelper.ValidationResult(false, "timers(com.dalrerio.clock.models.Timer).\n Expected:\n" + _infoTimer + "\n Found:\n" + _existingTimer);
                    } else {
                        // Reached only when both tables match their expected descriptions exactly.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "3b2fe4338de7de06ddaa85d67be83150", "1b409c025cbeeb42eed837fa4b9f8663");
        // The RoomOpenHelper becomes the SQLite callback, so creation, upgrades and opens of the
        // file named in the configuration all pass through the delegate above.
        SupportSQLiteOpenHelper.Configuration _supportSqliteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(_supportSqliteConfiguration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations exist for this schema.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // Maps each DAO or marker type to the converter classes it requires; ItemSource takes its
        // list from ClockDaoImpl.
        _typeConvertersMap.put(ItemSource.class, ClockDaoImpl.getRequiredConverters());
        // DependencyMarker maps to an empty list, so it adds no required converter.
        _typeConvertersMap.put(DependencyMarker.class, DependencyProvider.getDependencies());
        return _typeConvertersMap;
    }
}
