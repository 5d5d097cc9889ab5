/*
 * Answers the overlay check through OverlayPermissionHelper, using the application instance from
 * App.Companion as the context. If that instance is null, the answer is false.
 */
package app.floating.util;

import com.dalrerio.clock.App;

/**
 * Overlay permission of the running application, for callers that hold no context.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasOverlayPermission() {
        return OverlayPermissionHelper.hasPermission(App.Companion.getInstance());
    }
}
