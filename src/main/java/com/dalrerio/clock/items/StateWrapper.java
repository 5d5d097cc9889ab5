/*
 * Immutable one-field holder: the state given to the constructor is the one getState returns.
 */
package com.dalrerio.clock.items;

/**
 * Holds a state under a field of the base type, so the subtype tag is written and read.
 */
public final class StateWrapper {
    private final ClockState state;

    public StateWrapper(ClockState state) {
        this.state = state;
    }

    public final ClockState getState() {
        return this.state;
    }
}
