/*
 * Shows a full-screen ClockTwoView and manages the system bars, battery updates and the options
 * menu around it. onCreate sets the layout and wires a tap on the toggle container to
 * toggleFullscreen. It also schedules hideBarsRunnable, which hides the bars 6 seconds later, and
 * every time the bars are shown again the runnable is rescheduled. The barsHidden flag is shared
 * by toggleFullscreen and the runnable, so they stay in step only while every show or hide after
 * onCreate goes through toggleFullscreen. Battery broadcasts are received only between onResume
 * and onPause and are forwarded to the clock view.
 */
package com.dalrerio.clock.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import app.ui.tint.AppSetup;
import app.ui.tint.AppUtils;
import app.ui.common.tint.ColorHelper;
import app.util.DeviceUtils;
import lib.common.threading.MainHandler;

import com.dalrerio.clock.ViewIds;
import com.dalrerio.clock.view.ClockTwoView;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.FAQItem;
import com.dalrerio.commons.models.RefreshEvent;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Base activity for the moderate clock screen; ModerateClockLockActivity extends it and replaces
 * both the view cache and the tap behaviour.
 */
public class ModerateClockActivity extends ProtectedLaunchActivity {
    /**
     * Filled by findCachedView; it only ever holds views that were found, never null entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    // Hides the system bars again if they are currently shown
    private Runnable hideBarsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ModerateClockActivity.this.barsHidden) {
                ModerateClockActivity.this.toggleFullscreen();
            }
        }
    };
    /**
     * True while the system bars are hidden; it starts false, which matches onCreate showing the
     * bars, and only toggleFullscreen flips it.
     */
    private boolean barsHidden;
    /**
     * Active only while the activity is resumed: registered in onResume and unregistered in
     * onPause.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras read as 0, so a broadcast without them reports a battery that is not
            // plugged in, at level 0.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            ClockTwoView clockTwoView = (ClockTwoView) ModerateClockActivity.this.findCachedView(ViewIds.moderate_digital_clock_container);
            // If the view is not in the layout, the update is skipped instead of dereferencing
            // null.
            if (clockTwoView != null) {
                clockTwoView.updateBattery(plugged, level);
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findCachedView call, or every lookup returns null and
        // the casts below fail on first use.
        setContentView(R.layout.activity_clock_moderate);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The title is wrapped in a font tag carrying white as a hex color, so Html.fromHtml
            // renders it white whatever the theme.
            supportActionBar.setTitle(Html.fromHtml("<font color='" + ColorHelper.toHex(Color.WHITE) + "'>" + getResources().getString(R.string.app_name) + "</font>"));
        }
        AppSetup.showSystemUi(this, true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(visibility));
        if (DeviceUtils.isAtLeastR()) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                // Clearing the light-status-bar appearance keeps the status bar
                // icons light.
                insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }
        ModerateClockActivity activity = this;
        ((FrameLayout) findCachedView(ViewIds.click_toggle_container)).setOnClickListener(view -> onClockClicked(activity, view));
        ((ClockTwoView) findCachedView(ViewIds.moderate_digital_clock_container)).activity = this;
        ((ClockTwoView) findCachedView(ViewIds.moderate_digital_clock_container)).setupClock();
        // First auto-hide: 6000 ms after creation the runnable hides the bars, unless a tap has
        // already hidden them.
        MainHandler.postDelayed(this.hideBarsRunnable, 6000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from toggling the bars of an activity that is
        // already destroyed.
        MainHandler.removeCallbacks(this.hideBarsRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The bars are first reset to transparent. Opaque black replaces
        // that only when the black-bars setting is on.
        updateStatusBarColor(Color.TRANSPARENT);
        updateSystemBars();
        if (AppUtils.getConfig(this).isBlackBarsEnabled()) {
            updateStatusBarColor(Color.BLACK);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle(Html.fromHtml("<font color='" + ColorHelper.toHex(Color.WHITE) + "'>" + getResources().getString(R.string.app_name) + "</font>"));
        }
        try {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once and the clock can show it before any change. A failed
            // registration is logged and the resume continues.
            registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ClockTwoView) findCachedView(ViewIds.moderate_digital_clock_container)).resume();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        boolean isRefreshEvent = event instanceof RefreshEvent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ClockTwoView) findCachedView(ViewIds.moderate_digital_clock_container)).pause();
        try {
            // Unregistering a receiver that is not registered throws, for example after
            // registration in onResume failed; the catch logs it so the pause still completes.
            unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are walked in parallel, with position and resultIndex
        // starting at 0 and advancing together; empty arrays skip the loop. Example: permissions
        // [CAMERA, READ_CALENDAR] with results [DENIED, GRANTED] run setupClock once, on the
        // second pass.
        int length = permissions.length;
        int position = 0;
        int resultIndex = 0;
        while (position < length) {
            String permission = permissions[position];
            int nextResultIndex = resultIndex + 1;
            // The clock's setup runs again once calendar access is
            // granted.
            if (Manifest.permission.READ_CALENDAR.equals(permission) && grantResults[resultIndex] == PackageManager.PERMISSION_GRANTED) {
                ((ClockTwoView) findCachedView(ViewIds.moderate_digital_clock_container)).setupClock();
            }
            position++;
            resultIndex = nextResultIndex;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        BaseActivity.updateMenuItemColors(this, menu, false, 0, false, false, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each handled item returns true to consume the selection; any other id goes to the
        // superclass.
        switch (menuItem.getItemId()) {
            case R.id.about:
                launchAbout();
                return true;
            case R.id.clock:
                showClockTypePicker();
                return true;
            case R.id.remove_ads:
                AppSetup.removeAds(this);
                return true;
            case R.id.settings:
                launchSettings();
                return true;
            case R.id.share:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private final void launchAbout() {
        // Opens the about screen with the app name and three FAQ entries, each a pair of title and
        // text string resources.
        startAboutActivity(R.string.app_name, 536870910L, "1.1.14",
                CollectionsKt.arrayListOf(new FAQItem[]{new FAQItem(R.string.faq_1_title_commons, R.string.faq_1_text_commons),
                        new FAQItem(R.string.faq_21_title_commons, R.string.faq_21_text_commons),
                        new FAQItem(R.string.faq_22_title_commons, R.string.faq_22_text_commons)}), false);
    }

    private final void launchSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private final void shareApp() {
        String shareText = getString(R.string.share_text);
        // share_text is a format string that takes the app name first and the store URL second.
        String text = String.format(shareText, getString(R.string.app_name), AppUtils.getStoreUrl(this));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    // Switches between hidden and shown system bars; once shown, they are hidden again after a delay
    public final void toggleFullscreen() {
        // With barsHidden false, the bars are hidden and the flag becomes true, and nothing is
        // rescheduled. With it true, they are shown and the flag becomes false, and any pending
        // runnable is removed before a new one is posted. The bars therefore hide 6 seconds after
        // the latest show, not the first.
        if (this.barsHidden) {
            AppSetup.showSystemUi(this, true);
        } else {
            AppSetup.hideSystemUi(this, true);
        }
        this.barsHidden = !this.barsHidden;
        if (!this.barsHidden) {
            MainHandler.removeCallbacks(this.hideBarsRunnable);
            MainHandler.postDelayed(this.hideBarsRunnable, 6000L);
        }
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int viewId) {
        // On a cache miss it falls back to findViewById. A found view is stored, but null is not,
        // so a view absent now is searched for again on the next call.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            if (foundView != null) {
                map.put(Integer.valueOf(viewId), foundView);
                view = foundView;
            } else {
                view = null;
            }
        }
        return view;
    }

    private static final void onSystemUiVisibilityChanged(int visibility) {
        int fullscreenFlag = visibility & 4;
    }

    private static final void onClockClicked(ModerateClockActivity moderateClockActivity, View view) {
        moderateClockActivity.toggleFullscreen();
    }
}
