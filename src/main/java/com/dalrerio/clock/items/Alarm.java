/*
 * Alarm time data inherited from AlarmTime, plus id, the key of its stored row.
 */
package com.dalrerio.clock.items;

/**
 * A stored alarm: its time, switches and texts, and the id of its row.
 */
public final class Alarm extends AlarmTime {
    public int id;
}
