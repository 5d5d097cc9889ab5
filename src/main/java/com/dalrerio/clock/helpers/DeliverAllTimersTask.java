/*
 * Zero-argument task that reads every stored item from the repository's item source and passes the
 * list to the callback, all on the thread that invokes it; TimerRepository.getAllTimers hands it
 * to DeviceUtils.runInBackground.
 */
package com.dalrerio.clock.helpers;

import com.dalrerio.clock.items.ClockHistoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeliverAllTimersTask extends Lambda<Unit> implements Function0<Unit> {
    final Function1<List<ClockHistoryEntity>, Unit> callback;
    final TimerRepository repository;

    DeliverAllTimersTask(Function1<? super List<ClockHistoryEntity>, Unit> callback, TimerRepository repository) {
        super(0);
        // Unchecked cast that only narrows the declared wildcard type; nothing is checked at
        // runtime.
        this.callback = (Function1<List<ClockHistoryEntity>, Unit>) (Function1) callback;
        this.repository = repository;
    }

    public final void deliverAllTimers() {
        this.callback.invoke(this.repository.getDao().getItems());
    }

    @Override
    public Unit invoke() {
        deliverAllTimers();
        return Unit.INSTANCE;
    }
}
