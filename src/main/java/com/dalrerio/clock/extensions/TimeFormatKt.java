package com.dalrerio.clock.extensions;

import app.ui.commons.extensions.ColorUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class TimeFormatKt {
    /**
     * Example: 3,723,456 ms gives hours 1, minutes 2, seconds 3, fraction 456, so "01:02:03.456",
     * or "01:02:03.4" without millis. Under a minute, 5,250 ms gives "5.250" or "5.2".
     */
    public static final String formatDuration(long millis, boolean showMillis) {
        StringCompanionObject companion;
        String str = showMillis ? "%03d" : "%01d";
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        // Seconds are taken against total minutes, so they stay in 0-59 whatever the hours are.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
        long fraction = millis % 1000;
        if (!showMillis) {
            // keep only tenths of a second
            fraction /= 100;
        }
        // Hours have no upper cap; %02d is only a minimum width, so 100 hours prints "100:...".
        if (hours > 0) {
            companion = StringCompanionObject.INSTANCE;
            String format = String.format("%02d:%02d:%02d." + str, Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(fraction)}, 4));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } else if (minutes > 0) {
            companion = StringCompanionObject.INSTANCE;
            String format2 = String.format("%02d:%02d." + str, Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(fraction)}, 3));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            return format2;
        } else {
            companion = StringCompanionObject.INSTANCE;
            String format3 = String.format("%d." + str, Arrays.copyOf(new Object[]{Long.valueOf(seconds), Long.valueOf(fraction)}, 2));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            return format3;
        }
    }

    public static final String formatSeconds(long millis, boolean longFormat) {
        // millis becomes fractional seconds as a float before roundToInt, e.g. 1500 gives 1.5f.
        return ColorUtils.formatTime(kotlin.math.MathKt.roundToInt(millis / 1000.0f), longFormat);
    }

    public static String formatSeconds$default(long millis, boolean longFormat, int mask, Object unused) {
        // When bit 1 of mask is set, longFormat falls back to false.
        if ((mask & 1) != 0) {
            longFormat = false;
        }
        return formatSeconds(millis, longFormat);
    }
}
