/*
 * Drives the floating window through a bound FloatingService. The constructor starts the bind, and
 * the binder arrives later, asynchronously, in onServiceConnected. Showing needs both the overlay
 * permission and the binder. When one of them is missing, checkAndShow reports failure, shows a
 * dialog, or starts a one-second polling timer; that timer applies the window state and reports
 * success once both are present. applyWindowState pushes the Builder's target class, views and
 * flags to the binder, while hide and pause forward to the binder's hide methods.
 */
package app.floating;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.dalrerio.floatwindow.server.FloatingService;

import app.floating.util.OverlayPermissionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceWindowController implements WindowController {

    private final FloatWindowImpl.Builder builder;
    /**
     * Null until onServiceConnected runs; every binder call checks it first, so calls made before
     * binding do nothing.
     */
    private FloatingService.FloatingBinder service;
    /**
     * At most one polling timer is live: startCountDown cancels the previous one before replacing
     * it, and hide also cancels it.
     */
    private CountDownTimer timer;
    private FloatingServiceConnection connection;

    public ServiceWindowController(FloatWindowImpl.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
        bindFloatingService();
    }

    public final class FloatingServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Intrinsics.checkNotNullParameter(componentName, "componentName");
            Intrinsics.checkNotNullParameter(iBinder, "iBinder");
            // The cast throws ClassCastException if the bound service returns a different IBinder
            // type.
            service = (FloatingService.FloatingBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Intrinsics.checkNotNullParameter(componentName, "componentName");
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not already running. With a
     * null context nothing is bound and service stays null, but the log line still runs.
     */
    private final void bindFloatingService() {
        this.connection = new FloatingServiceConnection();
        if (connection != null) {
            Intent intent = new Intent(builder.getContext(), FloatingService.class);
            Context context = builder.getContext();
            if (context != null) {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
            Log.e("FloatingServer", "private fun initService() { \uff1a" + builder.getContext());
        }
    }

    /**
     * Re-reads the service field before each binder call. Order matters: the container is shown
     * before the auto-show step calls hideContainerOnly, so moving that step earlier would leave
     * the container shown.
     */
    private final void applyWindowState() {
        FloatingService.FloatingBinder binder = service;
        if (binder != null) {
            binder.setTargetClass(builder.getTargetClass());
        }

        View view = builder.getView();
        if (view != null) {
            FloatingService.FloatingBinder controlBinder = service;
            if (controlBinder != null) {
                controlBinder.showControl(view);
            }
        }

        view = builder.getAnchorView();
        if (view != null) {
            FloatingService.FloatingBinder containerBinder = service;
            if (containerBinder != null) {
                containerBinder.showContainer(view, builder.isDraggable(), builder.isClickable(), builder.isTouchable());
            }
        }

        if (builder.isAutoShow() && builder.getView() != null) {
            FloatingService.FloatingBinder autoBinder = service;
            if (autoBinder != null) {
                autoBinder.hideContainerOnly();
            }
        }

    }

    private final void startCountDown() {
        CountDownTimer old = this.timer;
        if (old != null) {
            old.cancel();
        }
        // Polls once a second until the overlay permission is granted and the service is bound
        timer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("FloatingServer", "private fun initCountDown() {" + System.currentTimeMillis());
                // Checks with the Builder's context directly, whereas checkAndShow checks with the
                // application context.
                if (OverlayPermissionHelper.hasPermission(builder.getContext()) && service != null) {
                    applyWindowState();
                    // Cancelling here makes the state be applied and success reported once, not on
                    // every later tick.
                    timer.cancel();

                    ShowCallback callback = builder.getCallback();
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        };

        timer.start();

    }

    private final void showPermissionDialog() {
        // This local AlertDialog builder shadows the field, so this.builder is needed to reach the
        // context.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.builder.getContext());
        builder.setTitle("Floating Window Tips");
        builder.setMessage("Please open \"display pop-up window\" or \"allow display over other apps\" permission.");
        builder.setIcon(WindowIconIds.appIconId);
        builder.setCancelable(true);
        builder.setPositiveButton("Open", (dialog, which) -> {
            // Requesting permission also starts polling, so the window appears once the permission
            // is granted and the service is bound.
            requestOverlayPermission();
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void requestOverlayPermission() {
        OverlayPermissionHelper.requestPermission(builder.getContext());
        // Polling after the request lets the window show itself once the user grants the
        // permission.
        startCountDown();
    }

    @Override
    public void hide() {
        // Hides both views, then cancels polling so that a permission grant arriving later cannot
        // show the window again.
        FloatingService.FloatingBinder binder = service;
        if (binder != null) {
            binder.hideControl();
        }

        binder = service;
        if (binder != null) {
            binder.hideContainer();
        }

        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void pause() {
        // Unlike hide, only the container is hidden and any polling timer keeps running.
        FloatingService.FloatingBinder binder = service;
        if (binder != null) {
            binder.hideContainerOnly();
        }
    }

    @Override
    public void checkAndShow() {
        Context context = builder.getContext();
        // Outcomes: permission and binder present, apply the state and report true; permission
        // without a binder, poll; no permission with a callback, report false; no permission, no
        // callback and closeOnOutside true, show the dialog; otherwise do nothing.
        if (OverlayPermissionHelper.hasPermission(context != null ? context.getApplicationContext() : null)) {
            // Without a bound service the timer applies the state and reports once it binds.
            if (service == null) {
                startCountDown();
                return;
            }
            applyWindowState();

            ShowCallback callback = builder.getCallback();
            if (callback != null) {
                callback.onResult(true);
            }

        } else {
            if (builder.getCallback() != null) {

                ShowCallback callback = builder.getCallback();
                if (callback != null) {
                    callback.onResult(false);
                }

            } else if (builder.isCloseOnOutside()) {
                showPermissionDialog();
            }

        }
    }

}
