/*
 * Starts the app through the splash screen and checks which clock screen it opens and what text
 * that screen shows. startSplash builds the splash screen and moves the looper to just before one
 * second, where nothing may have started, then to one second. It returns the intent started then.
 * texts walks a view tree and collects the visible text, and the basic clock's dream test uses it
 * too.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrerio.clock.activities.ComplexClockActivity;
import com.dalrerio.clock.activities.MainActivity;
import com.dalrerio.clock.activities.MinimalClockActivity;
import com.dalrerio.clock.activities.ModerateClockActivity;
import com.dalrerio.clock.activities.SplashActivity;
import com.dalrerio.clock.extensions.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start. The first test is also the README's start command: it starts the app as the
 * launcher does and prints the clock screen opened one second later with the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    /**
     * Depth first, a parent before its children. A TextView counts only if it is itself visible
     * and not empty. Groups are searched whatever their own visibility, so a visible child of a
     * hidden group is still collected.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static Intent startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        // peek leaves the queue as it is, so the get below still sees the first start.
        assertNull(shadowOf(app).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheModerateClockAfterOneSecond() {
        Intent opened = startSplash();
        assertEquals(ModerateClockActivity.class.getName(), opened.getComponent().getClassName());
        Activity clock = Robolectric.buildActivity(ModerateClockActivity.class, opened).setup().get();
        // Sent after setup, so the receiver the screen already registered gets it when the looper
        // idles.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        ShadowLooper.idleMainLooper();
        List<String> texts = texts(clock.getWindow().getDecorView());
        System.out.println("Opened " + clock.getClass().getSimpleName() + ", showing: " + texts);
        assertTrue(texts.toString(), texts.contains("Battery 80%"));
    }

    @Test
    public void splashOpensTheSavedClockTypeAndModerateForAnUnknownId() {
        // Indexed by saved id: 0 complex, 1 moderate, 2 minimal, 3 moderate as the fallback for an
        // unknown id, 4 the basic clock screen.
        Class<?>[] expected = {ComplexClockActivity.class, ModerateClockActivity.class, MinimalClockActivity.class, ModerateClockActivity.class, MainActivity.class};
        for (int id = 0; id < expected.length; id++) {
            AppDatabase.getConfig(RuntimeEnvironment.getApplication()).setSelectedClockType(id);
            assertEquals("id " + id, expected[id].getName(), startSplash().getComponent().getClassName());
        }
    }
}
