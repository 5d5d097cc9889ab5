/*
 * Tests the options menu on the moderate clock screen: settings, remove-ads, share, about with its
 * FAQ link, and the clock-type picker. The calendar grant in the set-up method keeps the
 * permission request out of the queue of started activities, so getNextStartedActivity returns the
 * menu's own intents in order. pick relies on the radio buttons having view ids one above their
 * index, and must follow the menu click that opens the dialog.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrerio.clock.activities.ComplexClockActivity;
import com.dalrerio.clock.activities.ModerateClockActivity;
import com.dalrerio.clock.activities.SettingsActivity;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.commons.activities.FAQActivity;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The menu on the clock screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensMenuTest {
    @Before
    public void grantCalendar() {
        // Without it each clock screen asks for it, and that request is a started activity too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR");
    }

    /**
     * A fresh moderate clock screen, built through the whole lifecycle to resumed.
     */
    private static AppCompatActivity moderate() {
        return Robolectric.buildActivity(ModerateClockActivity.class).setup().get();
    }

    // Taps the radio button at index in the latest dialog
    private static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Radio buttons carry id index+1, so pick(0) taps id 1, the first choice.
        dialog.findViewById(index + 1).performClick();
        // Runs the work the click posts, such as saving or relaunching, before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuItemsOpenSettingsAnswerUnpaidShareAndShowAbout() {
        AppCompatActivity screen = moderate();
        shadowOf(screen).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.remove_ads);
        // With nothing bought, remove-ads only shows the unpaid toast.
        assertEquals(screen.getString(R.string.ui_remove_ads_unpaid), ShadowToast.getTextOfLatestToast());
        shadowOf(screen).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. Its text must hold the app name and
        // the package id.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(screen.getString(R.string.app_name)) && text.contains("com.smart.clock.big.alarm.timer.max.flip.clock"));
        shadowOf(screen).clickMenuItem(R.id.about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        // The about dialog's message must contain the version string given here.
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().contains("1.1.14"));
        // The neutral button leads to the FAQ screen, which gets three entries as a serialized
        // list extra.
        about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent faq = shadowOf(screen).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(3, ((List<?>) faq.getSerializableExtra("app_faq")).size());
    }

    @Test
    public void clockTypeChoiceIsSavedAndRelaunchesOnlyWhenItChanged() {
        AppCompatActivity screen = moderate();
        shadowOf(screen).clickMenuItem(R.id.clock);
        // Index 1 is the moderate clock, the type already shown, so nothing is started and the
        // screen stays.
        pick(1);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        shadowOf(screen).clickMenuItem(R.id.clock);
        // Index 0 is the complex clock: id 0 is saved, that screen is started and this one
        // finishes.
        pick(0);
        assertEquals(0, AppDatabase.getConfig(screen).getClockTypeId());
        assertEquals(ComplexClockActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
