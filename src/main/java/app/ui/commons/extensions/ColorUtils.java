/*
 * Holds two small numeric helpers: a brightness score that contrastColor uses and a clock-style
 * time formatter.
 */
package app.ui.commons.extensions;

import android.graphics.Color;

import java.util.Locale;

public final class ColorUtils {

    /**
     * Perceived brightness 0..255 of a colour, weighting red, green and blue by 299/587/114.
     */
    public static int getBrightnessColor(int color) {
        // The maths is integer. White gives 255000 / 1000 = 255, and pure red gives 76245 / 1000 =
        // 76.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /**
     * Seconds as "MM:SS", or "HH:MM:SS" once there are hours; longFormat always shows the hours.
     */
    public static String formatTime(int seconds, boolean longFormat) {
        // For example, 3725 splits into 1 hour, 2 minutes and 5 seconds and prints "01:02:05",
        // while 125 prints "02:05".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (longFormat || hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
