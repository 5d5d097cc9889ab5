package com.dalrerio.clock.database;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This TypeToken subclass keeps List<? extends String> as a runtime Type for Gson.
 */
public final class StringListType extends TypeToken<List<? extends String>> {
    StringListType() {
    }
}
