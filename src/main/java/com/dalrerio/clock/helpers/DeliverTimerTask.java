/*
 * Zero-argument task that looks up one stored item by timerId and passes whatever getItem returns
 * to the callback, on the thread that invokes it; TimerRepository.getTimerById schedules it with
 * DeviceUtils.runInBackground.
 */
package com.dalrerio.clock.helpers;

import com.dalrerio.clock.items.ClockHistoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeliverTimerTask extends Lambda<Unit> implements Function0<Unit> {
    final Function1<ClockHistoryEntity, Unit> callback;
    final TimerRepository repository;
    final int timerId;

    DeliverTimerTask(Function1<? super ClockHistoryEntity, Unit> callback, TimerRepository repository, int timerId) {
        super(0);
        this.callback = (Function1<ClockHistoryEntity, Unit>) callback;
        this.repository = repository;
        // timerId is fixed at construction, so each lookup needs its own task instance.
        this.timerId = timerId;
    }

    public final void deliverTimer() {
        this.callback.invoke(this.repository.getDao().getItem(this.timerId));
    }

    @Override
    public Unit invoke() {
        deliverTimer();
        return Unit.INSTANCE;
    }
}
