/*
 * Small context-based helpers the screens share: the preferences lookup, toasts, the store link,
 * duration labels and tab colouring. Duration labels go from seconds to minutes to hours through
 * plural resources, dividing only while the value stays exact, so the largest whole unit is used.
 * The store link reads the id that AppSetup.setup stored.
 */
package app.ui.tint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.helpers.PreferenceStore;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

public final class AppUtils {

    public static PreferenceStore getConfig(Context context) {
        // Delegates to AppDatabase.getConfig. The PreferenceStore it returns holds the protection
        // settings that AppSetup.authenticate reads.
        return AppDatabase.getConfig(context);
    }

    public static void showToast(Context context, int messageId, int length) {
        Toast.makeText(context, messageId, length).show();
    }

    /**
     * Toasts the error's message.
     */
    public static void showErrorToast(Context context, Exception error, int length) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(context, String.valueOf(error.getMessage()), length).show();
    }

    /**
     * The store page of the app id AppSetup.setup was given, or of this package before that.
     */
    public static String getStoreUrl(Context context) {
        // Before setup has run, the link uses this app's own package name.
        String appId = AppSetup.appId != null ? AppSetup.appId : context.getPackageName();
        return "https://play.google.com/store/apps/details?id=" + appId;
    }

    /**
     * Whole minutes read as minutes (or hours), anything else as seconds.
     */
    public static String formatSeconds(Context context, int seconds) {
        // Zero and values that are not whole minutes stay in seconds. For example, 90 takes the
        // seconds plural, while 120 goes on as 2 minutes.
        if (seconds > 0 && seconds % 60 == 0) {
            return formatMinutes(context, seconds / 60);
        }
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        return context.getResources().getQuantityString(R.plurals.ui_seconds, seconds, seconds);
    }

    public static String formatMinutes(Context context, int minutes) {
        // 3600 seconds arrive here as 60 minutes and leave as 1 hour, while 90 minutes stays in
        // minutes.
        if (minutes > 0 && minutes % 60 == 0) {
            return context.getResources().getQuantityString(R.plurals.ui_hours, minutes / 60, minutes / 60);
        }
        return context.getResources().getQuantityString(R.plurals.ui_minutes, minutes, minutes);
    }

    /**
     * Paints a tab's icons and labels in the accent colour when selected, else the icon colour. A
     * null tab view is skipped.
     */
    public static void setTabSelected(Context context, View tabView, boolean selected) {
        // instanceof is false for null, so this covers a null tab as well as a tab view that is
        // not a group.
        if (!(tabView instanceof ViewGroup)) {
            return;
        }
        int color = selected ? ThemeColors.getAccentColor(context) : ThemeColors.getIconColor(context);
        ViewGroup group = (ViewGroup) tabView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only direct children are coloured. An ImageView with no drawable is left alone, and
            // the drawable is mutated before tinting so the colour stays on this tab.
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null) {
                DrawableTinter.tint(((ImageView) child).getDrawable().mutate(), color);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }
}
