/*
 * Immutable value for one radio row. The id identifies the row, the title is its label, and the
 * value is an optional payload handed back when the row is picked.
 */
package com.dalrerio.commons.models;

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
