/*
 * Saves the clock type the user picks in the clock-type dialog and reloads the clock screen when
 * the choice differs from the one shown. It is built with the current type id and the activity,
 * and is called with the clicked value.
 */
package com.dalrerio.clock.activities;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.ClockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClockTypeListener extends Lambda implements Function1 {

    private final int currentType;
    private final SampleMainActivity activity;

    ClockTypeListener(int currentType, SampleMainActivity activity) {
        super(1);
        this.currentType = currentType;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object clicked) {
        onClick(clicked);
        return Unit.INSTANCE;
    }

    public final void onClick(Object clicked) {
        // The clicked id is stored only if it matches the id of a known ClockType, so an unknown
        // number is never saved.
        for (ClockType type : ClockType.Companion.getValues()) {
            int typeId = type.getId();
            if (clicked instanceof Integer) {
                int clickedId = ((Number) clicked).intValue();
                if (typeId == clickedId) {
                    AppDatabase.getConfig(activity).setSelectedClockType(clickedId);
                }
            }
        }

        // A reload happens when the value is not an Integer or differs from the current type.
        // Example: with currentType 2, clicking 2 does nothing, while clicking 3 saves 3, launches
        // the clock activity and finishes this one.
        boolean needsReload = !(clicked instanceof Integer) || currentType != ((Number) clicked).intValue();
        if (needsReload) {
            ProtectedLaunchActivity.launcher.launchClockActivity(activity);
            activity.finish();
        }
    }
}
