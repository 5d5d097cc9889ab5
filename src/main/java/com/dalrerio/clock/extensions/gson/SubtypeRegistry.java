package com.dalrerio.clock.extensions.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

/**
 * Writes a "type" field naming each registered subtype of the base class and reads it back as
 * that subtype (gson-extras' RuntimeTypeAdapterFactory does the work).
 */
public final class SubtypeRegistry<T> implements TypeAdapterFactory {
    private final RuntimeTypeAdapterFactory<T> factory;

    private SubtypeRegistry(RuntimeTypeAdapterFactory<T> factory) {
        this.factory = factory;
    }

    public static <T> SubtypeRegistry<T> of(Class<T> baseType) {
        return new SubtypeRegistry<>(RuntimeTypeAdapterFactory.of(baseType));
    }

    /** Tagged with the subtype's simple name. */
    public final SubtypeRegistry<T> registerSubtype(Class<? extends T> type) {
        this.factory.registerSubtype(type);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        return this.factory.create(gson, type);
    }
}
