/*
 * Handles a pick from the clock type dialog. If the chosen value is an Integer matching a known
 * clock type id, it is saved as the selected type. Unless the choice equals the type that was
 * current when the dialog opened, the clock screen for the stored type is launched and the calling
 * activity finishes.
 */
package com.dalrerio.clock.activities;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.ClockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClockTypeSelectCallback extends Lambda implements Function1 {
    final int currentTypeId;
    final ProtectedLaunchActivity activity;

    ClockTypeSelectCallback(int currentTypeId, ProtectedLaunchActivity activity) {
        super(1);
        this.currentTypeId = currentTypeId;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        onSelected(obj);
        return Unit.INSTANCE;
    }

    public final void onSelected(Object choice) {
        ClockType[] all = ClockType.Companion.getValues();
        for (ClockType clockType : all) {
            int id = clockType.getId();
            if ((choice instanceof Integer) && id == ((Integer) choice).intValue()) {
                AppDatabase.getConfig(activity).setSelectedClockType(((Integer) choice).intValue());
            }
        }
        // A non-Integer choice also takes this branch and relaunches with the stored type
        // unchanged.
        if (!(choice instanceof Integer) || currentTypeId != ((Integer) choice).intValue()) {
            ProtectedLaunchActivity.launcher.launchClockActivity(activity);
            activity.finish();
        }
    }
}
