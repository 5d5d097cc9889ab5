/*
 * Converts a seconds count to milliseconds, widening to long before scaling.
 */
package com.dalrerio.clock.extensions;

import java.util.concurrent.TimeUnit;

public final class TimeUtilsKt {
    public static final long secondsToMillis(int seconds) {
        return TimeUnit.SECONDS.toMillis((long) seconds);
    }
}
