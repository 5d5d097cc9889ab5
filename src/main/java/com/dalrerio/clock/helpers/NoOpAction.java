package com.dalrerio.clock.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared do-nothing callback, used by saveTimer when no callback is given.
 */
final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final com.dalrerio.clock.helpers.NoOpAction INSTANCE = new com.dalrerio.clock.helpers.NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
