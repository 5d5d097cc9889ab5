/*
 * Groups static actions the screens share: storing the app id for store links, running the
 * protection check, buying ad removal, toggling the system bars and picking a duration. The only
 * state is appId, which setup writes and AppUtils.getStoreUrl reads. The duration picker chains
 * two dialogs: a RadioDialog of presets and, when the custom entry is chosen, a dialog for typed
 * numbers. Both report seconds through the same callback and share onCancel.
 */
package app.ui.tint;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialogs.RadioDialog;
import billing.BillingStandIn;

import com.dalrerio.clock.helpers.PreferenceStore;
import com.dalrerio.commons.models.RadioItem;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import core.app.commons.dialogs.SecurityDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Start-up, protection, remove-ads, system bars and the time picker shared by the screens.
 */
public final class AppSetup {
    /**
     * Marks the custom entry. All presets are positive, so this id never matches one of them.
     */
    private static final int CUSTOM_ID = -2;
    /**
     * Layout flags that let content draw under the bars. Both hideSystemUi and showSystemUi keep
     * them set, so the content does not shift when the bars toggle.
     */
    private static final int FLAGS_SHOWN = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /**
     * The app id the store links point at, as given to setup.
     */
    static String appId;

    /**
     * activity is not read. Only the id is stored, and a later call replaces it.
     */
    public static void setup(Activity activity, String appId) {
        AppSetup.appId = appId;
    }

    /**
     * Asks the SecurityDialog to verify the stored protection (pattern or fingerprint) and reports
     * whether it succeeded.
     */
    public static void authenticate(Activity activity, Function1<? super Boolean, Unit> callback) {
        PreferenceStore config = AppUtils.getConfig(activity);
        // Only the success flag reaches the callback; the hash and type handed back are dropped.
        new SecurityDialog(activity, config.getPasswordHash(), config.getProtectionType(),
                (hash, type, success) -> callback.invoke(success));
    }

    /**
     * Asks billing for the remove-ads purchase and toasts its answer.
     */
    public static void removeAds(Activity activity) {
        // "remove_ads" is the product id billing receives, and the toast message is chosen by the
        // boolean handed back.
        BillingStandIn.purchase(activity, "remove_ads", paid -> {
            AppUtils.showToast(activity, paid ? R.string.ui_ads_removed : R.string.ui_remove_ads_unpaid, Toast.LENGTH_LONG);
            return Unit.INSTANCE;
        });
    }

    /**
     * Hides the status and navigation bars (they come back on a swipe), and the action bar too when
     * withActionBar is set.
     */
    public static void hideSystemUi(AppCompatActivity activity, boolean withActionBar) {
        // Hiding adds the hide and sticky flags on top of FLAGS_SHOWN. showSystemUi later sets
        // FLAGS_SHOWN alone, which clears exactly these three.
        activity.getWindow().getDecorView().setSystemUiVisibility(FLAGS_SHOWN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        ActionBar actionBar = activity.getSupportActionBar();
        // A screen without a support action bar skips this step.
        if (withActionBar && actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Shows the bars again over the full-screen content, and the action bar when withActionBar is set.
     */
    public static void showSystemUi(AppCompatActivity activity, boolean withActionBar) {
        activity.getWindow().getDecorView().setSystemUiVisibility(FLAGS_SHOWN);
        ActionBar actionBar = activity.getSupportActionBar();
        if (withActionBar && actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * Lets the user pick a time in seconds: preset minutes for the snooze picker, preset seconds
     * otherwise, the current value, or a custom one typed in minutes (and seconds when
     * withSeconds). showDuringDayOption is not read; onCancel may be null.
     */
    public static void showPickSecondsDialog(Activity activity, int curSeconds, boolean isSnoozePicker, boolean withSeconds,
                                             boolean showDuringDayOption, Function0<Unit> onCancel, Function1<? super Integer, Unit> callback) {
        // Snooze presets run from 5 minutes to an hour; the others run from 10 seconds to 10
        // minutes.
        int[] presets = isSnoozePicker ? new int[]{300, 600, 900, 1800, 3600} : new int[]{10, 30, 60, 300, 600};
        ArrayList<RadioItem> items = new ArrayList<>();
        boolean listed = false;
        for (int seconds : presets) {
            // The seconds serve as both the id and the value. That lets curSeconds check the
            // matching entry and lets the callback get the number back; for example, 300 is
            // labelled as 5 minutes.
            items.add(new RadioItem(seconds, AppUtils.formatSeconds(activity, seconds), seconds));
            listed |= seconds == curSeconds;
        }
        // A current value that is not a preset, for example 45, gets its own entry so that it
        // still shows as checked.
        if (!listed) {
            items.add(new RadioItem(curSeconds, AppUtils.formatSeconds(activity, curSeconds), curSeconds));
        }
        // Its null value makes RadioDialog report the id, CUSTOM_ID, for this entry.
        items.add(new RadioItem(CUSTOM_ID, activity.getString(R.string.ui_custom), null));
        // Title id 0 means no title is set. Without an OK button, a tap alone picks.
        new RadioDialog(activity, items, curSeconds, 0, false, onCancel, picked -> {
            // Every item yields an Integer, either its value or its id, so this cast holds.
            int seconds = (Integer) picked;
            if (seconds == CUSTOM_ID) {
                // onCancel is passed on, so cancelling the typed dialog reaches the caller too.
                showCustomDialog(activity, withSeconds, onCancel, callback);
            } else {
                callback.invoke(seconds);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds one or two numeric fields in a vertical layout. On OK it reports minutes times 60
     * plus seconds, for example 2 and 30 give 150.
     */
    private static void showCustomDialog(Activity activity, boolean withSeconds, Function0<Unit> onCancel, Function1<? super Integer, Unit> callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText minutes = numberField(layout, R.string.ui_minutes_hint);
        // Without seconds, only the minutes field exists and the seconds term is 0.
        EditText seconds = withSeconds ? numberField(layout, R.string.ui_seconds_hint) : null;
        new AlertDialog.Builder(activity).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(number(minutes) * 60 + (seconds == null ? 0 : number(seconds))))
                .setOnCancelListener(d -> {
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                }).show();
    }

    private static EditText numberField(LinearLayout layout, int hintId) {
        EditText field = new EditText(layout.getContext());
        // TYPE_CLASS_NUMBER gives a digits-only keyboard with no sign or decimal point, so
        // parseInt in number sees only digits.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Four digits cap each field at 9999, so the largest total, 9999 * 60 + 9999 = 609939,
        // stays far inside int range.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        field.setHint(hintId);
        layout.addView(field);
        return field;
    }

    private static int number(EditText field) {
        String text = field.getText().toString();
        // An empty field counts as 0, so OK with both fields empty reports 0 seconds.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
