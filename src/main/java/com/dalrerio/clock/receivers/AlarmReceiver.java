/*
 * Turns an alarm broadcast into a high-priority notification. It reads alarm_id from the intent,
 * loads that alarm through AppDatabase, and posts a notification titled with the alarm's toString
 * and showing its note. Tapping it opens SnoozeReminderActivity and its action starts
 * SnoozeService, both carrying the same alarm_id.
 */
package com.dalrerio.clock.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dalrerio.clock.activities.SnoozeReminderActivity;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.Alarm;
import com.dalrerio.clock.service.SnoozeService;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

/**
 * Fired by the alarm clock that AppDatabase.scheduleAlarm sets: posts the alarm's notification,
 * whose id is the alarm id.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1; whenever the lookup returns null, the method ends without a
        // notification.
        int alarmId = intent.getIntExtra("alarm_id", -1);
        Alarm alarm = AppDatabase.getDbHelper(context).getAlarmWithId(alarmId);
        if (alarm == null) {
            return;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code alarmId keeps each alarm's PendingIntent distinct, because intents that
        // differ only in extras would otherwise share one; FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing one.
        PendingIntent snooze = PendingIntent.getService(context, alarmId,
                new Intent(context, SnoozeService.class).putExtra("alarm_id", alarmId), flags);
        PendingIntent open = PendingIntent.getActivity(context, alarmId,
                new Intent(context, SnoozeReminderActivity.class).putExtra("alarm_id", alarmId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alarm_notification")
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(alarm.toString())
                .setContentText(alarm.note)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(open)
                .addAction(0, context.getString(R.string.timers_snooze), snooze);
        // Using alarmId as the notification id makes a repeat fire of the same alarm replace its
        // earlier notification instead of adding a second one.
        NotificationManagerCompat.from(context).notify(alarmId, builder.build());
    }
}
