package com.dalrerio.commons.models;

/**
 * Asks screens to reload what they show.
 */
public final class RefreshEvent extends Event {
}
