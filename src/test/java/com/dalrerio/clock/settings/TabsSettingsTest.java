/*
 * Robolectric tests of each settings row. A SettingsActivity is built for every test, a row's
 * holder is tapped, and the test checks both the value saved in PreferenceStore and the switch
 * shown, often on a newly built activity. Pattern steps use the shared draw helper from
 * CommonsTest on the latest dialog, and the do-not-disturb test binds a real FloatingService
 * through the shadow application.
 */
package com.dalrerio.clock.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dalrerio.commons.CommonsTest.draw;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dalrerio.clock.activities.SettingsActivity;
import com.dalrerio.clock.activities.SplashActivity;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.helpers.PreferenceStore;
import com.dalrerio.floatwindow.server.FloatingService;
import signin.SignInStandIn;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Each row of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsSettingsTest {
    /**
     * Not final, because tests replace it with a newly built screen to check what a saved value
     * shows.
     */
    private SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final Application app = activity.getApplication();
    private final PreferenceStore config = AppDatabase.getConfig(app);

    /**
     * Clicks the whole row rather than its switch, then idles the main looper so posted work
     * finishes before assertions.
     */
    private void tap(int holder) {
        activity.findViewById(holder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean checked(int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void vibrationIsSavedAndShown() {
        // Vibration starts on, and one tap must both save false and leave a new screen showing it
        // off.
        assertTrue(checked(R.id.settings_vibration));
        tap(R.id.settings_vibration_holder);
        assertFalse(config.isVibrationEnabled());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(checked(R.id.settings_vibration));
    }

    @Test
    @Config(qualifiers = "de")
    public void useEnglishIsSavedShownAndRecreatesInEnglishUntilTurnedOff() {
        // Under the German qualifier the use-English row is shown. A tap saves true and recreates
        // the screen, destroying the old instance, and the next screen is in English.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_use_english_holder).getVisibility());
        SettingsActivity before = activity;
        tap(R.id.settings_use_english_holder);
        assertTrue(config.getUseEnglish());
        assertTrue(before.isDestroyed());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(checked(R.id.settings_use_english));

        // Turning it off must restore German both in the new screen's configuration and in
        // Locale.getDefault.
        tap(R.id.settings_use_english_holder);
        assertFalse(config.getUseEnglish());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", Locale.getDefault().getLanguage());
        assertFalse(checked(R.id.settings_use_english));
    }

    @Test
    public void appLockSetUpStoresThePatternAndTurningItOffClearsTheHash() {
        // The first tap opens the setup dialog. Drawing the same stroke twice (cells 0, 1, 2, 5)
        // confirms it, stores type 0 with a 40-character hash, and shows a success dialog once the
        // looper idles.
        tap(R.id.settings_app_lock_holder);
        draw(0, 1, 2, 5);
        draw(0, 1, 2, 5);
        assertTrue(config.isAppProtectionOn());
        assertEquals(0, config.getProtectionType());
        assertEquals(40, config.getPasswordHash().length());
        assertTrue(checked(R.id.settings_app_lock));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        TextView message = confirmation.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.protection_setup_successfully), message.getText().toString());
        confirmation.dismiss();

        // Turning the lock off takes one correct drawing and clears the hash to an empty string.
        tap(R.id.settings_app_lock_holder);
        draw(0, 1, 2, 5);
        assertFalse(config.isAppProtectionOn());
        assertEquals("", config.getPasswordHash());
        assertFalse(checked(R.id.settings_app_lock));
    }

    @Test
    public void backupCopiesTheAppsDataFilesIntoItsExternalFilesFolder() throws Exception {
        // One byte, 42, in the internal files folder must reach backup/files/note.txt under the
        // external files folder after the confirmation's positive button, followed by the done
        // toast.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "note.txt"))) {
            out.write(42);
        }
        tap(R.id.settings_backup_holder);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{42}, Files.readAllBytes(new File(app.getExternalFilesDir("backup"), "files/note.txt").toPath()));
        assertEquals(app.getString(R.string.commons_backup_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutSignsOutAndRestartsAtSplash() {
        // Logout clears the signed-in uid, starts SplashActivity and finishes this screen.
        tap(R.id.settings_logout_holder);
        assertEquals(null, SignInStandIn.getUid());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateSendsTheMarketIntent() {
        tap(R.id.settings_rate_holder);
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market URI carries this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
    }

    @Test
    public void doNotDisturbAsksForTheOverlayThenShowsTheWindowAndOffDismissesIt() throws Exception {
        // The service's binder is handed to the settings screen through the shadow. Its private
        // mControl is read by reflection to see what the window holds.
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatingService.class), service.onBind(new Intent()));
        Field field = FloatingService.class.getDeclaredField("mControl");
        field.setAccessible(true);
        tap(R.id.settings_do_not_disturb_holder);
        // Without overlay permission the tap opens the system permission screen and leaves the
        // switch off.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(checked(R.id.settings_do_not_disturb));

        ShadowSettings.setCanDrawOverlays(true);
        // Once permission is granted, one second of looper time lets the screen show the window
        // with one child, turn the switch on and save true.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FrameLayout control = (FrameLayout) field.get(service);
        assertEquals(1, control.getChildCount());
        assertEquals(View.VISIBLE, control.getVisibility());
        assertTrue(checked(R.id.settings_do_not_disturb));
        assertTrue(config.isDoNotDisturbEnabled());
        // a single tap on the control, with an empty container, opens the target screen
        View window = (View) control.getParent();
        // Down and up at the same point, 50 ms apart, make the single tap described above.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second tap turns the feature off and empties the control.
        tap(R.id.settings_do_not_disturb_holder);
        assertFalse(checked(R.id.settings_do_not_disturb));
        assertFalse(config.isDoNotDisturbEnabled());
        assertEquals(0, control.getChildCount());
    }
}
