/*
 * Checks and requests the permission to draw windows over other apps. hasPermission tests the SDK
 * level first and only then asks Settings.canDrawOverlays. requestPermission returns without doing
 * anything on the same older SDK levels where hasPermission already answers true.
 */
package app.floating.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * "Display over other apps": granted at install below API 23, per app in system settings from 23 on.
 */
public final class OverlayPermissionHelper {

    private OverlayPermissionHelper() {
    }

    /**
     * False for a null context.
     */
    public static boolean hasPermission(Context context) {
        if (context == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user allows this app to draw over others.
     */
    public static void requestPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The package: data makes the settings screen open on this app's own entry instead of the
        // list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // The builder holds the application context, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
