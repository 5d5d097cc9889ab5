/*
 * Keeps the Application in a static field that onCreate sets, so both Companion accessors work
 * only once onCreate has run. The floating window is built by the Companion on the instance and
 * cached in its field, and every later call returns that same window. lock() registers a receiver
 * at run time. The field that holds the receiver also marks that registration has been done.
 */
package com.dalrerio.clock;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import app.floating.FloatWindow;
import app.floating.FloatWindowImpl;
import app.floating.WindowIconIds;

import com.dalrerio.clock.activities.ProtectedLaunchActivity;
import com.dalrerio.clock.activities.SplashActivity;
import com.dalrerio.clock.items.CheckedItem;

import org.greenrobot.eventbus.EventBus;

/**
 * The application. It keeps the one instance, the screen-off receiver that opens the lock-screen
 * clock, and the do-not-disturb floating window.
 */
public final class App extends Application {
    /**
     * The only Companion, since its constructor is private.
     */
    public static final App.Companion Companion = new App.Companion();
    private static App instance;
    private FloatWindow doNotDisturbHelper;
    private BroadcastReceiver screenOffReceiver;

    public static final class Companion {
        private Companion() {
        }

        public final App getInstance() {
            return App.instance;
        }

        /**
         * Built on first use, since building binds the floating service. Success posts a checked
         * item; a missing overlay permission is asked for, and the window then polls for it.
         */
        public final FloatWindow getDoNotDisturbHelper() {
            // Dereferences the static field, so a call before onCreate throws a
            // NullPointerException.
            App app = App.instance;
            if (app.doNotDisturbHelper == null) {
                ImageView control = new ImageView(app);
                control.setImageResource(WindowIconIds.appIconId);
                app.doNotDisturbHelper = new FloatWindowImpl.Builder().setContext(app).setView(control)
                        .setTargetClass(SplashActivity.class).setCallback(isSuccess -> {
                            if (isSuccess) {
                                EventBus.getDefault().post(new CheckedItem(true));
                            } else {
                                app.doNotDisturbHelper.requestOverlayPermission();
                            }
                        }).build();
            }
            return app.doNotDisturbHelper;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Companion call, as both accessors read this field.
        instance = this;
    }

    /**
     * Arms the lock screen: from now on each screen-off opens the lock variant of the chosen clock.
     * The receiver is registered at most once.
     */
    public final void lock() {
        if (this.screenOffReceiver != null) {
            return;
        }
        this.screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent's contents are ignored; every screen-off launches the lock activity
                // again.
                ProtectedLaunchActivity.launcher.launchLockActivity(context);
            }
        };
        // Screen-off broadcasts reach only receivers registered at run time like this one, not
        // receivers declared in the manifest.
        registerReceiver(this.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }
}
