package com.dalrerio.clock.database;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This TypeToken subclass keeps List<? extends Long> as a runtime Type for Gson.
 */
public final class LongListType extends TypeToken<List<? extends Long>> {
    LongListType() {
    }
}
