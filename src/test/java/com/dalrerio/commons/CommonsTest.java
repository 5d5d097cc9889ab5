package com.dalrerio.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.andrognito.patternlockview.PatternLockView;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.commons.activities.FAQActivity;
import com.dalrerio.commons.models.FAQItem;
import com.dalrerio.commons.models.LanguageChangedEvent;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import core.app.commons.dialogs.SecurityDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonsTest {
    private static ArrayList<FAQItem> faq() {
        ArrayList<FAQItem> items = new ArrayList<>();
        items.add(new FAQItem(R.string.faq_1_title_commons, R.string.faq_1_text_commons));
        items.add(new FAQItem("Plain title", "Plain text"));
        return items;
    }

    private static FAQActivity startFaq() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class).putExtra("app_faq", faq());
        return Robolectric.buildActivity(FAQActivity.class, intent).setup().get();
    }

    /** Draws the cells (row * 3 + column) in one stroke on the pattern view of the latest dialog. */
    private static void draw(int... cells) {
        shadowOf(Looper.getMainLooper()).idle();
        PatternLockView view = ShadowDialog.getLatestDialog().findViewById(R.id.security_pattern);
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3;
            y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void securityDialogSetsUpAPatternThenVerifiesIt() {
        FAQActivity activity = startFaq();
        List<Object[]> results = new ArrayList<>();
        new SecurityDialog(activity, "", -1, (hash, type, success) -> {
            results.add(new Object[]{hash, type, success});
            return Unit.INSTANCE;
        });
        draw(0, 1, 2, 5);
        assertTrue(results.isEmpty());
        draw(0, 1, 2, 5);
        String hash = (String) results.get(0)[0];
        assertEquals(40, hash.length());
        assertEquals(0, results.get(0)[1]);
        assertEquals(true, results.get(0)[2]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        new SecurityDialog(activity, hash, 0, (h, type, success) -> {
            results.add(new Object[]{h, type, success});
            return Unit.INSTANCE;
        });
        draw(0, 1, 2, 5);
        assertEquals(true, results.get(1)[2]);
        new SecurityDialog(activity, hash, 0, (h, type, success) -> {
            results.add(new Object[]{h, type, success});
            return Unit.INSTANCE;
        });
        draw(0, 4, 8);
        assertEquals(false, results.get(2)[2]);
        assertEquals(3, results.size());
    }

    @Test
    public void setUpRestartsWhenTheSecondPatternDiffers() {
        List<Boolean> results = new ArrayList<>();
        new SecurityDialog(startFaq(), "", -1, (hash, type, success) -> {
            results.add(success);
            return Unit.INSTANCE;
        });
        draw(0, 1, 2);
        draw(0, 4, 8);
        draw(0, 4, 8);
        assertTrue(results.isEmpty());
        draw(0, 4, 8);
        assertEquals(List.of(true), results);
    }

    @Test
    @Config(qualifiers = "de")
    public void useEnglishWrapsEveryScreenInEnglishAndALanguageChangeRecreates() {
        ActivityController<FAQActivity> controller = Robolectric.buildActivity(FAQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class).putExtra("app_faq", faq())).setup();
        assertEquals("de", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        AppDatabase.getConfig(controller.get()).setUseEnglish(true);
        FAQActivity before = controller.get();
        EventBus.getDefault().post(new LanguageChangedEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before.isDestroyed() || controller.get() != before);
        assertEquals("en", startFaq().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aboutShowsTheVersionAndItsFaqButtonListsTheItems() {
        FAQActivity activity = startFaq();
        activity.startAboutActivity(R.string.app_name, 0L, "1.1.14", faq(), false);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Version 1.1.14", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        about.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, next).setup().get();
        LinearLayout holder = faq.findViewById(R.id.faq_holder);
        assertEquals(4, holder.getChildCount());
        assertEquals(faq.getString(R.string.faq_1_title_commons), ((TextView) holder.getChildAt(0)).getText().toString());
        assertEquals("Plain text", ((TextView) holder.getChildAt(3)).getText().toString());
    }
}
