package com.dalrerio.clock.helpers;

import android.content.Context;

import app.util.DeviceUtils;

import com.dalrerio.clock.callbacks.ItemSource;
import com.dalrerio.clock.items.ClockHistoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs timer storage operations on a background thread and reports through callbacks.
 */
public final class TimerRepository {
    /**
     * The dao is fetched once per repository and reused by every task below.
     */
    private final Context context;
    private final ItemSource dao;

    public TimerRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dao = com.dalrerio.clock.extensions.AppDatabase.getItemSource(context);
    }

    /**
     * The callback is called from inside the background task with whatever getItems() returns; if
     * that call throws, the callback never runs.
     */
    public final void getAllTimers(Function1<? super List<ClockHistoryEntity>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        DeviceUtils.runInBackground(new DeliverAllTimersTask(callback, this));
    }

    public final void getTimerById(int timerId, Function1<? super ClockHistoryEntity, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        DeviceUtils.runInBackground(new DeliverTimerTask(callback, this, timerId));
    }

    public final void saveTimer(ClockHistoryEntity timer, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(timer, "timer");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A local class so it can capture timer and callback; the callback runs only after
        // insertItem returns.
        final class SaveTimerAction extends Lambda<Unit> implements Function0<Unit> {
            public final void storeTimer() {
                dao.insertItem(timer);
                callback.invoke();
            }

            @Override
            public Unit invoke() {
                storeTimer();
                return Unit.INSTANCE;
            }

            SaveTimerAction() {
                super(0);
            }
        }
        DeviceUtils.runInBackground(new SaveTimerAction());
    }

    public final void deleteTimerById(int timerId, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Same pattern as saving: removeItem runs first, then the callback, both inside the
        // background task.
        final class DeleteTimerAction extends Lambda<Unit> implements Function0<Unit> {
            public final void deleteTimer() {
                dao.removeItem(timerId);
                callback.invoke();
            }

            @Override
            public Unit invoke() {
                deleteTimer();
                return Unit.INSTANCE;
            }

            DeleteTimerAction() {
                super(0);
            }
        }
        DeviceUtils.runInBackground(new DeleteTimerAction());
    }

    /**
     * Saves the timer with the shared NoOpAction as its callback.
     */
    public final void saveTimer(ClockHistoryEntity timer) {
        saveTimer(timer, NoOpAction.INSTANCE);
    }

    /**
     * Lets the task classes in this package read the private dao.
     */
    public final ItemSource getDao() {
        return dao;
    }
}
