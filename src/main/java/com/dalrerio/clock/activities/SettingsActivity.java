/*
 * Hosts a single new SettingsFragment in the rootContainer view of the settings layout, placed
 * with a fragment transaction during onCreate.
 */
package com.dalrerio.clock.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dalrerio.clock.settings.SettingsFragment;
import com.dalrerio.commons.activities.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsActivity extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.smart.clock.big.alarm.timer.max.flip.clock.R.layout.activity_settings);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace runs on every onCreate, so after recreation the restored fragment is swapped for
        // a new one.
        transaction.replace(com.smart.clock.big.alarm.timer.max.flip.clock.R.id.rootContainer, new SettingsFragment());
        transaction.commit();
    }
}
