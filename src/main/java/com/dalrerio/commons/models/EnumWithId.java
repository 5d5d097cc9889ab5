/*
 * Lets enum constants carry a stable id of any type T and be found again by that id. An enum
 * implements EnumWithId, a companion implements Lookup, and DefaultImpls.fromId scans the
 * companion's constants in array order.
 */
package com.dalrerio.commons.models;

/**
 * An enum constant with a stored id. Store and look up constants by id, never by ordinal.
 */
public interface EnumWithId<T> {
    T getId();

    /**
     * Implemented by an enum's companion: getValues lists the constants fromId searches.
     */
    interface Lookup<E extends EnumWithId<?>> {
        E[] getValues();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            /**
             * Returns the first constant whose id equals id, or null when none does.
             */
            public static <E extends EnumWithId<?>> E fromId(Lookup<E> lookup, Object id) {
                for (E value : lookup.getValues()) {
                    // Ids are compared with equals on the constant's id, so the types must match:
                    // an Integer 3 never equals a Long 3L.
                    if (value.getId().equals(id)) {
                        return value;
                    }
                }
                return null;
            }
        }
    }
}
