/*
 * Converts timer fields between Java values and the strings and integers kept in Room columns:
 * ClockState to and from wrapped JSON, and booleans to 1 or 0.
 */
package com.dalrerio.clock.database;

import com.dalrerio.clock.extensions.gson.TimerJson;
import com.dalrerio.clock.items.ClockState;
import com.dalrerio.clock.items.StateWrapper;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

/**
 * ClockJsonConverter — Gson-based converters for Room columns.
 */
public final class ClockJsonConverter {
    private final Gson gson = new Gson();
    private final Type longListType = new LongListType().getType();
    private final Type stringListType = new StringListType().getType();

    /** Falls back to the default state when the stored JSON cannot be read. */
    public final ClockState fromStateJson(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ClockState state;
        try {
             // Any exception, such as from malformed JSON or a wrapper that fails to parse, yields
             // DefaultState instead of being thrown.
             state = TimerJson.getGson().fromJson(value, StateWrapper.class).getState();
        }catch (Exception ex){
            state = ClockState.DefaultState.INSTANCE;
        }
        return state;
    }

    public final String toStateJson(ClockState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The state goes inside a StateWrapper so fromStateJson can read it back through the same
        // class.
        return TimerJson.getGson().toJson(new StateWrapper(state));
    }

    public final int boolToInt(boolean b){
        return b ? 1 : 0;
    }

    public final boolean intToBool(int value){
        // Only 1 reads as true; 0, 2 or -1 all read as false.
        return value == 1;
    }
}
