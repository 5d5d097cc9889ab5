/*
 * Wraps one static Handler bound to the main looper, created when the class loads. Runnables
 * posted through it always run on the UI thread.
 */
package lib.common.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main looper shared by every screen, so a runnable posted here can be removed
 * again from anywhere with the same instance.
 */
public final class MainHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removal matches by instance, so this needs the same Runnable object that was passed to
        // postDelayed.
        handler.removeCallbacks(runnable);
    }
}
