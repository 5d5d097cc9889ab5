package com.dalrerio.commons.models;

/**
 * The use-English setting changed; open screens recreate themselves.
 */
public final class LanguageChangedEvent extends Event {
}
