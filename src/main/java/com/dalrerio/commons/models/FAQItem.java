/*
 * Serializable, so a list of items can travel in an Intent extra to FAQActivity.
 */
package com.dalrerio.commons.models;

import java.io.Serializable;

/**
 * One question and answer. Title and text are each a string resource id (Integer) or a String.
 */
public final class FAQItem implements Serializable {
    /**
     * Both fields must themselves be serializable, as String and Integer are, or writing the item
     * fails.
     */
    private final Object title;
    private final Object text;

    public FAQItem(Object title, Object text) {
        this.title = title;
        this.text = text;
    }

    public final Object getTitle() {
        return this.title;
    }

    public final Object getText() {
        return this.text;
    }
}
