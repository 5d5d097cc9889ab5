package com.dalrerio.commons.models;

/**
 * The theme colours changed; views tint themselves again.
 */
public final class ThemeChangedEvent extends Event {
}
