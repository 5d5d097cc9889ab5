/*
 * Turns millisecond counts into display strings: formatDuration builds clock-style text itself,
 * while formatSeconds rounds to whole seconds and hands the rest to ColorUtils.formatTime.
 */
package com.dalrerio.clock.extensions;

import app.ui.commons.extensions.ColorUtils;

import java.util.concurrent.TimeUnit;

public final class TimeFormatKt {
    public static final String formatDuration(long millis, boolean showMillis) {
        // Three digits with leading zeros for milliseconds, or one digit for tenths, e.g. 5 ms
        // shows as 005 with showMillis true.
        String str = showMillis ? "%03d" : "%01d";
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        // Seconds within the current minute, e.g. 3723 total seconds minus 3720 leaves 3.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
        long fraction = millis % 1000;
        if (!showMillis) {
            // keep only tenths of a second
            fraction /= 100;
        }
        // Leading zero units are dropped: 3723456 ms gives 01:02:03.456, while 5250 ms gives
        // 5.250, or 5.2 with showMillis false.
        if (hours > 0) {
            return String.format("%02d:%02d:%02d." + str, hours, minutes, seconds, fraction);
        } else if (minutes > 0) {
            return String.format("%02d:%02d." + str, minutes, seconds, fraction);
        } else {
            return String.format("%d." + str, seconds, fraction);
        }
    }

    public static final String formatSeconds(long millis, boolean longFormat) {
        // millis becomes fractional seconds as a float before roundToInt, e.g. 1500 gives 1.5f.
        return ColorUtils.formatTime(kotlin.math.MathKt.roundToInt(millis / 1000.0f), longFormat);
    }

    /** Formats in the short form. */
    public static String formatSeconds(long millis) {
        return formatSeconds(millis, false);
    }
}
