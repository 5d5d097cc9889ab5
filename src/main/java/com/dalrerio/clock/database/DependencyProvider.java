/*
 * Supplies the converter requirement registered under DependencyMarker, which is always an empty
 * list.
 */
package com.dalrerio.clock.database;

import java.util.Collections;
import java.util.List;

public final class DependencyProvider implements DependencyMarker {
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    public DependencyProvider() {
    }
}
