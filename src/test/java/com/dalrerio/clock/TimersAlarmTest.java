/*
 * Tests the alarm path end to end on Robolectric's AlarmManager and NotificationManager shadows.
 * The set-up method applies a ClockConfig and inserts one enabled 7:05 alarm row, whose row id is
 * used as alarm_id, the notification id and the intent extra everywhere. Scheduling arms an
 * RTC_WAKEUP alarm clock. Firing it posts a notification whose action goes to SnoozeService and
 * whose content opens SnoozeReminderActivity. Both of those re-arm the alarm after the snooze
 * length. An id with no row must produce nothing, and without exact-alarm permission scheduling
 * goes through DialogActivity.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;

import com.dalrerio.clock.activities.DialogActivity;
import com.dalrerio.clock.activities.SnoozeReminderActivity;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.AlarmScheduler;
import com.dalrerio.clock.service.SnoozeService;
import com.dalrerio.commons.models.ClockConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TimersAlarmTest {
    /**
     * A new test instance is made for each test, so these fields always belong to that test's
     * fresh application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * Row id returned by insert, which is -1 if the insert fails.
     */
    private int alarmId;

    @Before
    public void storeAlarm() {
        // Exact alarms are allowed by default so scheduling arms directly. The last test turns
        // this off.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The config is applied before the row is stored, so every scheduling and notification
        // call in a test runs with it.
        AlarmScheduler.ConfigLoader.applyConfig(app, new ClockConfig(20231001L, 36000000L, null, null, false, null, true, true, true, true, false, null, null));
        ContentValues row = new ContentValues();
        row.put("hour", 7);
        row.put("minute", 5);
        row.put("vibrate", 1);
        row.put("enabled", 1);
        row.put("label", "Wake");
        row.put("note", "Standup");
        // try-with-resources closes this database handle once the row is in.
        try (SQLiteDatabase db = AppDatabase.getDbHelper(app).getWritableDatabase()) {
            alarmId = (int) db.insert("alarms", null, row);
        }
    }

    private Intent withAlarm(Class<?> target, int id) {
        return new Intent(app, target).putExtra("alarm_id", id);
    }

    private void assertArmedIn(long seconds) {
        // Takes the earliest scheduled alarm, which must be RTC_WAKEUP and due about seconds from
        // now. The 1000 ms tolerance absorbs the time between arming and checking. For 90, that is
        // now + 90000 ms ± 1000.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        assertEquals(System.currentTimeMillis() + seconds * 1000L, next.getTriggerAtMs(), 1000.0);
    }

    @Test
    public void scheduledAlarmIsAnAlarmClockWhoseFiringPostsTheSnoozeNotification() throws Exception {
        // The last argument is the delay in seconds, so 90 arms the alarm 90000 ms ahead.
        AppDatabase.scheduleAlarm(app, AppDatabase.getDbHelper(app).getAlarmWithId(alarmId), 90);
        assertArmedIn(90);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
        // The alarm is set as an alarm clock, so its AlarmClockInfo reports the same trigger time.
        assertEquals(next.getTriggerAtMs(), next.getAlarmClockInfo().getTriggerTime());
        // Firing sends the alarm's pending intent, and idling runs the receiver that posts the
        // notification.
        shadowOf(alarms).fireAlarm(next);
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is looked up by the alarm's row id, which is also its notification id.
        Notification posted = shadowOf(notifications).getNotification(alarmId);
        assertEquals("alarm_notification", posted.getChannelId());
        assertEquals("Alarms", String.valueOf(notifications.getNotificationChannel("alarm_notification").getName()));
        // The title joins the hour, the zero-padded minute and the label: 7, 05 and "Wake" give
        // "7:05 Wake".
        assertEquals("7:05 Wake", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The first action and the content intent both carry the alarm id, so the service and the
        // reminder screen can reload the row.
        Intent snooze = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals(SnoozeService.class.getName(), snooze.getComponent().getClassName());
        assertEquals(alarmId, snooze.getIntExtra("alarm_id", -1));
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SnoozeReminderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(alarmId, open.getIntExtra("alarm_id", -1));
    }

    @Test
    public void snoozeServiceCancelsTheNotificationAndReArmsSnoozeMinutes() {
        // Seven snooze minutes should arm the alarm 7 × 60 = 420 s ahead.
        AppDatabase.getConfig(app).setSnoozeMinutes(7);
        // The receiver posts the notification first, so the service has one to cancel.
        new com.dalrerio.clock.receivers.AlarmReceiver().onReceive(app, new Intent().putExtra("alarm_id", alarmId));
        // handleIntent runs the intent service's work at once on this thread.
        Robolectric.buildIntentService(SnoozeService.class, withAlarm(SnoozeService.class, alarmId)).create().handleIntent();
        assertNull(shadowOf(notifications).getNotification(alarmId));
        assertArmedIn(420);
    }

    @Test
    public void snoozeReminderSavesThePickedMinutesAndReArms() {
        SnoozeReminderActivity activity = Robolectric.buildActivity(SnoozeReminderActivity.class, withAlarm(SnoozeReminderActivity.class, alarmId)).setup().get();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // the second preset of the snooze picker: 600 seconds
        picker.findViewById(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked 600 seconds is saved as 10 minutes, and the alarm is armed 600 s ahead.
        assertEquals(10, AppDatabase.getConfig(app).getSnoozeMinutes());
        assertArmedIn(600);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownAlarmIdPostsSchedulesAndShowsNothing() {
        // Only one row was inserted, so the next id matches no alarm.
        int unknown = alarmId + 1;
        new com.dalrerio.clock.receivers.AlarmReceiver().onReceive(app, new Intent().putExtra("alarm_id", unknown));
        Robolectric.buildIntentService(SnoozeService.class, withAlarm(SnoozeService.class, unknown)).create().handleIntent();
        Robolectric.buildActivity(SnoozeReminderActivity.class, withAlarm(SnoozeReminderActivity.class, unknown)).setup();
        // Receiver, service and reminder screen must all do nothing for the missing row: no
        // notification, no alarm, no dialog.
        assertEquals(0, shadowOf(notifications).size());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutExactAlarmsSchedulingOpensDialogActivityWhichAsksUntilGranted() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        AppDatabase.scheduleAlarm(app, AppDatabase.getDbHelper(app).getAlarmWithId(alarmId), 60);
        // Without exact-alarm permission nothing is armed and DialogActivity is started instead.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, opened).setup();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        ((AlertDialog) asked).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.getAction());
        // A cancelled result while permission is still missing shows a new dialog, so the screen
        // keeps asking.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
        android.app.Dialog askedAgain = ShadowDialog.getLatestDialog();
        assertNotSame(asked, askedAgain);
        // Once permission is granted, the same result shows no new dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertSame(askedAgain, ShadowDialog.getLatestDialog());
    }
}
