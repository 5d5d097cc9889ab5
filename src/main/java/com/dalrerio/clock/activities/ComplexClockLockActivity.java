/*
 * Runs the complex clock over the lock screen. It reuses the parent's setup, then hides the system
 * bars, applies lock-screen window flags and replaces the tap action, so a tap asks the system to
 * dismiss the keyguard and then closes. Back presses and events of type DefaultItem also close it.
 * findViewCached is overridden with its own map, so the parent's lookups in onCreate and in the
 * battery receiver go through lockViewCache, and the parent's viewCache stays empty.
 */
package com.dalrerio.clock.activities;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.tint.AppSetup;
import app.util.DeviceUtils;

import com.dalrerio.clock.ViewIds;
import com.dalrerio.clock.items.DefaultItem;
import com.dalrerio.commons.models.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComplexClockLockActivity extends ComplexClockActivity {
    // Asks the system to dismiss the keyguard before closing, where supported
    private static final void onUnlockClick(ComplexClockLockActivity activity, View it) {

        // requestDismissKeyguard exists only from Android O; on older versions, or when no
        // KeyguardManager is returned, the activity just finishes.
        if (DeviceUtils.isAtLeastO()) {
                java.lang.Object systemService;

                systemService = activity.getSystemService(Context.KEYGUARD_SERVICE);
                KeyguardManager keyguardManager = (KeyguardManager) systemService;
                ComplexClockLockActivity complexClockLockActivity = activity;
                if (keyguardManager != null) {
                    keyguardManager.requestDismissKeyguard(complexClockLockActivity, new KeyguardManager.KeyguardDismissCallback() { 
                        // A cancelled dismissal leaves the activity open on the lock screen.
                        public void onDismissCancelled() {
                            super.onDismissCancelled();
                        }

                        public void onDismissError() {
                            super.onDismissError();
                            complexClockLockActivity.finish();
                        }

                        public void onDismissSucceeded() {
                            super.onDismissSucceeded();
                            complexClockLockActivity.finish();
                        }
                    });
                } else {
                    complexClockLockActivity.finish();
                }
            } else {
                activity.finish();
            } 
    
    }

    /**
     * Finishes directly instead of passing the press to the base back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates the layout, sets the parent's toggle listener and posts the
        // 6-second auto-hide. A view holds one click listener, so the listener set below replaces
        // the toggle. uiHidden stays false, so the pending timer still calls toggleUi, which hides
        // the bars again.
        super.onCreate(savedInstanceState);

        AppSetup.hideSystemUi(this, true);
        applyLockScreenFlags();

        ((FrameLayout)findViewCached(ViewIds.clock_complex_holder)).setOnClickListener(view -> onUnlockClick(ComplexClockLockActivity.this, view));

    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event instanceof DefaultItem) {
            finish();
        }
    }

    /**
     * Field initialisers run at construction, so this map exists before onCreate calls the
     * override below.
     */
    public Map<Integer, View> lockViewCache = new LinkedHashMap<>();

@Override
public View findViewCached(int viewId) {
    View findViewById;
    Map<Integer, View> viewCache = this.lockViewCache;
    View view = viewCache.get(Integer.valueOf(viewId));
    if (view == null && (findViewById = findViewById(viewId)) != null) {
        viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }
    return view;
}
}
