/*
 * On Android 14 and later, shows a non-cancelable dialog when AlarmManager reports that exact
 * alarms cannot be scheduled. The Grant button opens the system's exact-alarm settings screen for
 * this package through an activity-result launcher. When that screen returns, the check runs
 * again, so the dialog reappears until permission is granted. A new intent delivered to the
 * running activity closes it.
 */
package com.dalrerio.clock.activities;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.dalrerio.commons.activities.BaseActivity;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DialogActivity extends BaseActivity {
    /**
     * Registered in the instance initializer because AndroidX requires registerForActivityResult
     * to be called before the activity starts.
     */
    private final ActivityResultLauncher<Intent> alarmSettingsLauncher;

    {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), 
                result -> onAlarmPermissionResult(this, result));
        this.alarmSettingsLauncher = registerForActivityResult;
    }

        private final void showPermissionDialog()
    {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this)
            .setMessage("The app requires permission to schedule alarms and post notifications")
            .setPositiveButton("Grant", (dialog1, which) -> requestExactAlarmPermission(this, dialog1, which))
            .setCancelable(false); 
        dialog.show();
    }


 private static final void requestExactAlarmPermission(DialogActivity activity, DialogInterface dialog, int which) {
        // The package: URI points the settings screen at this app's own entry rather than at a
        // list of apps.
        Intent settingsIntent = new Intent(
            android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, 
            Uri.parse("package:" + activity.getPackageName()));
        activity.alarmSettingsLauncher.launch(settingsIntent);
    }

        // Shows the permission dialog when exact alarms cannot be scheduled
        private final void checkExactAlarmPermission() {
        // A null AlarmManager counts as unavailable.
        AlarmManager alarmManager = ContextCompat.getSystemService(this, AlarmManager.class);
        if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
            showPermissionDialog();
        }
    }


 private static final void onAlarmPermissionResult(DialogActivity activity, ActivityResult it) {
        activity.checkExactAlarmPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These calls come before super.onCreate, and the window feature is requested before
        // setContentView; setFinishOnTouchOutside(false) keeps taps outside the dialog-styled
        // window from closing it.
        setUseDynamicTheme(false);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        // On older versions the activity only shows its layout and never asks for the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        checkExactAlarmPermission();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent sent to this running instance closes it instead of being processed.
        finish();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
