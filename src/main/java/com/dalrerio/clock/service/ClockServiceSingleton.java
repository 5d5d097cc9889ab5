/*
 * Holds one eagerly created instance; the private constructor prevents any other.
 */
package com.dalrerio.clock.service;

public final class ClockServiceSingleton {

    public static final ClockServiceSingleton instance = new ClockServiceSingleton();

    private ClockServiceSingleton() {
    }
}
