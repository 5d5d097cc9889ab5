package com.dalrerio.commons.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One choice of a radio dialog. value may be null; the dialog then reports the id.
 */
public final class RadioItem {
    private final int id;
    private final String title;
    private final Object value;

    public RadioItem(int id, String title, Object value) {
        this.id = id;
        this.title = title;
        this.value = value;
    }

    /**
     * Default-argument bridge: when bit 4 of mask is set, value falls back to null.
     */
    public RadioItem(int id, String title, Object value, int mask, DefaultConstructorMarker marker) {
        this(id, title, (mask & 4) != 0 ? null : value);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Object getValue() {
        return this.value;
    }
}
