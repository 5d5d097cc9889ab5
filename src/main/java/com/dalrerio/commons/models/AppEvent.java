package com.dalrerio.commons.models;

/**
 * Posted for app-wide changes.
 */
public final class AppEvent extends Event {
}
