/*
 * Gson reads and writes both private fields by name, so renaming either changes the stored JSON.
 */
package com.dalrerio.commons.models;

/**
 * A phone number and its type, stored as a Gson list through PhoneNumberListToken.
 */
public final class PhoneNumber {
    private final String value;
    private final int type;

    public PhoneNumber(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
