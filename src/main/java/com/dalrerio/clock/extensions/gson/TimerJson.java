/*
 * Holds one Gson instance, built once at class load, that can write and read ClockState values
 * polymorphically. The runtime factory adds a type field labelled with each registered subtype's
 * simple class name and uses it to pick the subclass when reading, so a ClockState subclass
 * missing from the list cannot round-trip.
 */
package com.dalrerio.clock.extensions.gson;

import com.dalrerio.clock.items.ClockState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * JSON Serialization & Deserialization of timers.
 */
public final class TimerJson {
    private static final RuntimeTypeAdapterFactory<ClockState> timerStates = RuntimeTypeAdapterFactory.of(ClockState.class).registerSubtype(ClockState.DefaultState.class).registerSubtype(ClockState.PausedState.class).registerSubtype(ClockState.StoppedState.class).registerSubtype(ClockState.IdleState.class);
    private static final Gson gson;

    static {
        // timerStates is declared above this block, so it is already set when static
        // initialization reaches here.
        Gson created = registerTypes(new GsonBuilder(), timerStates).create();
        Intrinsics.checkNotNullExpressionValue(created, "GsonBuilder().registerTypes(timerStates).create()");
        gson = created;
    }

    public static final Gson getGson() {
        return gson;
    }

    public static final GsonBuilder registerTypes(GsonBuilder builder, TypeAdapterFactory... types) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(types, "types");
        for (TypeAdapterFactory type : types) {
            builder.registerTypeAdapterFactory(type);
        }
        return builder;
    }
}
