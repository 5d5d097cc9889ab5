/*
 * A shared one-argument callback that casts its argument to Boolean and throws the value away,
 * returning Unit; a non-Boolean argument fails at the cast.
 */
package com.dalrerio.clock.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback instance = new NoOpBooleanCallback();

    @Override
    public Object invoke(Object obj) {
        ignoreResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    NoOpBooleanCallback() {
        super(1);
    }

    public final void ignoreResult(boolean result) {
    }
}
