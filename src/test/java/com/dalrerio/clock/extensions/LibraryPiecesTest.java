package com.dalrerio.clock.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import app.util.DeviceUtils;
import app.util.RingtoneHelper;

import com.dalrerio.clock.items.AlarmTime;
import com.dalrerio.clock.items.TimeZoneItem;
import com.duolingo.open.rtlviewpager.a;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The library pieces that no screen calls yet: each rule as a caller would meet it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void secondsToMillisDoesNotOverflow() {
        assertEquals(3_000_000_000L, TimeUtilsKt.secondsToMillis(3_000_000));
    }

    @Test
    public void alarmTimePadsOnlyTheMinute() {
        AlarmTime alarm = new AlarmTime();
        alarm.hour = 7;
        alarm.minute = 5;
        alarm.label = "Wake";
        assertEquals("7:05 Wake", alarm.toString());
    }

    @Test
    public void timeZoneItemsDifferByTitle() {
        TimeZoneItem item = new TimeZoneItem(1, "Paris", "Europe/Paris");
        assertEquals(item, new TimeZoneItem(1, "Paris", "Europe/Paris"));
        assertEquals(item.hashCode(), new TimeZoneItem(1, "Paris", "Europe/Paris").hashCode());
        assertNotEquals(item, new TimeZoneItem(1, "CET", "Europe/Paris"));
    }

    @Test
    public void runInBackgroundLeavesTheMainThread() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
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
        a wrapper = new a(inner);
        int[] changes = {0};
        wrapper.registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() { changes[0]++; }
        });
        wrapper.notifyDataSetChanged();
        assertEquals(3, wrapper.getCount());
        assertEquals(1, changes[0]);
        assertEquals(inner, wrapper.t());
        assertFalse(wrapper.isViewFromObject(new View(RuntimeEnvironment.getApplication()), "page"));
    }
}
