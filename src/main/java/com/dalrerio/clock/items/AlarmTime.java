/*
 * Serializable alarm settings: time of day, vibration and enabled flags, and two text fields, with
 * a short string form built from the time and label.
 */
package com.dalrerio.clock.items;

import android.annotation.SuppressLint;

import java.io.Serializable;

public class AlarmTime implements Serializable {
    public int hour, minute;
    public boolean vibrate;
    public boolean enabled;
    public String label;
    public String note;
    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Only the minute is zero-padded, so hour 7, minute 5 and label "Wake" give "7:05 Wake".
        return Integer.toString(hour) + ":" + String.format("%02d", minute) + " " + label;
    }
}
