/*
 * Static helpers taking a Context. One reads the app's PreferenceStore through AppDatabase; the
 * others check or request the system battery-optimization exemption for this package.
 */
package core.app.commons.extensions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.helpers.PreferenceStore;

public final class ContextExtensions {
    private ContextExtensions() {
    }

    public static final PreferenceStore getConfig(Context context) {
        return AppDatabase.getConfig(context);
    }

    /**
     * True when the system already exempts this app from battery optimizations (API 23+).
     */
    public static final boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Asks the system to exempt this app; the answer comes back when the user returns.
     */
    public static final void requestIgnoreBatteryOptimizations(Context context) {
        // The package: URI limits the request to this app. The context should be an Activity,
        // since no new-task flag is added.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
