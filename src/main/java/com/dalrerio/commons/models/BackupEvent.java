package com.dalrerio.commons.models;

/**
 * Asks the screen in front to back up the app's data files.
 */
public final class BackupEvent extends Event {
}
