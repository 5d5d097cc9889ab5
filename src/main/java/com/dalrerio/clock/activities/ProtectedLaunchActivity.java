/*
 * Gates launch behind app protection and routes to the clock and lock screens chosen by the stored
 * clock type. On create it sets up the app and either asks for authentication or goes straight to
 * posting a check that locks the app two seconds later when the lock setting is on. The
 * protection-handled flag survives recreation through the saved bundle. It also offers a clock
 * type picker, lock-screen window flags and an optional press-back-twice-to-exit rule.
 */
package com.dalrerio.clock.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.ui.dialogs.RadioDialog;
import app.ui.tint.AppSetup;
import app.ui.tint.AppUtils;
import app.util.DeviceUtils;

import lib.common.threading.MainHandler;

import com.dalrerio.clock.App;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.AlarmScheduler;
import com.dalrerio.clock.items.ClockType;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.models.ClockConfig;
import com.dalrerio.commons.models.RadioItem;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public class ProtectedLaunchActivity extends BaseActivity {
    /**
     * Shared launcher with no state; each method reads the stored clock type id at call time, so a
     * type saved just before the call takes effect.
     */
    public static final ClockLauncher launcher = new ClockLauncher();
    /**
     * Set by the first back press when double-back-to-exit is on and cleared 2.5 seconds later;
     * while it is set, the next back press exits.
     */
    private boolean backPressArmed;
    /**
     * Kept as one instance so onDestroy can remove exactly the callback that scheduleDelayedAction
     * posted.
     */
    private final Runnable delayedAction = () -> runDelayedCheck(this);
    private boolean protectionEnabled;
    /**
     * True once authentication has succeeded in this activity or in the instance it was restored
     * from; a failed attempt stores false.
     */
    private boolean protectionHandled;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class ClockLauncher {
        private ClockLauncher() {
        }

        public final void launchClockActivity(Context context) {
            // An id matching no known type yields null and falls back to the moderate clock; the
            // lock-screen method uses the same fallback.
            ClockType fromId = (ClockType) ClockType.Companion.fromId(AppDatabase.getConfig(context).getClockTypeId());
            if (fromId == null) {
                fromId = ClockType.MODERATE_CLOCK;
            }
            Intent intent;
            switch (fromId) {
                case COMPLEX_CLOCK:
                    intent = new Intent(context, ComplexClockActivity.class);
                    break;
                case MODERATE_CLOCK:
                    intent = new Intent(context, ModerateClockActivity.class);
                    break;
                case MINIMAL_CLOCK:
                    intent = new Intent(context, MinimalClockActivity.class);
                    break;
                case BASIC_CLOCK:
                    intent = new Intent(context, MainActivity.class);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            context.startActivity(intent);
        }

        public final void launchLockActivity(Context context) {
            ClockType fromId = (ClockType) ClockType.Companion.fromId(AppDatabase.getConfig(context).getClockTypeId());
            if (fromId == null) {
                fromId = ClockType.MODERATE_CLOCK;
            }
            Intent intent;
            switch (fromId) {
                case COMPLEX_CLOCK:
                    intent = new Intent(context, ComplexClockLockActivity.class);
                    break;
                case MODERATE_CLOCK:
                    intent = new Intent(context, ModerateClockLockActivity.class);
                    break;
                case MINIMAL_CLOCK:
                    intent = new Intent(context, MinimalClockLockActivity.class);
                    break;
                case BASIC_CLOCK:
                    // The basic type is routed to the complex lock screen.
                    intent = new Intent(context, ComplexClockLockActivity.class);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Android requires this flag when an activity is started from a non-Activity context,
            // so this method works from any context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static final void continueLaunch(ProtectedLaunchActivity protectedLaunchActivity) {
        protectedLaunchActivity.scheduleDelayedAction();
    }

    private final void scheduleDelayedAction() {
        // Hands the base class a callback that ignores its Boolean result before the delayed check
        // is posted.
        setOnResult(NoOpBooleanCallback.instance);
        MainHandler.postDelayed(this.delayedAction, 2000L);
    }

    private static final void resetBackPressFlag(ProtectedLaunchActivity protectedLaunchActivity) {
        protectedLaunchActivity.backPressArmed = false;
    }

    private static final void runDelayedCheck(ProtectedLaunchActivity protectedLaunchActivity) {
        // The setting is read when the timer fires, not when it was posted.
        if (AppUtils.getConfig(protectedLaunchActivity).isLockEnabled()) {
            App.Companion.getInstance().lock();
        }
    }

    public static final void setProtectionEnabled(ProtectedLaunchActivity protectedLaunchActivity, boolean enabled) {
        protectedLaunchActivity.protectionEnabled = enabled;
    }

    public static final void setProtectionHandled(ProtectedLaunchActivity protectedLaunchActivity, boolean handled) {
        protectedLaunchActivity.protectionHandled = handled;
    }

    protected final void showClockTypePicker() {
        ArrayList items = new ArrayList();
        // The stored id preselects the matching radio item and goes to the callback, which
        // compares the user's choice against it to decide whether to relaunch.
        int clockTypeId = AppDatabase.getConfig(this).getClockTypeId();
        for (ClockType clockType : ClockType.Companion.getValues()) {
            int id = clockType.getId();
            String label = getString(clockType.getLabelRes());
            items.add(new RadioItem(id, label, null));
        }
        new RadioDialog(this, items, clockTypeId, R.string.clock_type, true, null, new ClockTypeSelectCallback(clockTypeId, this));
    }

    public void applyLockScreenFlags() {
        // Lets the window show over the keyguard, dismiss it and keep the screen on; from Android
        // 8.1 setShowWhenLocked is also called.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (DeviceUtils.isAtLeastO_MR1()) {
            setShowWhenLocked(true);
        }
    }

    @Override
    public void onBackPressed() {
        // With the setting on, the first press only arms the flag and shows a toast. A second
        // press within 2500 ms reaches super. After that delay the flag resets, so a single press
        // is again not enough.
        if (this.backPressArmed || !AppUtils.getConfig(this).isDoubleBackToExitEnabled()) {
            super.onBackPressed();
            return;
        }
        this.backPressArmed = true;
        AppUtils.showToast(this, R.string.press_back_again, Toast.LENGTH_SHORT);
        MainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ProtectedLaunchActivity.resetBackPressFlag(ProtectedLaunchActivity.this);
            }
        }, 2500L);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppSetup.setup(this, "com.smart.clock.big.alarm.timer.max.flip.clock");
        AlarmScheduler.ConfigLoader.applyConfig(this, new ClockConfig(20231001L, 36000000L, null, null, false, null, true, true, true, true, false, null, null));
        AppDatabase.initialize(this);
        this.protectionEnabled = AppUtils.getConfig(this).isAppProtectionOn();
        // A recreated activity that already passed authentication skips the prompt and goes
        // straight to scheduling.
        this.protectionHandled = bundle != null ? bundle.getBoolean("was_protection_handled") : false;
        if (this.protectionEnabled && !this.protectionHandled) {
            AppSetup.authenticate(this, result -> {
                onProtectionResult((Boolean) result);
                return Unit.INSTANCE;
            });
        } else {
            scheduleDelayedAction();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("was_protection_handled", this.protectionHandled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending lock check so it never runs after this activity is gone.
        MainHandler.removeCallbacks(this.delayedAction);
    }

    public void onProtectionResult(boolean success) {
        // On success, protection is switched off for this instance and the delayed check is
        // scheduled; on failure the activity closes.
        setProtectionHandled(this, success);
        if (success) {
            setProtectionEnabled(this, false);
            continueLaunch(this);
            return;
        }
        finish();
    }
}
