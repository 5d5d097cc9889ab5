/*
 * Lets the user snooze an alarm again. It reads the alarm id from the launching intent, cancels
 * that alarm's notification and opens a seconds picker preset to the configured snooze length.
 * Cancelling the picker just closes the screen. Choosing a value saves it back in minutes,
 * schedules the alarm that many seconds ahead and closes without a transition animation.
 */
package com.dalrerio.clock.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.Alarm;

import app.ui.tint.AppSetup;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class SnoozeReminderActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final void dismissAfterCancel(SnoozeReminderActivity snoozeReminderActivity) {
        snoozeReminderActivity.dismiss();
    }

    public static final void finishAfterSetting(SnoozeReminderActivity snoozeReminderActivity) {
        snoozeReminderActivity.finishWithoutAnimation();
    }

    private void dismiss() {
        finishWithoutAnimation();
    }

    private void finishWithoutAnimation() {
        finish();
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int alarmId = getIntent().getIntExtra("alarm_id", -1);
        Alarm alarm = AppDatabase.getDbHelper(this).getAlarmWithId(alarmId);
        // When the extra is absent the id is -1. With no matching alarm, nothing is cancelled or
        // scheduled, and the screen closes.
        if (alarm == null) {
            finish();
            return;
        }
        AppDatabase.cancelNotification(this, alarmId);
        // the picker works in seconds, the snooze setting in minutes
        AppSetup.showPickSecondsDialog(this, AppDatabase.getConfig(this).getSnoozeMinutes() * 60, true, false, false, () -> {
            dismissAfterCancel(this);
            return Unit.INSTANCE;
        }, selected -> {
            int seconds = ((Number) selected).intValue();
            // Integer division drops leftover seconds: picking 90 stores 1 minute while the alarm
            // is still scheduled 90 seconds out, and any pick under 60 stores 0.
            AppDatabase.getConfig(this).setSnoozeMinutes(seconds / 60);
            AppDatabase.scheduleAlarm(this, alarm, seconds);
            finishAfterSetting(this);
            return Unit.INSTANCE;
        });
    }
}
