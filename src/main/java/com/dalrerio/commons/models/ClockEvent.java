package com.dalrerio.commons.models;

/**
 * Posted when the clock changes.
 */
public final class ClockEvent extends Event {
}
