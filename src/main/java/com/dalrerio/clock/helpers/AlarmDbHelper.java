/*
 * Opens alarms.db at version 1, creating the alarms table on first open, and reads one alarm by id
 * into a new Alarm.
 */
package com.dalrerio.clock.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrerio.clock.items.Alarm;

/**
 * The alarms table, one row per alarm; booleans are stored as 0/1.
 */
public final class AlarmDbHelper extends SQLiteOpenHelper {
    public AlarmDbHelper(Context context) {
        // A null factory gives the default cursor.
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the ids of deleted rows from being reused. Every other column is NOT
        // NULL, so an insert must give all six.
        db.execSQL("CREATE TABLE IF NOT EXISTS alarms (id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER NOT NULL, minute INTEGER NOT NULL, vibrate INTEGER NOT NULL, enabled INTEGER NOT NULL, label TEXT NOT NULL, note TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The alarm with this id, or null when there is none. */
    public final Alarm getAlarmWithId(int id) {
        // Both close when the method returns, the cursor first and then the database, including on
        // the null path.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("alarms", null, "id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Alarm alarm = new Alarm();
            alarm.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            alarm.hour = cursor.getInt(cursor.getColumnIndexOrThrow("hour"));
            alarm.minute = cursor.getInt(cursor.getColumnIndexOrThrow("minute"));
            // Only a stored 1 reads as true; any other value reads as false.
            alarm.vibrate = cursor.getInt(cursor.getColumnIndexOrThrow("vibrate")) == 1;
            alarm.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1;
            alarm.label = cursor.getString(cursor.getColumnIndexOrThrow("label"));
            alarm.note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
            return alarm;
        }
    }
}
