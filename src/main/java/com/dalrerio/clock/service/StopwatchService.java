/*
 * Counts from the first start using elapsedRealtime, which keeps counting through deep sleep and
 * ignores wall-clock changes. It rewrites the notification text every second through the inherited
 * handler.
 */
package com.dalrerio.clock.service;

import android.os.SystemClock;

import com.dalrerio.clock.extensions.TimeFormatKt;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

/**
 * Runs the stopwatch from its first start and shows the elapsed time, updated each second.
 */
public final class StopwatchService extends OngoingService {
    /**
     * -1 marks not started; once set, it stays for the life of this service object.
     */
    private long startedAt = -1L;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showText(TimeFormatKt.formatDuration(SystemClock.elapsedRealtime() - startedAt, false));
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected int getNotificationId() {
        return 2147483645;
    }

    @Override
    protected int getTitleId() {
        return R.string.timers_stopwatch;
    }

    @Override
    protected void onStarted() {
        // A second start keeps the running stopwatch.
        if (this.startedAt < 0) {
            this.startedAt = SystemClock.elapsedRealtime();
        }
        // Dropping a pending tick before running one keeps a repeat start from running two tick
        // chains at once.
        this.handler.removeCallbacks(this.tick);
        this.tick.run();
    }
}
