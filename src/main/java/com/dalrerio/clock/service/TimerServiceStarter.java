/*
 * Starts the timer as a foreground service by posting the start to the main looper, so callers on
 * any thread can use it.
 */
package com.dalrerio.clock.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public final class TimerServiceStarter {
    public static final void startTimerService(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> launchTimerService(context));
    }

    private static final void launchTimerService(Context context) {
        // ContextCompat calls startForegroundService on Android O and later and startService on
        // earlier versions.
        ContextCompat.startForegroundService(context, new Intent(context, TimerService.class));
    }
}
