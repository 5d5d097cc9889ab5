/*
 * Provides one process-wide Room database for the clock_history and timers tables, and seeds two
 * timers when the file is first created. The nested Companion builds the instance lazily under a
 * lock, turns on write-ahead logging and attaches CreateCallback. That callback's onCreate calls
 * back into the Companion to queue the seed inserts on a single-thread executor. The inserts read
 * the static instance through getInstance, so they depend on getDatabase having stored it before
 * they run. clearAllTables empties both tables in one step and then compacts the file.
 */
package com.dalrerio.clock.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalrerio.clock.callbacks.ItemSource;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.helpers.PreferenceStore;
import com.dalrerio.clock.items.ClockState;
import com.dalrerio.clock.models.Timer;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room database holding the clock history and the timers.
 * When the database file is first created, two default timers are inserted.
 */
public abstract class ClockDatabase extends RoomDatabase {

    /**
     * Volatile so that the unlocked null check in getDatabase sees an instance published by
     * another thread under the lock.
     */
    private static volatile ClockDatabase instance;
    public static final Companion Companion = new Companion();

    /** DAO used to store timers. */
    public abstract ItemSource clockDao();

    /** Empties both tables in one transaction, then compacts the file as Room does. */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `clock_history`");
            db.execSQL("DELETE FROM `timers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint and VACUUM come after endTransaction because VACUUM cannot
            // run inside a transaction; the inTransaction check skips it while an outer
            // transaction is still open on this connection.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Builds the singleton database and seeds its default timers. */
    public static final class Companion {
        private final void seedDatabase(Context context) {
            scheduleSeeding(context);
        }

        private final void scheduleSeeding(Context context) {
            // Runs the inserts off the calling thread, since Room by default rejects database work
            // on the main thread.
            ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.execute(() -> {
                insertDefaultEntries(context);
            });
            // The queued inserts still run; the worker thread then ends.
            executor.shutdown();
        }

        private static final void insertDefaultEntries(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            PreferenceStore preferences = AppDatabase.getConfig(context);
            // Intrinsics.checkNotNull throws if getDatabase has not yet stored the instance, so
            // seeding needs the singleton to exist first.
            ClockDatabase database = ClockDatabase.getInstance();
            Intrinsics.checkNotNull(database);
            ItemSource dao = database.clockDao();
            // The first timer copies duration, vibration, sound and channel from the stored timer
            // preferences.
            int seconds = preferences.getTimerSeconds();
            ClockState.DefaultState defaultState = ClockState.DefaultState.INSTANCE;
            boolean vibrate = preferences.getTimerVibrate();
            String soundUri = preferences.getTimerSoundUri();
            String soundTitle = preferences.getTimerSoundTitle();
            String label = preferences.getTimerLabel();
            // A null id lets AUTOINCREMENT assign one; a null label becomes an empty string
            // because the label column is NOT NULL.
            dao.insertItem(new Timer(null, seconds, defaultState, vibrate, soundUri, soundTitle, label == null ? "" : label, System.currentTimeMillis(), preferences.getTimerChannelId()));
            ClockDatabase pomodoroDatabase = ClockDatabase.getInstance();
            Intrinsics.checkNotNull(pomodoroDatabase);
            ItemSource pomodoroDao = pomodoroDatabase.clockDao();
            boolean pomodoroVibrate = preferences.getTimerVibrate();
            String pomodoroSoundUri = preferences.getTimerSoundUri();
            String pomodoroSoundTitle = preferences.getTimerSoundTitle();
            String pomodoroLabel = context.getString(R.string.clock_type_pomodoro);
            Intrinsics.checkNotNullExpressionValue(pomodoroLabel, "context.getString(R.string.clock_type_pomodoro)");
            // The second timer is fixed at 1500 seconds (25 × 60, i.e. 25 minutes), labelled with
            // the pomodoro string resource, and shares the preference sound and vibration
            // settings.
            pomodoroDao.insertItem(new Timer(null, 1500, defaultState, pomodoroVibrate, pomodoroSoundUri, pomodoroSoundTitle, pomodoroLabel, System.currentTimeMillis(), preferences.getTimerChannelId()));
        }
        public final ClockDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Double-checked locking: the outer check avoids the lock once the database exists,
            // and the inner one stops two threads that both saw null from building two databases.
            if (ClockDatabase.getInstance() == null) {
                synchronized (ClockDatabase.class) {
                    if (ClockDatabase.getInstance() == null) {
                        // The builder gets the application context, while CreateCallback keeps the
                        // context passed in for the seed step.
                        ClockDatabase.setInstance(Room.databaseBuilder(context.getApplicationContext(),
                                ClockDatabase.class, "clock_database.db")
                                .addCallback(new CreateCallback(context))
                                .build());
                        ClockDatabase database = ClockDatabase.getInstance();
                        Intrinsics.checkNotNull(database);
                        // Write-ahead logging is set on the open helper before the instance is
                        // returned to any caller.
                        database.getOpenHelper().setWriteAheadLoggingEnabled(true);
                    }
                }
            }
            ClockDatabase database = ClockDatabase.getInstance();
            Intrinsics.checkNotNull(database);
            return database;
        }

        private Companion() {
        }

        /**
         * Static entry point CreateCallback uses to reach the private seedDatabase method.
         */
        public static final void seedFromContext(Companion companion, Context context) {
            companion.seedDatabase(context);
        }
    }

    public static final ClockDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(ClockDatabase clockDatabase) {
        instance = clockDatabase;
    }
}
