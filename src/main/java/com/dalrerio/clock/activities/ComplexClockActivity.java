/*
 * Shows a full-screen clock view, feeds it battery updates while the activity is in the
 * foreground, and hides the system bars on a timer. onCreate inflates the layout, sends taps on
 * the holder to toggleUi, sets up the clock and starts the 6-second auto-hide timer. onResume
 * registers for battery broadcasts and resumes the clock, and onPause pauses the clock and
 * unregisters. toggleUi and the posted autoHideTask share the uiHidden flag, so the timer only
 * ever hides the bars and never shows them. Menu items lead to settings, ad removal, the clock
 * type picker, an about screen and a share chooser, and all view lookups go through the
 * overridable findViewCached.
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
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import app.ui.tint.AppSetup;
import app.ui.tint.AppUtils;
import app.ui.common.tint.ColorHelper;
import app.util.DeviceUtils;
import lib.common.threading.MainHandler;

import com.dalrerio.clock.ViewIds;
import com.dalrerio.clock.view.ClockOneView;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.models.AppEvent;
import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.FAQItem;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class ComplexClockActivity extends ProtectedLaunchActivity {

    /**
     * True after toggleUi has hidden the system bars; it starts false to match the showSystemUi
     * call in onCreate. Only toggleUi assigns it, so code that hides the bars directly leaves it
     * false.
     */
    private boolean uiHidden = false;

    /**
     * Kept in a field so the same instance can be removed from MainHandler before it is re-posted
     * and again on destroy.
     */
    private Runnable autoHideTask = () -> onAutoHideTimeout(this);

    /**
     * Receives ACTION_BATTERY_CHANGED broadcasts while registered between onResume and onPause and
     * hands the plug state and level to the clock view; if the view lookup returns null the update
     * is dropped.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
     public void onReceive(Context ctxt, Intent intent) {
        // Missing extras fall back to 0, and an EXTRA_PLUGGED of 0 means the device is running on
        // battery.
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        ClockOneView clock = (ClockOneView)findViewCached(ViewIds.clock_one_clock);
        if (clock != null){
           clock.updateBattery(plugged, percent);
        }
       }
    };
    
       /**
        * Builds the about screen from fixed values: the long mask and the version string are
        * passed through unchanged, and the three FAQ entries appear in the order listed.
        */
       private void showAbout() {
        String version = "1.1.14";
        boolean showFaqBeforeMail = false;
        long licenseMask = 536870910L;

        startAboutActivity(R.string.app_name, licenseMask, version, CollectionsKt.arrayListOf(new FAQItem[]{
           new FAQItem(R.string.faq_1_title_commons, R.string.faq_1_text_commons),
           new FAQItem(R.string.faq_21_title_commons, R.string.faq_21_text_commons),
           new FAQItem(R.string.faq_22_title_commons, R.string.faq_22_text_commons)
        }), showFaqBeforeMail);
    }

    private void openSettings() {
     startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Builds a plain-text share intent whose subject is the app name and whose body is the
     * formatted share text.
     */
    private void shareApp() {
        String appName = getResources().getString(R.string.app_name);
        String storeUrl = AppUtils.getStoreUrl(this);
        String format = getString(R.string.share_text);
        // The format string receives the app name as its first argument and the store link as
        // its second.
        String message = String.format(format, appName, storeUrl);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");

        String chooserTitle = getString(R.string.share_via);
        // Wrapping the intent in a chooser makes the system show its app picker on each share
        // instead of reusing a default target.
        startActivity(Intent.createChooser(sendIntent, chooserTitle));
    }

    // Tapping the clock toggles the system bars

	private static final void onContainerClick(ComplexClockActivity activity, View it) {
        // Static helper called by the click lambda set in onCreate; the clicked view itself is
        // ignored.
        activity.toggleUi();
	}

    // Toggles the system bars and re-arms the auto-hide timer once they are shown again
    public final void toggleUi() {
        // Example: the bars start shown with uiHidden false; the 6000 ms timer fires and hides
        // them (true); a tap shows them (false) and re-arms the timer; a second tap within 6 s
        // hides them (true), and the still-pending timer later finds uiHidden true and does
        // nothing.
        uiHidden = !uiHidden;
        if (uiHidden) {
            AppSetup.hideSystemUi(this, true);
        } else {
            AppSetup.showSystemUi(this, true);
        }
        if (!uiHidden) {
            // Removing before posting leaves only one pending auto-hide, so repeated taps restart
            // the 6-second countdown instead of stacking timers.
            MainHandler.removeCallbacks(autoHideTask);
            MainHandler.postDelayed(autoHideTask, 6000);
        }
    }

	private static final void onAutoHideTimeout(ComplexClockActivity activity) {
        // The timeout only hides: when the bars are already hidden it is ignored, so a stale timer
        // never brings them back.
        if (!activity.uiHidden) activity.toggleUi();
	}


  	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewCached call, because the cache keeps whatever
		// findViewById returns. The code below assumes the holder and clock views exist in this
		// layout, gives the clock its activity reference before setupClock, and starts the
		// auto-hide timer last.
		setContentView(R.layout.activity_clock_complex);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {

            // The title is wrapped in a font tag carrying the hex form of white, so the text is
            // drawn white.
            actionBar.setTitle(Html.fromHtml("<font color='" + ColorHelper.toHex(Color.WHITE) + "'>" +
                                (String) getResources().getString(R.string.app_name) +
                                "</font>"));


		}

        // Start with the system bars shown
        AppSetup.showSystemUi(this, true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onUiVisibilityChanged(visibility));
        // WindowInsetsController exists only from Android R, so this block is guarded by the
        // version check.
        if (DeviceUtils.isAtLeastR()) {
            android.view.WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                // An appearance of 0 with APPEARANCE_LIGHT_STATUS_BARS as the mask clears that
                // flag, so the status bar icons are drawn light for a dark background.
                controller.setSystemBarsAppearance(0,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }
		((FrameLayout) findViewCached(ViewIds.clock_complex_holder)).setOnClickListener(view -> onContainerClick(this, view));
        ((ClockOneView) findViewCached(ViewIds.clock_one_clock)).activity = this;
		((ClockOneView) findViewCached(ViewIds.clock_one_clock)).setupClock();
        // Auto-hide after 6 seconds
        MainHandler.postDelayed(autoHideTask, 6000);
	}



	private static final void onUiVisibilityChanged(int visibility) {
        boolean visible = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);

		// Inflates the shared main menu and then recolors its items through BaseActivity with
		// fixed arguments before the base class decides whether the menu is shown.
		BaseActivity.updateMenuItemColors(this, menu, false, 0, false, false, true);
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task stops a pending auto-hide from running after destruction; the lambda
        // holds this activity and would keep it reachable until it ran.
        MainHandler.removeCallbacks(autoHideTask);
    }

  	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		boolean isAppEvent = event instanceof AppEvent;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each handled id returns true to mark the selection consumed; any other id goes to the
		// base class.
		switch (item.getItemId()) {

		case R.id.settings:
			openSettings();
			break;
		case R.id.remove_ads:
           AppSetup.removeAds(this);
			break;
		case R.id.clock:
			showClockTypePicker();
			break;
		case R.id.about:
			showAbout();
			break;
		case R.id.share:
			shareApp();
			break;
		
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}


	@Override
	protected void onPause() {
		super.onPause();

		((ClockOneView) findViewCached(ViewIds.clock_one_clock)).pause();
         // unregisterReceiver throws if the receiver is not registered, for example when
         // registration in onResume failed; the catch keeps onPause completing.
         try {
			unregisterReceiver(batteryReceiver);
         } catch (Exception e) {
            e.printStackTrace();
         }
	}


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The index advances once per permission, so grantResults[i] is read for the same entry as
        // str.
        int i = 0;
        for (String str : permissions) {
         // grantResults runs parallel to permissions. Only a granted
         // calendar read sets the clock up again.
         if (Manifest.permission.READ_CALENDAR.equals(str) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
              ((ClockOneView) findViewCached(ViewIds.clock_one_clock)).setupClock();
         }
         i++;
        }
    }

	@Override
	protected void onResume() {
		super.onResume();

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}


        // The status bar is made transparent before updateSystemBars and set to black after it
        // only when the config enables black bars, so the last call decides the final colour.
        updateStatusBarColor(Color.TRANSPARENT);
        updateSystemBars();

		if (AppUtils.getConfig(this).isBlackBarsEnabled()) {
			updateStatusBarColor(Color.BLACK);
		}
		ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {

            actionBar2.setTitle(Html.fromHtml("<font color='" + ColorHelper.toHex(Color.WHITE) + "'>" +
                                (String) getResources().getString(R.string.app_name) +
                                "</font>"));

         }

         // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
         // battery state to the receiver at once; if registration fails the error is logged and
         // the clock still resumes.
         try {
           registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
         } catch (Exception e) {
            e.printStackTrace();
         }
		((ClockOneView) findViewCached(ViewIds.clock_one_clock)).resume();
	}


    /**
     * Maps view ids to views found in this activity; only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

/**
 * Returns the cached view for an id, or looks it up and caches it. A null lookup is not cached, so
 * a later call tries again. Subclasses may override this, and then every call here, including the
 * battery receiver's, goes to their version.
 */
public View findViewCached(int viewId) {
    Map<Integer, View> map = this.viewCache;
    View viewById = map.get(viewId);
    if (viewById == null) {
        View findViewById = findViewById(viewId);
        if (findViewById == null) {
            return null;
        }
        map.put(viewId, findViewById);
        return findViewById;
    }
    return viewById;
}


}
