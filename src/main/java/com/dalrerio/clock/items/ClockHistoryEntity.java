package com.dalrerio.clock.items;

/**
 * A row of the clock database as ItemSource hands it out; Timer is the row of the timers table.
 */
public abstract class ClockHistoryEntity {
}
