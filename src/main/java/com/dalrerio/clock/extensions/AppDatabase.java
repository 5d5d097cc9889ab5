package com.dalrerio.clock.extensions;

import android.content.Context;

import com.dalrerio.clock.helpers.PreferenceStore;

/**
 * Static entry points to the app's stored data: the settings store here, the database and alarms
 * below.
 */
public final class AppDatabase {
    private AppDatabase() {
    }

    public static final PreferenceStore getConfig(Context context) {
        return new PreferenceStore(context);
    }
}
