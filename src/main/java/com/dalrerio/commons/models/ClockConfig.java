/*
 * Immutable holder of the alarm notification channel settings. Every value is set once through the
 * constructor, and the sound and the on/off flags are read back through getters. Since nothing can
 * change after construction, a different setup means building a new ClockConfig.
 */
package com.dalrerio.commons.models;

/**
 * How the alarm notification channel is set up: sound, vibration, lights, badge and bubbles.
 */
public final class ClockConfig {
    private final long configVersion;
    private final long alarmTimeoutMillis;
    private final String channelId;
    private final String channelName;
    private final boolean silent;
    private final String soundUri;
    private final boolean playSound;
    private final boolean vibrate;
    private final boolean showLights;
    private final boolean showBadge;
    private final boolean allowBubbles;
    private final String groupId;
    /**
     * A boxed Integer, so it may hold null when no light colour is given.
     */
    private final Integer lightColor;

    /**
     * Arguments map to fields by position only. Five booleans follow one another, from playSound
     * to allowBubbles, so swapping two of them compiles without error and silently changes the
     * channel.
     */
    public ClockConfig(long configVersion, long alarmTimeoutMillis, String channelId, String channelName, boolean silent,
                       String soundUri, boolean playSound, boolean vibrate, boolean showLights, boolean showBadge,
                       boolean allowBubbles, String groupId, Integer lightColor) {
        this.configVersion = configVersion;
        this.alarmTimeoutMillis = alarmTimeoutMillis;
        this.channelId = channelId;
        this.channelName = channelName;
        this.silent = silent;
        this.soundUri = soundUri;
        this.playSound = playSound;
        this.vibrate = vibrate;
        this.showLights = showLights;
        this.showBadge = showBadge;
        this.allowBubbles = allowBubbles;
        this.groupId = groupId;
        this.lightColor = lightColor;
    }

    /**
     * Returns the string exactly as given to the constructor; no parsing into a Uri happens here.
     */
    public final String getSoundUri() {
        return this.soundUri;
    }

    public final boolean getPlaySound() {
        return this.playSound;
    }

    public final boolean getVibrate() {
        return this.vibrate;
    }

    public final boolean getShowLights() {
        return this.showLights;
    }

    public final boolean getShowBadge() {
        return this.showBadge;
    }

    public final boolean getAllowBubbles() {
        return this.allowBubbles;
    }
}
