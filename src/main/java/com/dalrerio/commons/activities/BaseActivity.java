/*
 * Base screen that ties app-wide behaviour to the activity lifecycle. attachBaseContext forces or
 * restores the locale before resources load. onCreate and onDestroy bracket EventBus registration,
 * so onEvent can recreate the screen or run a data backup. onResume recolours the status and
 * navigation bars from the theme unless that is turned off. The remaining methods are helpers that
 * screens call: forwarding a permission result to one callback, menu tinting, an about dialog,
 * time settings and logout.
 */
package com.dalrerio.commons.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Lifecycle;

import app.ui.tint.AppUtils;
import app.util.DeviceUtils;
import app.util.LocaleContextWrapper;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.commons.models.BackupEvent;
import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.FAQItem;
import com.dalrerio.commons.models.LanguageChangedEvent;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import signin.SignInStandIn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: registered on the default EventBus from onCreate to onDestroy, shown in
 * English while that setting is on, with the bar colours taken from the theme on resume.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * When false, onResume leaves alone any bar colours a screen set itself.
     */
    private boolean useDynamicTheme = true;
    /**
     * A single slot: a new setOnResult replaces the old callback, and the callback stays set after
     * it fires.
     */
    private Function1<? super Boolean, Unit> onResult;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the chosen locale applies to every resource the screen loads;
        // the flag records that the override is active so a later screen can undo it.
        if (AppDatabase.getConfig(newBase).getUseEnglish()) {
            LocaleContextWrapper.Companion.setOverridden(true);
            super.attachBaseContext(new LocaleContextWrapper(newBase).wrapWithLanguage(newBase, "en"));
        } else if (LocaleContextWrapper.Companion.isOverridden()) {
            // The wrapper changed the shared configuration and the default locale in place: give
            // both the device's locales back.
            LocaleContextWrapper.Companion.setOverridden(false);
            // Resources.getSystem() holds the device's configuration, untouched by the app's
            // override.
            Configuration device = Resources.getSystem().getConfiguration();
            Configuration configuration = newBase.getResources().getConfiguration();
            // From N on, locales are a list; older releases keep a single locale field.
            if (DeviceUtils.isAtLeastN()) {
                configuration.setLocales(device.getLocales());
            } else {
                configuration.locale = device.locale;
            }
            // Resetting the default locale matters for code that formats with Locale.getDefault,
            // such as ClockOneView's time and date.
            Locale.setDefault(device.locale);
            super.attachBaseContext(newBase.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per instance; recreate() builds a new instance that registers itself,
        // while onDestroy unregisters the old one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (useDynamicTheme) {
            updateStatusBarColor(themeColor(android.R.attr.statusBarColor));
            updateSystemBars();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A language change recreates the screen. A backup request is served by the screen in front
     * only, so it runs once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // ThreadMode.MAIN delivers on the main thread, so recreate, the copy and the toast all run
        // there.
        if (event instanceof LanguageChangedEvent) {
            recreate();
        } else if (event instanceof BackupEvent && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Null when external storage is unavailable; saved is then false and the failure toast
            // shows.
            File target = getExternalFilesDir("backup");
            // Copies the whole data directory, keeping its folder layout under target.
            boolean saved = target != null && copyTree(new File(getApplicationInfo().dataDir), target);
            AppUtils.showToast(this, saved ? R.string.commons_backup_done : R.string.commons_backup_failed, Toast.LENGTH_LONG);
        }
    }

    /** Copies the app's data files (databases, settings, files; caches left out) into target. */
    private static boolean copyTree(File from, File target) {
        // listFiles gives null when from is not a readable directory; that counts as nothing to
        // copy, not as a failure.
        File[] children = from.listFiles();
        if (children == null) {
            return true;
        }
        for (File child : children) {
            File copy = new File(target, child.getName());
            try {
                if (child.isDirectory()) {
                    // Only directories whose names end in cache are skipped, for example cache and
                    // code_cache. mkdirs returns false for an existing folder, so isDirectory
                    // accepts that case, and a failed subtree fails the whole copy.
                    if (!child.getName().endsWith("cache") && (!copy.mkdirs() && !copy.isDirectory() || !copyTree(child, copy))) {
                        return false;
                    }
                } else {
                    // An existing file in target is overwritten, and both streams close even when
                    // a read or write throws.
                    try (FileInputStream in = new FileInputStream(child); FileOutputStream out = new FileOutputStream(copy)) {
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
            } catch (IOException e) {
                // The first failure ends the copy and returns false; files already copied stay in
                // target.
                return false;
            }
        }
        return true;
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public final void setUseDynamicTheme(boolean useDynamicTheme) {
        this.useDynamicTheme = useDynamicTheme;
    }

    /** The callback that onRequestPermissionsResult reports to: true when the first permission was granted. */
    public final void setOnResult(Function1<? super Boolean, Unit> onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (onResult != null) {
            // An empty result, as when the request is interrupted, counts as denied; only the
            // first permission is checked, whatever the request code.
            onResult.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public final void updateStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public final void updateNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    /** Gives the navigation bar the theme's colour again. */
    public final void updateSystemBars() {
        updateNavigationBarColor(themeColor(android.R.attr.navigationBarColor));
    }

    /**
     * Colours the menu's icons: white or black when forced, else whichever contrasts with baseColor
     * (0: the theme's colorPrimary). tintTitles colours the titles too; useCrossAsBack shows a
     * cross as the action bar's up button.
     */
    public static final void updateMenuItemColors(AppCompatActivity activity, Menu menu, boolean useCrossAsBack, int baseColor,
                                                  boolean forceBlackIcons, boolean tintTitles, boolean forceWhiteIcons) {
        // 0 means use the theme's colorPrimary, so a transparent black base cannot be passed.
        if (baseColor == 0) {
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
            baseColor = value.data;
        }
        // forceWhiteIcons wins over forceBlackIcons; otherwise a luminance below 0.5 picks white,
        // so 0xFF000000 (luminance 0) gives white icons and 0xFFFFFFFF (luminance 1) black.
        int color = forceWhiteIcons ? Color.WHITE : forceBlackIcons ? Color.BLACK
                : ColorUtils.calculateLuminance(baseColor) < 0.5 ? Color.WHITE : Color.BLACK;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate() gives this icon its own state, so the filter does not tint other users
                // of the same drawable; SRC_IN keeps the shape and replaces its colours.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            if (tintTitles && item.getTitle() != null) {
                // The title is rebuilt with one span over its full length; toString drops any
                // spans the old title had.
                SpannableString title = new SpannableString(item.getTitle().toString());
                title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
                item.setTitle(title);
            }
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (useCrossAsBack && actionBar != null) {
            Drawable cross = activity.getDrawable(android.R.drawable.ic_menu_close_clear_cancel).mutate();
            cross.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            actionBar.setHomeAsUpIndicator(cross);
        }
    }

    /**
     * Shows the app name and version; the FAQ button opens FAQActivity with the items.
     */
    public final void startAboutActivity(int appNameId, long licenseMask, String versionName, ArrayList<FAQItem> faqItems,
                                         boolean showFaqBeforeMail) {
        // The FAQ button passes faqItems under app_faq, the key that FAQActivity must read them
        // from.
        new AlertDialog.Builder(this)
                .setTitle(appNameId)
                .setMessage(getString(R.string.commons_version, versionName))
                .setPositiveButton(R.string.ok, null)
                .setNeutralButton(R.string.commons_faq, (dialog, which) ->
                        startActivity(new Intent(this, FAQActivity.class).putExtra("app_faq", faqItems)))
                .show();
    }

    /** Opens the system's date and time settings. */
    public final void openTimeSettings() {
        try {
            // ActivityNotFoundException is thrown when no app handles the date settings action;
            // the user then gets a toast instead of a crash.
            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this, R.string.no_app_found, Toast.LENGTH_LONG);
        }
    }

    /** Signs out and starts the app again at its launcher screen, closing every open screen. */
    public final void logout() {
        SignInStandIn.signOut();
        // Null when the package has no launcher activity; then the screens are only closed.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            // makeRestartActivityTask clears the task and starts the launcher activity as its new
            // root.
            startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        }
        // finishAffinity also closes the screens below this one in the task.
        finishAffinity();
    }
}
