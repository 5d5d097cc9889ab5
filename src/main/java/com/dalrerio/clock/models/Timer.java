/*
 * Immutable value for one timer row: every field is final and set once by the constructor, so a
 * changed timer means a new Timer object. getState is the ClockState that TimerService filters and
 * counts down.
 */
package com.dalrerio.clock.models;

import com.dalrerio.clock.items.ClockHistoryEntity;
import com.dalrerio.clock.items.ClockState;

/**
 * One row of the timers table. A null id means the row is not stored yet; inserting it gives it
 * one.
 */
public final class Timer extends ClockHistoryEntity {
    /**
     * Boxed so it can be null for a row not inserted yet; unboxing it to int before insertion
     * would throw NullPointerException.
     */
    private final Integer id;
    /**
     * Full length; the time left is held by state, not here.
     */
    private final int seconds;
    private final ClockState state;
    private final boolean vibrate;
    private final String soundUri;
    private final String soundTitle;
    private final String label;
    private final long createdAt;
    private final String channelId;

    public Timer(Integer id, int seconds, ClockState state, boolean vibrate, String soundUri, String soundTitle, String label, long createdAt, String channelId) {
        this.id = id;
        this.seconds = seconds;
        this.state = state;
        this.vibrate = vibrate;
        this.soundUri = soundUri;
        this.soundTitle = soundTitle;
        this.label = label;
        this.createdAt = createdAt;
        this.channelId = channelId;
    }

    public final Integer getId() {
        return this.id;
    }

    public final int getSeconds() {
        return this.seconds;
    }

    public final ClockState getState() {
        return this.state;
    }

    public final boolean getVibrate() {
        return this.vibrate;
    }

    public final String getSoundUri() {
        return this.soundUri;
    }

    public final String getSoundTitle() {
        return this.soundTitle;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getChannelId() {
        return this.channelId;
    }
}
