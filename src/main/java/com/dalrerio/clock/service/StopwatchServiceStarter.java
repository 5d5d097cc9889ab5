/*
 * Starts the stopwatch as a foreground service by posting the start to the main looper, so callers
 * on any thread can use it.
 */
package com.dalrerio.clock.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public final class StopwatchServiceStarter {
    public static final void startStopwatchService(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> launchStopwatchService(context));
    }

    private static final void launchStopwatchService(Context context) {
        // ContextCompat calls startForegroundService on Android O and later and startService on
        // earlier versions.
        ContextCompat.startForegroundService(context, new Intent(context, StopwatchService.class));
    }
}
