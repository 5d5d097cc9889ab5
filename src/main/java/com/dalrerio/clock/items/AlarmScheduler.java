/*
 * Groups the start-up alarm step under a nested holder: applyConfig hands the context and config
 * straight to NotificationHelper.INSTANCE.createAlarmChannel. Private constructors keep both
 * classes from being instantiated.
 */
package com.dalrerio.clock.items;

import android.content.Context;

import app.util.NotificationHelper;

import com.dalrerio.commons.models.ClockConfig;

/**
 * Alarm set-up that the screens run at start.
 */
public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static final class ConfigLoader {
        private ConfigLoader() {
        }

        /** Creates the alarm notification channel with the sound, vibration and lights of config. */
        public static final void applyConfig(Context context, ClockConfig config) {
            NotificationHelper.INSTANCE.createAlarmChannel(context, config);
        }
    }
}
