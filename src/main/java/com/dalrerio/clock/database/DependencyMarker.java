/*
 * Marker type used as a key in the database's required converter map.
 */
package com.dalrerio.clock.database;

public interface DependencyMarker {
}
