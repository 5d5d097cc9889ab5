/*
 * Shows a full-screen splash layout for one second, then opens the clock screen for the stored
 * clock type and finishes with a zoom exit animation.
 */
package com.dalrerio.clock.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import lib.common.threading.MainHandler;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

@SuppressLint({"CustomSplashScreen"})
public class SplashActivity extends AppCompatActivity {
    private Runnable navigateRunnable = () -> navigateNext();

    private void navigateNext() {
        navigate();
    }

    private void navigate() {
        // Skips navigation if the activity is already finishing, so the clock screen is not opened
        // from a closing splash.
        if (isFinishing()) {
            return;
        }
        ProtectedLaunchActivity.launcher.launchClockActivity(this);
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.common_anim_none, R.anim.common_zoom_exit);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Lets the layout extend under the system bars while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        MainHandler.getHandler().postDelayed(this.navigateRunnable, 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps navigation from running after the splash is
        // destroyed.
        MainHandler.getHandler().removeCallbacks(this.navigateRunnable);
    }
}
