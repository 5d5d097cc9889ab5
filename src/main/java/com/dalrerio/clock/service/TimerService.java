/*
 * Loads all timers from TimerRepository on each start and keeps the idle and paused ones. Every
 * second it rewrites the notification with each timer's label and time left, joined by ", ", and
 * with no such timer it stops itself. The list is set only per start, so a timer that ends or
 * changes later keeps its loaded state until the next start.
 */
package com.dalrerio.clock.service;

import com.dalrerio.clock.extensions.TimeFormatKt;
import com.dalrerio.clock.helpers.TimerRepository;
import com.dalrerio.clock.items.ClockHistoryEntity;
import com.dalrerio.clock.items.ClockState;
import com.dalrerio.clock.models.Timer;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Shows the running timers (started, not stopped: idle or paused) with the time each has left,
 * updated each second; stops when there is none.
 */
public final class TimerService extends OngoingService {
    private List<Timer> running = new ArrayList<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            StringBuilder text = new StringBuilder();
            for (Timer timer : running) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                // Idle timers count down against now while paused ones show a fixed value; an idle
                // timer past its end shows 0 instead of disappearing.
                text.append(timer.getLabel()).append(' ').append(TimeFormatKt.formatSeconds(timer.getState().getRemaining(now), false));
            }
            showText(text.toString());
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected int getNotificationId() {
        return 2147483646;
    }

    @Override
    protected int getTitleId() {
        return R.string.timers_title;
    }

    @Override
    protected void onStarted() {
        new TimerRepository(this).getAllTimers(timers -> {
            List<Timer> found = new ArrayList<>();
            for (ClockHistoryEntity item : timers) {
                // Each item is cast to Timer; any other entity type here would throw
                // ClassCastException.
                ClockState state = ((Timer) item).getState();
                if (state instanceof ClockState.IdleState || state instanceof ClockState.PausedState) {
                    found.add((Timer) item);
                }
            }
            // Posted to the main-looper handler so running and the tick are changed only on the
            // main thread, whatever thread the callback uses.
            this.handler.post(() -> showTimers(found));
            return Unit.INSTANCE;
        });
    }

    private void showTimers(List<Timer> timers) {
        this.running = timers;
        this.handler.removeCallbacks(this.tick);
        if (timers.isEmpty()) {
            stop();
        } else {
            this.tick.run();
        }
    }
}
