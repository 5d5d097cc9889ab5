/*
 * Handles a snooze request on the service's worker thread by looking up the alarm from the id
 * extra, clearing its notification and scheduling it again.
 */
package com.dalrerio.clock.service;

import android.app.IntentService;
import android.content.Intent;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.Alarm;

public final class SnoozeService extends IntentService {
    public SnoozeService() {
        super("Snooze");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int alarmId = intent.getIntExtra("alarm_id", -1);
        Alarm alarm = AppDatabase.getDbHelper(this).getAlarmWithId(alarmId);
        if (alarm != null) {
            AppDatabase.cancelNotification(this, alarmId);
            int snooze = AppDatabase.getConfig(this).getSnoozeMinutes();
            // The configured minutes are multiplied by 60, so a 5-minute snooze passes 300.
            AppDatabase.scheduleAlarm(this, alarm, snooze * 60);
        }
    }
}
