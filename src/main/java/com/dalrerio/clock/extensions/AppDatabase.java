/*
 * Gives callers a fresh PreferenceStore or AlarmDbHelper on each call, and reaches the Room timers
 * DAO through ClockDatabase's companion. scheduleAlarm uses the alarm id twice: as the
 * PendingIntent request code and as the alarm_id extra that AlarmReceiver receives.
 */
package com.dalrerio.clock.extensions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.dalrerio.clock.activities.DialogActivity;
import com.dalrerio.clock.callbacks.ItemSource;
import com.dalrerio.clock.database.ClockDatabase;
import com.dalrerio.clock.helpers.AlarmDbHelper;
import com.dalrerio.clock.items.Alarm;
import com.dalrerio.clock.receivers.AlarmReceiver;

import com.dalrerio.clock.helpers.PreferenceStore;

/**
 * Static entry points to the app's stored data: the settings store here, the database and alarms
 * below.
 */
public final class AppDatabase {
    private AppDatabase() {
    }

    /**
     * Every instance wraps the same Prefs file, so separate instances see the same values.
     */
    public static final PreferenceStore getConfig(Context context) {
        return new PreferenceStore(context);
    }

    /** The timers DAO of the Room database. */
    public static final ItemSource getItemSource(Context context) {
        return ClockDatabase.Companion.getDatabase(context).clockDao();
    }

    /** Builds the Room database; its first use creates the file and seeds the default timers. */
    public static final void initialize(Context context) {
        ClockDatabase.Companion.getDatabase(context);
    }

    public static final AlarmDbHelper getDbHelper(Context context) {
        return new AlarmDbHelper(context);
    }

    /**
     * Sets an exact alarm clock that fires AlarmReceiver for this alarm in the given seconds. Where
     * exact alarms are not allowed, DialogActivity asks for that permission instead.
     */
    public static final void scheduleAlarm(Context context, Alarm alarm, int seconds) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From Android 12 on, exact alarms need a permission. Without it only the dialog opens and
        // nothing is scheduled, so the caller must schedule again later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            context.startActivity(new Intent(context, DialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // One pending alarm per alarm id
        PendingIntent fire = PendingIntent.getBroadcast(context, alarm.id,
                new Intent(context, AlarmReceiver.class).putExtra("alarm_id", alarm.id),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // seconds widens to long before the multiply, so large delays don't overflow int; 90 gives
        // now plus 90000 ms.
        long triggerAt = System.currentTimeMillis() + seconds * 1000L;
        // setAlarmClock fires at the exact time even while the device idles. The null show intent
        // gives the system no screen to open for this alarm.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, null), fire);
    }

    /** Removes the alarm's notification, whose id is the alarm id. */
    public static final void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
