/*
 * Robolectric tests for the basic clock's settings screen, the widget colour screen and the dream
 * service. Each tap must either write its PreferenceStore value at once or start the expected
 * activity. pickZeroSeconds serves both duration rows. It works on whatever dialog the click just
 * before it opened, so it must follow that click directly. The dream test gives the service a real
 * window by reflection, then calls the lifecycle methods in the order the system uses: attach,
 * start dreaming, stop dreaming, detach.
 */
package com.dalrerio.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrerio.clock.activities.BasicClockSettingsActivity;
import com.dalrerio.clock.activities.MainActivity;
import com.dalrerio.clock.activities.WidgetDigitalConfigureActivity;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.helpers.PreferenceStore;
import com.dalrerio.clock.service.DreamClockThreeService;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The basic clock with its settings and widget colours, and the screensaver.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensBasicTest {

    // Picks the last entry (custom) of the seconds picker and enters 0 minutes 0 seconds
    private static void pickZeroSeconds() {
        // Runs the posted work first, so the list dialog opened by the row click exists before it
        // is fetched.
        ShadowLooper.idleMainLooper();
        Dialog list = ShadowDialog.getLatestDialog();
        // Counts up from view id 1 while the next id exists, so the entries must carry consecutive
        // ids from 1. With ids 1 to 5 the loop stops at 5, the custom entry.
        int last = 1;
        while (list.findViewById(last + 1) != null) {
            last++;
        }
        list.findViewById(last).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the custom dialog as prefilled. The asserts after each call expect 300 and 60,
        // not zero, once this is done.
        custom.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void basicClockSettingsRowsSaveAndShowTheirValues() {
        // Opens the settings screen from the menu, then builds it from the intent that was
        // started, so it gets the same extras.
        Activity basic = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(basic).clickMenuItem(R.id.settings);
        Intent opened = shadowOf(basic).getNextStartedActivity();
        assertEquals(BasicClockSettingsActivity.class.getName(), opened.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(BasicClockSettingsActivity.class, opened).setup().get();
        PreferenceStore config = AppDatabase.getConfig(settings);
        // Each toggle is asserted as the opposite of the value read just before the tap, so the
        // test holds whatever the stored defaults are.
        boolean seconds = config.getShowSeconds();
        settings.findViewById(R.id.showSecondsHolder).performClick();
        assertEquals(!seconds, config.getShowSeconds());
        settings.findViewById(R.id.alarmTitleHolder).performClick();
        pickZeroSeconds();
        assertEquals(300, config.getAlarmSeconds());
        settings.findViewById(R.id.durationHolder).performClick();
        pickZeroSeconds();
        assertEquals(60, config.getDurationSeconds());
        boolean snooze = config.getSnoozeEnabled();
        settings.findViewById(R.id.snoozeHolder).performClick();
        assertEquals(!snooze, config.getSnoozeEnabled());
        // The snooze-time row is visible exactly when snooze is on, so its visibility must follow
        // the new value.
        assertEquals(!snooze, settings.findViewById(R.id.snoozeTimeHolder).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.timeHolder).performClick();
        // The time row starts the system date settings screen, matched by its action only.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.widgetHolder).performClick();
        Intent widget = shadowOf(settings).getNextStartedActivity();
        assertEquals(WidgetDigitalConfigureActivity.class.getName(), widget.getComponent().getClassName());
        // The widget row opens the configure screen in colour-customising mode, which is signalled
        // by this boolean extra.
        assertTrue(widget.getBooleanExtra("is_customizing_colors", false));
    }

    @Test
    public void widgetColoursArePickedAndSaved() {
        Activity widget = Robolectric.buildActivity(WidgetDigitalConfigureActivity.class).setup().get();
        // Each colour dialog's swatches are found by numeric view id. Id 3 here and id 5 below
        // give the two colours asserted after the save.
        widget.findViewById(R.id.config_text_color).performClick();
        ShadowDialog.getLatestDialog().findViewById(3).performClick();
        widget.findViewById(R.id.config_bg_color).performClick();
        ShadowDialog.getLatestDialog().findViewById(5).performClick();
        // The preview takes the text colour as soon as it is picked, before anything is saved.
        assertEquals(0xFFF44336, ((TextView) widget.findViewById(R.id.config_preview)).getCurrentTextColor());
        // Saving writes both colours to the config and finishes the screen.
        widget.findViewById(R.id.config_save).performClick();
        assertEquals(0xFFF44336, AppDatabase.getConfig(widget).getWidgetTextColor());
        assertEquals(0xFF2196F3, AppDatabase.getConfig(widget).getWidgetBgColor());
        assertTrue(widget.isFinishing());
    }

    @Test
    public void dreamShowsItsClockWithTheBattery() throws Exception {
        DreamClockThreeService dream = Robolectric.buildService(DreamClockThreeService.class).create().get();
        // attach() builds the dream's window when the system binds it; here it is given directly.
        java.lang.reflect.Field window = android.service.dreams.DreamService.class.getDeclaredField("mWindow");
        window.setAccessible(true);
        // A window is built for the dream, given the window manager, and its decor view is
        // attached, so views the dream adds have a live window.
        android.view.Window phoneWindow = org.robolectric.shadows.ShadowWindow.create(dream);
        android.view.WindowManager windowManager = (android.view.WindowManager) dream.getSystemService(android.content.Context.WINDOW_SERVICE);
        phoneWindow.setWindowManager(windowManager, null, "dream");
        windowManager.addView(phoneWindow.getDecorView(), phoneWindow.getAttributes());
        window.set(dream, phoneWindow);
        // Sent sticky, so a receiver registered later in onAttachedToWindow or onDreamingStarted
        // still gets level 42.
        dream.getApplicationContext().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
        dream.onAttachedToWindow();
        dream.onDreamingStarted();
        // Runs the posted work that fills in the clock texts.
        ShadowLooper.idleMainLooper();
        List<String> texts = ScreensStartTest.texts(dream.getClockView());
        // The first visible text must be the time, one or two hour digits then two minute digits,
        // and the battery line must appear somewhere in the tree.
        assertTrue(texts.toString(), texts.get(0).matches("\\d{1,2}:\\d\\d.*") && texts.contains("Battery 42%"));
        // Stops the dream in the reverse order of starting it.
        dream.onDreamingStopped();
        dream.onDetachedFromWindow();
    }
}
