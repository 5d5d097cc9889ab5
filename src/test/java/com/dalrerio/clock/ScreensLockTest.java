/*
 * Tests app protection on a clock screen, the screen-off lock that a clock screen arms, and the
 * lock-screen variants. Settings go into the "Prefs" shared preferences before the screen is
 * built, so the screen reads them at setup. The arming test counts registered SCREEN_OFF receivers
 * and moves looper time to pin down the delay before arming. The variant test only checks that the
 * window shows over the keyguard and that a tap or back closes it.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalrerio.commons.CommonsTest.draw;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import com.dalrerio.clock.activities.ComplexClockActivity;
import com.dalrerio.clock.activities.ComplexClockLockActivity;
import com.dalrerio.clock.activities.MinimalClockLockActivity;
import com.dalrerio.clock.activities.ModerateClockActivity;
import com.dalrerio.clock.activities.ModerateClockLockActivity;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * App protection, arming the lock screen, and the lock-screen variants.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensLockTest {
    @Before
    public void grantCalendar() {
        // Without it each clock screen asks for it, and that request is a started activity too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR");
    }
    /**
     * Used both to look up registered receivers and to send the broadcast.
     */
    private static final Intent SCREEN_OFF = new Intent(Intent.ACTION_SCREEN_OFF);

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void withProtectionOnTheScreenAsksToVerifyAndAWrongPatternFinishesIt() {
        // Turns protection on with a stored hash that the pattern drawn below won't match.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0).edit()
                .putBoolean("app_protection", true).putString("password_hash", "another pattern").commit();
        Activity screen = Robolectric.buildActivity(ModerateClockActivity.class).setup().get();
        // Lets the verification prompt show before the pattern is drawn.
        idle(0);
        assertFalse(screen.isFinishing());
        // Draws through dots 0, 1 and 2. A mismatched pattern must finish the protected screen.
        draw(0, 1, 2);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheLockSettingAScreenOffAfterTwoSecondsOpensTheLockVariantOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // With the lock off, no SCREEN_OFF receiver exists even after 3000 ms.
        app.getSharedPreferences("Prefs", 0).edit().putBoolean("lock_enabled", false).commit();
        Robolectric.buildActivity(ModerateClockActivity.class).setup();
        idle(3000);
        assertTrue(shadowOf(app).getReceiversForIntent(SCREEN_OFF).isEmpty());
        app.getSharedPreferences("Prefs", 0).edit().putBoolean("lock_enabled", true).commit();
        Robolectric.buildActivity(ModerateClockActivity.class).setup();
        // With the lock on, the receiver is still absent at 1900 ms.
        idle(1900);
        assertTrue(shadowOf(app).getReceiversForIntent(SCREEN_OFF).isEmpty());
        // This reaches the full 2000 ms, so arming has had its time.
        idle(100);
        // A second clock screen, also given 2000 ms, still leaves exactly one receiver, so arming
        // twice does not register twice.
        Robolectric.buildActivity(ComplexClockActivity.class).setup();
        idle(2000);
        assertEquals(1, shadowOf(app).getReceiversForIntent(SCREEN_OFF).size());
        // Two screen-offs in a row each start exactly one lock activity. It is the moderate
        // variant both times, matching the screen that armed first, and the receiver stays
        // registered after firing.
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(SCREEN_OFF);
            idle(0);
            assertEquals(ModerateClockLockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void lockVariantsShowOverTheKeyguardAndATapOrBackFinishesThem() {
        // Parallel lists: holders[i] is the tap target inside variants[i].
        List<Class<? extends Activity>> variants = Arrays.asList(ComplexClockLockActivity.class, ModerateClockLockActivity.class, MinimalClockLockActivity.class);
        int[] holders = {R.id.clock_complex_holder, R.id.click_toggle_container, R.id.clock_minimal_holder};
        for (int i = 0; i < variants.size(); i++) {
            Activity tapped = Robolectric.buildActivity(variants.get(i)).setup().get();
            // The window must carry FLAG_SHOW_WHEN_LOCKED so it shows above the keyguard.
            assertTrue((tapped.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
            // A fresh instance is built for each check, because the tap has already finished the
            // first one.
            tapped.findViewById(holders[i]).performClick();
            assertTrue(tapped.isFinishing());
            Activity backed = Robolectric.buildActivity(variants.get(i)).setup().get();
            backed.onBackPressed();
            assertTrue(backed.isFinishing());
        }
    }
}
