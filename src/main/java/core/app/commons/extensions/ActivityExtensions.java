/*
 * Static helper for an action that starts from an Activity.
 */
package core.app.commons.extensions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.tint.AppUtils;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

public final class ActivityExtensions {
    private ActivityExtensions() {
    }

    /**
     * Opens this app's page in the store app; toasts no_app_found when no app handles it.
     */
    public static final void rateApp(Activity activity) {
        try {
            // The market: link carries this app's package name. If no installed app handles it,
            // startActivity throws and the toast shows instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, R.string.no_app_found, Toast.LENGTH_LONG);
        }
    }
}
