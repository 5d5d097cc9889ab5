/*
 * Tests helper functions and small library classes directly, one rule per test, using Robolectric
 * for the Android classes. The tests share no state beyond Robolectric's application and shadows,
 * so they can run in any order.
 */
package com.dalrerio.clock.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.floating.FloatWindow;
import app.floating.FloatWindowImpl;
import app.util.DateHelper;
import app.util.DeviceUtils;
import app.util.RingtoneHelper;

import com.dalrerio.clock.database.ClockJsonConverter;
import com.dalrerio.clock.items.AlarmTime;
import com.dalrerio.clock.items.ClockState;
import com.dalrerio.clock.items.TimeZoneItem;
import com.dalrerio.floatwindow.server.FloatingService;
import com.duolingo.open.rtlviewpager.DelegatingPagerAdapter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import kotlin.Unit;

/** Library pieces tested directly: each rule as a caller would meet it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void secondsToMillisDoesNotOverflow() {
        // 3,000,000 s × 1000 is 3,000,000,000 ms, which is above Integer.MAX_VALUE
        // (2,147,483,647). The product must therefore be computed as a long.
        assertEquals(3_000_000_000L, TimeUtilsKt.secondsToMillis(3_000_000));
    }

    @Test
    public void formatDurationWidensWithTheLargestUnit() {
        // 3,723,456 ms is 1 h 2 min 3.456 s. With true, milliseconds are shown; with false, one
        // tenth digit, cut rather than rounded (.456 gives .4). Hours appear only when nonzero:
        // 125,000 ms gives "02:05.0", and 5,250 ms gives just seconds, "5.2".
        assertEquals("01:02:03.456", TimeFormatKt.formatDuration(3_723_456L, true));
        assertEquals("01:02:03.4", TimeFormatKt.formatDuration(3_723_456L, false));
        assertEquals("02:05.0", TimeFormatKt.formatDuration(125_000L, false));
        assertEquals("5.2", TimeFormatKt.formatDuration(5_250L, false));
    }

    @Test
    public void stateJsonRoundTripsAndAnUnreadableStateIsTheDefault() {
        ClockJsonConverter converter = new ClockJsonConverter();
        // A round trip keeps the subtype and the remaining time. Malformed or empty text yields
        // the DefaultState singleton itself rather than an exception.
        ClockState paused = converter.fromStateJson(converter.toStateJson(new ClockState.PausedState(4_000L)));
        assertTrue(paused instanceof ClockState.PausedState);
        assertEquals(4_000L, paused.getRemaining(0L));
        assertSame(ClockState.DefaultState.INSTANCE, converter.fromStateJson("{not json"));
        assertSame(ClockState.DefaultState.INSTANCE, converter.fromStateJson(""));
    }

    @Test
    public void tintedCompoundDrawablesStayOnTheirSides() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        GradientDrawable left = new GradientDrawable();
        GradientDrawable top = new GradientDrawable();
        // setCompoundDrawables uses the bounds as given, so they are set by hand. assertSame then
        // shows tinting keeps the same drawable objects at indexes 0 (left) and 1 (top) instead of
        // replacing or reordering them.
        left.setBounds(0, 0, 4, 4);
        top.setBounds(0, 0, 4, 4);
        text.setCompoundDrawables(left, top, null, null);
        TextViewKt.tintCompoundDrawables(text, Color.RED);
        assertSame(left, text.getCompoundDrawables()[0]);
        assertSame(top, text.getCompoundDrawables()[1]);
    }

    @Test
    public void dateHelperReadsTheClock() {
        long before = System.currentTimeMillis();
        // The result must fall between two direct clock readings taken before and after.
        long now = DateHelper.INSTANCE.now().getTime();
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }

    @Test(expected = IllegalArgumentException.class)
    public void floatWindowNeedsAContext() {
        // The builder has a view but no context, so build must throw IllegalArgumentException.
        new FloatWindowImpl.Builder().setView(new View(RuntimeEnvironment.getApplication())).build();
    }

    @Test
    public void boundFloatWindowShowsItsAnchorAndReportsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        // The shadow hands this service's binder to any bindService for FloatingService, and the
        // overlay permission is granted. After idling for the bind, checkAndShow and 3 s of looper
        // time must report exactly once and attach the anchor to a parent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatingService.class), service.onBind(new Intent()));
        ShadowSettings.setCanDrawOverlays(true);
        View anchor = new View(app);
        int[] reports = {0};
        FloatWindow window = new FloatWindowImpl.Builder().setContext(app).setView(new View(app)).setAnchorView(anchor)
                .setCallback(isSuccess -> reports[0]++).build();
        shadowOf(Looper.getMainLooper()).idle();
        window.checkAndShow();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, reports[0]);
        assertTrue(anchor.getParent() != null);
    }

    @Test
    public void alarmTimePadsOnlyTheMinute() {
        AlarmTime alarm = new AlarmTime();
        alarm.hour = 7;
        alarm.minute = 5;
        alarm.label = "Wake";
        // The hour is printed unpadded and the minute is padded to two digits: 7 and 5 give
        // "7:05", followed by a space and the label.
        assertEquals("7:05 Wake", alarm.toString());
    }

    @Test
    public void timeZoneItemsDifferByTitle() {
        TimeZoneItem item = new TimeZoneItem(1, "Paris", "Europe/Paris");
        // Items equal in all three fields are equal and hash alike. A different second argument
        // ("CET") makes them unequal.
        assertEquals(item, new TimeZoneItem(1, "Paris", "Europe/Paris"));
        assertEquals(item.hashCode(), new TimeZoneItem(1, "Paris", "Europe/Paris").hashCode());
        assertNotEquals(item, new TimeZoneItem(1, "CET", "Europe/Paris"));
    }

    @Test
    public void runInBackgroundLeavesTheMainThread() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The latch waits at most 5 s. The recorded thread must differ from the main looper's
        // thread.
        DeviceUtils.runInBackground(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void ringtoneFallsBackToTheNotificationSound() {
        Application context = RuntimeEnvironment.getApplication();
        // The stored notification-sound URI ends in "/7", so the returned URI must be that
        // setting's value.
        Settings.System.putString(context.getContentResolver(), Settings.System.NOTIFICATION_SOUND, "content://media/internal/audio/media/7");
        Uri uri = RingtoneHelper.INSTANCE.getDefaultRingtoneUri(context);
        assertTrue(uri.toString().endsWith("/7"));
    }

    @Test
    public void rtlPagerAdapterDelegatesAndRelaysChanges() {
        PagerAdapter inner = new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
        };
        // Count and view checks go to the inner adapter, which compares by identity, so a View and
        // a String don't match. An observer registered on the wrapper gets exactly one onChanged
        // from notifyDataSetChanged.
        DelegatingPagerAdapter wrapper = new DelegatingPagerAdapter(inner);
        int[] changes = {0};
        wrapper.registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() { changes[0]++; }
        });
        wrapper.notifyDataSetChanged();
        assertEquals(3, wrapper.getCount());
        assertEquals(1, changes[0]);
        assertEquals(inner, wrapper.getDelegate());
        assertFalse(wrapper.isViewFromObject(new View(RuntimeEnvironment.getApplication()), "page"));
    }
}
