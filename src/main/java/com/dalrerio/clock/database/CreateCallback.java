/*
 * Room callback that runs when the database file is first created and starts seeding the default
 * timers through ClockDatabase.Companion.
 */
package com.dalrerio.clock.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seeds the default timers once the database file has been created.
 */
public final class CreateCallback extends RoomDatabase.Callback {
    final Context context;
    CreateCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
        // Seeding is queued on another thread, so onCreate returns before the timers exist.
        ClockDatabase.Companion.seedFromContext(ClockDatabase.Companion, this.context);
    }
}
