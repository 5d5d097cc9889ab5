/*
 * Builds a vertical stack of four centred text views, all sized from one time size, and fills them
 * with time, date, battery and calendar text. setupClock shows the time once and either fills the
 * event line or asks for calendar access. resume starts a tick chain on MainHandler aligned to
 * whole seconds and pause ends it; the running flag stops any tick that slips through. Subclasses
 * pass only a different size and colour.
 */
package com.dalrerio.clock.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import lib.common.threading.MainHandler;

import com.dalrerio.clock.extensions.AppDatabase;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock face: time (seconds per the show-seconds setting, 12 or 24 hours per the system), date,
 * battery, and today's next calendar event once calendar access is granted. It ticks only between
 * resume() and pause(). ClockTwoView and ClockThreeView only change its look.
 */
public class ClockOneView extends LinearLayout {
    private static final String CALENDAR = Manifest.permission.READ_CALENDAR;
    /**
     * Set by the screen before setupClock; calendar access is asked for through it.
     */
    public Activity activity;
    private final TextView timeText;
    private final TextView dateText;
    private final TextView batteryText;
    private final TextView eventText;
    /**
     * True between resume and pause; onTick checks it before showing the time or posting the next
     * tick.
     */
    private boolean running;
    /**
     * A single Runnable object, so MainHandler.removeCallbacks can find and drop the queued tick.
     */
    private final Runnable tick = () -> onTick(this);

    public ClockOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 72f, Color.WHITE);
    }

    protected ClockOneView(Context context, AttributeSet attrs, float timeSize, int color) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes are in sp, setTextSize's unit, and scale from timeSize: 72 gives a time of 72, a
        // date of 24, and battery and event lines of 18.
        timeText = addText(timeSize, color);
        dateText = addText(timeSize / 3, color);
        batteryText = addText(timeSize / 4, color);
        eventText = addText(timeSize / 4, color);
    }

    private TextView addText(float size, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(size);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        addView(text);
        return text;
    }

    /**
     * Shows the time at once. Without calendar access it asks for it (the screen calls this again
     * after the grant); with it, shows today's next event.
     */
    public void setupClock() {
        if (ContextCompat.checkSelfPermission(getContext(), CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            eventText.setText(findNextEvent());
        } else if (activity != null) {
            // Request code 1; with no activity set, nothing is asked and the event line stays as
            // it was.
            ActivityCompat.requestPermissions(activity, new String[]{CALENDAR}, 1);
        }
        showTime();
    }

    public void resume() {
        running = true;
        // Clearing any queued tick first keeps two resumes from starting two chains.
        MainHandler.removeCallbacks(tick);
        onTick(this);
    }

    public void pause() {
        running = false;
        MainHandler.removeCallbacks(tick);
    }

    /**
     * plugged is the battery intent's EXTRA_PLUGGED: 0 on battery, else the charger kind.
     */
    public void updateBattery(int plugged, int level) {
        // Both strings take level as their one format argument.
        batteryText.setText(getContext().getString(plugged == 0 ? R.string.battery_level : R.string.battery_charging, level));
    }

    // Shows the time and posts the next tick at the start of the next second
    private static void onTick(ClockOneView view) {
        if (view.running) {
            view.showTime();
            // The delay runs to the next whole second: at a wall-clock reading ending in 437 ms it
            // waits 563 ms, so the shown seconds change close to the real change.
            MainHandler.postDelayed(view.tick, 1000L - System.currentTimeMillis() % 1000L);
        }
    }

    private void showTime() {
        Context context = getContext();
        // Read through System so that a test clock (and the host's) sets the time shown.
        Date now = new Date(System.currentTimeMillis());
        boolean is24 = DateFormat.is24HourFormat(context);
        // The pattern comes from two switches: 24-hour with seconds gives HH:mm:ss, and 12-hour
        // without seconds gives h:mm a, for example 3:07 PM.
        String pattern = (is24 ? "HH:mm" : "h:mm") + (AppDatabase.getConfig(context).getShowSeconds() ? ":ss" : "") + (is24 ? "" : " a");
        timeText.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(now));
        // getBestDateTimePattern orders weekday, day and full month name to suit the locale; the
        // skeleton itself is never used as the pattern.
        dateText.setText(new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEdMMMM"), Locale.getDefault()).format(now));
    }

    // Title and start of the first event instance that starts between now and the end of today
    private String findNextEvent() {
        long now = System.currentTimeMillis();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(now);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, now);
        ContentUris.appendId(uri, end.getTimeInMillis());
        String[] projection = {CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN};
        // The Instances URI returns instances that overlap the range, so BEGIN >= now drops those
        // already under way. Ascending BEGIN puts the next one first, and try-with-resources
        // closes the cursor.
        try (Cursor cursor = getContext().getContentResolver().query(uri.build(), projection,
                CalendarContract.Instances.BEGIN + " >= ?", new String[]{String.valueOf(now)}, CalendarContract.Instances.BEGIN + " ASC")) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 1 is BEGIN and column 0 is TITLE, by the projection order; the start is
                // formatted in the user's 12- or 24-hour style, for example 3:30 PM followed by
                // two spaces and the title.
                return DateFormat.getTimeFormat(getContext()).format(new Date(cursor.getLong(1))) + "  " + cursor.getString(0);
            }
        }
        return "";
    }
}
