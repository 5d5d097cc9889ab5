/*
 * Tests the pattern security dialog, both across screens and on its own, and the FAQ screen. draw
 * simulates one finger stroke over a 3 × 3 pattern grid and is public so the settings tests can
 * use it. faq builds a FAQActivity whose items travel in the "app_faq" extra, and it also serves
 * as a host activity for a bare SecurityDialog.
 */
package com.dalrerio.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.dalrerio.clock.activities.ModerateClockActivity;
import com.dalrerio.clock.activities.SettingsActivity;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.commons.activities.FAQActivity;
import com.dalrerio.commons.models.FAQItem;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import core.app.commons.dialogs.SecurityDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Draws the cells (row * 3 + column) in one stroke on the pattern view of the latest dialog. */
    public static void draw(int... cells) {
        // Idling first lets a dialog opened by the previous step appear before its pattern view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PatternLockView view = ShadowDialog.getLatestDialog().findViewById(R.id.security_pattern);
        // The loop runs cells.length + 1 times: DOWN on the first cell, MOVE over the rest, then
        // UP on the last cell again through the clamped index. Cell 5 is column 5 % 3 = 2 and row
        // 5 / 3 = 1, touched at 2.5/3 of the width and 1.5/3 of the height.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    (cell % 3 + 0.5f) * view.getWidth() / 3, (cell / 3 + 0.5f) * view.getHeight() / 3, 0));
        }
    }

    private FAQActivity faq(ArrayList<FAQItem> items) {
        return Robolectric.buildActivity(FAQActivity.class, new Intent(app, FAQActivity.class).putExtra("app_faq", items)).setup().get();
    }

    /**
     * The pattern set up in the settings screen is stored, and a clock screen later verifies it and goes on;
     * re-created, it asks again only while unverified.
     */
    @Test
    public void patternSetUpInSettingsUnlocksAClockScreen() {
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_app_lock_holder).performClick();
        // Drawing twice sets the pattern, and the success dialog is dismissed.
        draw(0, 4, 8, 7);
        draw(0, 4, 8, 7);
        ShadowDialog.getLatestDialog().dismiss();
        // While unverified, the clock screen asks again after each recreation with a new dialog.
        // One correct drawing closes it without finishing the screen, and after that a recreation
        // asks nothing.
        ActivityController<ModerateClockActivity> screen = Robolectric.buildActivity(ModerateClockActivity.class).setup();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(asked, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        draw(0, 4, 8, 7);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.get().isFinishing());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setUpStartsOverWhenTheSecondPatternDiffers() {
        List<Boolean> results = new ArrayList<>();
        // An empty hash puts the dialog in setup mode, with results collected as they are
        // reported.
        new SecurityDialog(faq(new ArrayList<>()), "", -1, (hash, type, success) -> {
            results.add(success);
            return Unit.INSTANCE;
        });
        draw(0, 1, 2);
        // A second stroke that differs shows the "patterns differ" hint and reports nothing. Setup
        // starts over, so the third stroke is a first entry and only the fourth reports true,
        // once.
        draw(0, 4, 8);
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.security_hint);
        assertEquals(app.getString(R.string.commons_patterns_differ), hint.getText().toString());
        draw(0, 4, 8);
        assertTrue(results.isEmpty());
        draw(0, 4, 8);
        assertEquals(List.of(true), results);
    }

    @Test
    public void faqListsEachTitleAboveItsTextFromResourceIdsOrStrings() {
        ArrayList<FAQItem> items = new ArrayList<>();
        items.add(new FAQItem(R.string.faq_1_title_commons, R.string.faq_1_text_commons));
        items.add(new FAQItem("Plain title", "Plain text"));
        LinearLayout holder = faq(items).findViewById(R.id.faq_holder);
        // Each item adds its title and then its text, so two items give four rows. Index 3 is the
        // second item's plain text.
        assertEquals(4, holder.getChildCount());
        assertEquals(app.getString(R.string.faq_1_title_commons), ((TextView) holder.getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.faq_1_text_commons), ((TextView) holder.getChildAt(1)).getText().toString());
        assertEquals("Plain text", ((TextView) holder.getChildAt(3)).getText().toString());
    }
}
