/*
 * Holds one eagerly created instance; the private constructor prevents any other.
 */
package com.dalrerio.clock.service;

public final class ServiceSingleton {

    public static final ServiceSingleton instance = new ServiceSingleton();

    private ServiceSingleton() {
    }
}
