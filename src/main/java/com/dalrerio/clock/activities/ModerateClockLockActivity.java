/*
 * Runs the moderate clock over the lock screen. The parent builds the screen, then this activity
 * hides the system bars, applies lock-screen flags and replaces the parent's tap handler, so a tap
 * closes the activity instead of toggling the bars. On Android O and later the tap first asks the
 * keyguard to dismiss and finishes on success or error; a cancelled dismissal leaves the clock
 * showing.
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

public final class ModerateClockLockActivity extends ModerateClockActivity {
    /**
     * Because findCachedView is overridden, every lookup, including those in the parent's onCreate
     * and battery receiver, fills this map and leaves the parent's viewCache empty.
     */
    public Map<Integer, View> lockViewCache = new LinkedHashMap<>();

    // Asks the system to dismiss the keyguard before closing, where supported
    private static final void onLockClockClicked(ModerateClockLockActivity moderateClockLockActivity, View view) {
        if (DeviceUtils.isAtLeastO()) {
            KeyguardManager keyguardManager = (KeyguardManager) moderateClockLockActivity.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(moderateClockLockActivity, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissCancelled() {
                        super.onDismissCancelled();
                    }

                    @Override
                    public void onDismissError() {
                        super.onDismissError();
                        moderateClockLockActivity.finish();
                    }

                    @Override
                    public void onDismissSucceeded() {
                        super.onDismissSucceeded();
                        moderateClockLockActivity.finish();
                    }
                });
            } else {
                moderateClockLockActivity.finish();
            }
        } else {
            moderateClockLockActivity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // barsHidden in the parent stays false here, so the runnable posted by the parent's
        // onCreate still calls toggleFullscreen after 6 seconds, hiding the bars again and setting
        // the flag.
        AppSetup.hideSystemUi(this, true);
        applyLockScreenFlags();
        // The new listener replaces the one the parent attached in its onCreate, so taps here
        // never toggle the bars.
        ModerateClockLockActivity activity = this;
        ((FrameLayout) findCachedView(ViewIds.click_toggle_container)).setOnClickListener(view -> onLockClockClicked(activity, view));
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event instanceof DefaultItem) {
            finish();
        }
    }

    @Override
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.lockViewCache;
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
}
