/*
 * Starts an activity by building a PendingIntent and sending it immediately, through one shared
 * instance. A null activity class makes the call return without doing anything, and send failures
 * are only printed.
 */
package app.floating.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLauncher  {

    public static final ActivityLauncher instance = new ActivityLauncher();

    private ActivityLauncher() {
    }

    public final void launchActivity(Context context, Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent;
        if (activityClass == null) {
            return;
        }

        intent = new Intent(context, activityClass);
        // NEW_TASK is needed because the given context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = null;
        // FLAG_IMMUTABLE exists from API 23; older releases pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }

        try {
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
