/*
 * Builds each of the four clock screens and checks their faces, ticking, bar hiding, calendar
 * event and double-back exit. The Config annotation makes Robolectric instrument the view package
 * as well. CLOCKS and SCREENS are parallel: index i pairs a screen class with the id of its
 * ClockOneView. Time is driven only through idle, which moves the paused main looper forward, so
 * every timing assert is exact in milliseconds. ClockOneView's children are used by position:
 * time, date, battery, then event.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrerio.clock.activities.ComplexClockActivity;
import com.dalrerio.clock.activities.MinimalClockActivity;
import com.dalrerio.clock.activities.ModerateClockActivity;
import com.dalrerio.clock.activities.PomodoroActivity;
import com.dalrerio.clock.view.ClockOneView;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The clock screens' faces, ticking, bars and double back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dalrerio.clock.view")
public class ScreensClockTest {
    /**
     * Must keep the same order as SCREENS, because both are read with the same index.
     */
    private static final int[] CLOCKS = {R.id.clock_one_clock, R.id.moderate_digital_clock_container, R.id.clock_three_clock, R.id.pomodoro_digital_clock_container};
    private static final List<Class<? extends AppCompatActivity>> SCREENS = Arrays.asList(ComplexClockActivity.class, ModerateClockActivity.class, MinimalClockActivity.class, PomodoroActivity.class);

    /**
     * Moves the looper clock on by millis and runs every task due by then. idle(0) runs only tasks
     * already due.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void eachClockShowsTimeDateBatteryAndTicksOnlyWhileResumed() {
        Application app = RuntimeEnvironment.getApplication();
        // Sent sticky before any screen starts, so each one reads level 57 with plugged 2 during
        // setup. That state is expected to show as "(charging)".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("plugged", 2));
        for (int i = 0; i < SCREENS.size(); i++) {
            ActivityController<? extends AppCompatActivity> screen = Robolectric.buildActivity(SCREENS.get(i)).setup();
            idle(0);
            ClockOneView clock = screen.get().findViewById(CLOCKS[i]);
            TextView time = (TextView) clock.getChildAt(0);
            // The time must include seconds, h:mm:ss or hh:mm:ss, with any suffix after it.
            assertTrue(time.getText().toString(), time.getText().toString().matches("\\d{1,2}:\\d\\d:\\d\\d.*"));
            assertFalse(((TextView) clock.getChildAt(1)).getText().toString().isEmpty());
            assertEquals("Battery 57% (charging)", ((TextView) clock.getChildAt(2)).getText().toString());
            String before = time.getText().toString();
            // One second of looper time must change the text, so the clock ticks every second
            // while resumed.
            idle(1000);
            String ticked = time.getText().toString();
            assertNotEquals(before, ticked);
            // After pause, three more seconds must leave the text unchanged, so ticking stops with
            // the screen.
            screen.pause();
            idle(3000);
            assertEquals(ticked, time.getText().toString());
            // Each screen is destroyed before the next one is built on the same looper.
            screen.destroy();
        }
    }

    /** A calendar with one event an hour from now. */
    public static final class OneEventCalendar extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // args[0] is read as a time in milliseconds, and the row's time is that plus 3600000,
            // one hour. A query without a first argument would throw here.
            cursor.addRow(new Object[]{"Standup", Long.parseLong(args[0]) + 3600000L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void setupAsksForTheCalendarAndShowsTheNextEventOnceGranted() {
        String calendar = "android.permission.READ_CALENDAR";
        // Registered under this authority so the screen's calendar query reaches the fake.
        Robolectric.setupContentProvider(OneEventCalendar.class, "com.android.calendar");
        ModerateClockActivity screen = Robolectric.buildActivity(ModerateClockActivity.class).setup().get();
        // Setup without the permission must request READ_CALENDAR and nothing else.
        assertArrayEquals(new String[]{calendar}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(calendar);
        // The grant comes first, then the result is delivered by hand with request code 1 and
        // PERMISSION_GRANTED (0), which makes the screen load the event.
        screen.onRequestPermissionsResult(1, new String[]{calendar}, new int[]{0});
        String event = ((TextView) ((ClockOneView) screen.findViewById(CLOCKS[1])).getChildAt(3)).getText().toString();
        // Only the end is checked, because the screen may put text such as the time before the
        // title.
        assertTrue(event, event.endsWith("Standup"));
    }

    @Test
    public void tapTogglesTheBarsAndShownBarsHideAgainAfterSixSeconds() {
        // Runs for the first two screens only, the complex and moderate clocks.
        for (int i = 0; i < 2; i++) {
            AppCompatActivity screen = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
            View holder = (View) screen.findViewById(CLOCKS[i]).getParent();
            assertFalse(barsHidden(screen));
            // The bars start shown and hide after 6000 ms with no tap.
            idle(6000);
            assertTrue(barsHidden(screen));
            holder.performClick();
            assertFalse(barsHidden(screen));
            // After a tap the bars stay for 5900 ms and hide at exactly 6000 ms, so the six
            // seconds restart on each tap.
            idle(5900);
            assertFalse(barsHidden(screen));
            idle(100);
            assertTrue(barsHidden(screen));
            // Two taps in a row show and then hide again, so a tap toggles rather than only
            // showing.
            holder.performClick();
            holder.performClick();
            assertTrue(barsHidden(screen));
        }
    }

    private static boolean barsHidden(AppCompatActivity screen) {
        // Bars count as hidden when the decor view's system UI visibility has the fullscreen flag
        // set.
        return (screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void doubleBackExitsOnlyOnASecondPressWithinTheWindow() {
        AppCompatActivity screen = Robolectric.buildActivity(ModerateClockActivity.class).setup().get();
        // A first press only shows the toast and does not finish.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        // After 2600 ms the window has passed, so the next press counts as a first press again.
        // The window is therefore under 2600 ms.
        idle(2600);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // A second press straight after the first finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
