package com.dalrerio.commons.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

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
    private final Integer lightColor;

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
     * Default-argument bridge: mask bit (1 << n) set means argument n takes its default. Sound,
     * vibration, lights and badge default to on; bubbles and silence to off; the rest to null.
     */
    public ClockConfig(long configVersion, long alarmTimeoutMillis, String channelId, String channelName, boolean silent,
                       String soundUri, boolean playSound, boolean vibrate, boolean showLights, boolean showBadge,
                       boolean allowBubbles, String groupId, Integer lightColor, int mask, DefaultConstructorMarker marker) {
        this(configVersion, alarmTimeoutMillis,
                (mask & 4) != 0 ? null : channelId,
                (mask & 8) != 0 ? null : channelName,
                (mask & 16) != 0 ? false : silent,
                (mask & 32) != 0 ? null : soundUri,
                (mask & 64) != 0 ? true : playSound,
                (mask & 128) != 0 ? true : vibrate,
                (mask & 256) != 0 ? true : showLights,
                (mask & 512) != 0 ? true : showBadge,
                (mask & 1024) != 0 ? false : allowBubbles,
                (mask & 2048) != 0 ? null : groupId,
                (mask & 4096) != 0 ? null : lightColor);
    }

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
