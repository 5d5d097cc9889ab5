/*
 * Shows a full-screen, non-interactive clock as a screen-saver dream and feeds it the battery
 * state. When the dream window attaches, the layout is inflated, the clock view is cached in a
 * field, and a receiver for battery-change broadcasts is registered; detaching unregisters it. The
 * receiver and the dreaming start and stop callbacks all reach the view through that field and do
 * nothing while it is null, so they depend on attachment having run first.
 */
package com.dalrerio.clock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.service.dreams.DreamService;
import android.view.View;

import com.dalrerio.clock.view.ClockThreeView;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

public final class DreamClockThreeService extends DreamService {

    private ClockThreeView clockView;
    /**
     * Reads the plug source and charge level from each battery broadcast, using 0 for either when
     * the extra is absent.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            final int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            ClockThreeView clockView = DreamClockThreeService.this.getClockView();
            if (clockView != null) {
                clockView.updateBattery(plugged, level);
            }
        }
    };

    public final ClockThreeView getClockView() {
        return this.clockView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setInteractive(false);
        setFullscreen(true);
        setContentView(R.layout.dream_clock_three);
        ClockThreeView view = (ClockThreeView) findViewById(R.id.clock_three_view);
        this.clockView = view;
        // Immersive flags exist only from KitKat onward, so older devices keep just the fullscreen
        // window set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (view != null) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
        // A failed registration is only logged, leaving the clock running without battery updates.
        try {
            registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, for
        // example after registration failed on attach, so it is caught here.
        try {
            unregisterReceiver(this.batteryReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDreamingStarted() {
        // The view runs only while dreaming; onDreamingStopped pauses it again.
        ClockThreeView clockThreeView = this.clockView;
        if (clockThreeView != null) {
            clockThreeView.resume();
        }
    }

    @Override
    public void onDreamingStopped() {
        ClockThreeView clockThreeView = this.clockView;
        if (clockThreeView != null) {
            clockThreeView.pause();
        }
    }
}
