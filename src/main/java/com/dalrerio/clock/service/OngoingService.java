/*
 * Base for foreground services shown by one ongoing notification. onStartCommand creates the
 * low-importance channel, enters the foreground with an empty-text notification, then calls the
 * subclass's onStarted, which keeps the text current through showText from ticks on the shared
 * main-looper handler. The notification's stop action sends ACTION_STOP back to the same concrete
 * service. stop clears the handler before leaving the foreground.
 */
package com.dalrerio.clock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

/**
 * A foreground service shown by one ongoing notification with a stop action. Each start shows the
 * notification at once and then calls onStarted; the stop action ends the service.
 */
public abstract class OngoingService extends Service {
    public static final String ACTION_STOP = "stop";
    private static final String CHANNEL_ID = "ongoing";
    /**
     * Shared with subclasses for their ticks; its posts run on the main thread, where the service
     * callbacks also run.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract int getNotificationId();

    protected abstract int getTitleId();

    protected abstract void onStarted();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stop();
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.timers_ongoing_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // startForeground is called on every start, before onStarted, so a service launched with
        // startForegroundService meets the foreground deadline even when onStarted is slow.
        startForeground(getNotificationId(), buildNotification(""));
        onStarted();
        return START_NOT_STICKY;
    }

    /** Replaces the notification's text. */
    protected final void showText(String text) {
        NotificationManagerCompat.from(this).notify(getNotificationId(), buildNotification(text));
    }

    private Notification buildNotification(String text) {
        // getClass() is the running subclass, so stop reaches the same service; using
        // getNotificationId as the request code keeps the two services' stop intents apart.
        PendingIntent stop = PendingIntent.getService(this, getNotificationId(),
                new Intent(this, getClass()).setAction(ACTION_STOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(getString(getTitleId()))
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(0, getString(R.string.timers_stop), stop)
                .build();
    }

    protected final void stop() {
        // Removing pending ticks first stops a tick from calling showText after stopForeground,
        // which would post the notification again.
        this.handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
