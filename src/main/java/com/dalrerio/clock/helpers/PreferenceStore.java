/*
 * Each setting is a typed getter, and usually a setter, over one key. The getter carries the
 * default, so a key never written reads as that default and no setup step is needed. Setters save
 * with apply(), which updates the in-memory values at once and writes the file in the background,
 * so a read right after a set already sees the new value. Several settings have only a getter in
 * this class.
 */
package com.dalrerio.clock.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;

import app.util.RingtoneHelper;

/**
 * The app's one settings store, kept in the "Prefs" SharedPreferences file. Each setting has one
 * key; reads fall back to the default written next to it.
 */
public final class PreferenceStore {
    /**
     * Kept for getTimerSoundUri, the one read whose default needs the context.
     */
    private final Context context;
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    // Clock type id (ClockType ids; 1 is the moderate clock)
    public final int getClockTypeId() {
        return prefs.getInt("clock_type", 1);
    }

    /**
     * Writes the clock_type key that getClockTypeId reads, despite the different name.
     */
    public final void setSelectedClockType(int id) {
        prefs.edit().putInt("clock_type", id).apply();
    }

    // Snooze
    public final boolean getSnoozeEnabled() {
        return prefs.getBoolean("snooze_enabled", true);
    }

    public final void setSnoozeEnabled(boolean enabled) {
        prefs.edit().putBoolean("snooze_enabled", enabled).apply();
    }

    public final int getSnoozeMinutes() {
        return prefs.getInt("snooze_minutes", 10);
    }

    public final void setSnoozeMinutes(int minutes) {
        prefs.edit().putInt("snooze_minutes", minutes).apply();
    }

    // Basic clock: alarm and duration in seconds, seconds shown, vibrate, custom colour
    public final int getAlarmSeconds() {
        // 300 seconds is five minutes; the duration below defaults to 60 seconds.
        return prefs.getInt("alarm_seconds", 300);
    }

    public final void setAlarmSeconds(int seconds) {
        prefs.edit().putInt("alarm_seconds", seconds).apply();
    }

    public final int getDurationSeconds() {
        return prefs.getInt("duration_seconds", 60);
    }

    public final void setDurationSeconds(int seconds) {
        prefs.edit().putInt("duration_seconds", seconds).apply();
    }

    public final boolean getShowSeconds() {
        return prefs.getBoolean("show_seconds", true);
    }

    public final void setShowSeconds(boolean show) {
        prefs.edit().putBoolean("show_seconds", show).apply();
    }

    public final boolean getVibrate() {
        return prefs.getBoolean("vibrate", true);
    }

    public final void setVibrate(boolean vibrate) {
        prefs.edit().putBoolean("vibrate", vibrate).apply();
    }

    public final boolean getUseCustomColor() {
        return prefs.getBoolean("use_custom_color", false);
    }

    public final void setUseCustomColor(boolean use) {
        prefs.edit().putBoolean("use_custom_color", use).apply();
    }

    // Digital widget colours (white on black unless picked)
    public final int getWidgetTextColor() {
        // The defaults equal the first two entries of the widget picker's palette, opaque white
        // and opaque black.
        return prefs.getInt("widget_text_color", Color.WHITE);
    }

    public final void setWidgetTextColor(int color) {
        prefs.edit().putInt("widget_text_color", color).apply();
    }

    public final int getWidgetBgColor() {
        return prefs.getInt("widget_bg_color", Color.BLACK);
    }

    public final void setWidgetBgColor(int color) {
        prefs.edit().putInt("widget_bg_color", color).apply();
    }

    // English: saving the setting also records that it was toggled once
    public final boolean getUseEnglish() {
        return prefs.getBoolean("use_english", false);
    }

    public final void setUseEnglish(boolean useEnglish) {
        // Both keys go in one edit, so they are saved together.
        prefs.edit().putBoolean("use_english", useEnglish).putBoolean("was_use_english_toggled", true).apply();
    }

    public final boolean getWasUseEnglishToggled() {
        // Stays false until setUseEnglish runs for the first time, whatever value it saved.
        return prefs.getBoolean("was_use_english_toggled", false);
    }

    // App protection: on/off, type (0 pattern, 2 fingerprint) and the pattern hash
    public final boolean isAppProtectionOn() {
        return prefs.getBoolean("app_protection", false);
    }

    public final void setAppProtectionOn(boolean on) {
        prefs.edit().putBoolean("app_protection", on).apply();
    }

    public final int getProtectionType() {
        // Defaults to 0, the pattern type.
        return prefs.getInt("protection_type", 0);
    }

    public final void setProtectionType(int type) {
        prefs.edit().putInt("protection_type", type).apply();
    }

    public final String getPasswordHash() {
        // Reads as an empty string until a hash is saved.
        return prefs.getString("password_hash", "");
    }

    public final void setPasswordHash(String hash) {
        prefs.edit().putString("password_hash", hash).apply();
    }

    // Screen behaviour: lock screen on screen-off, double back to exit, black bars
    public final boolean isLockEnabled() {
        // These three have only getters. Lock and double back default to on, and black bars to
        // off.
        return prefs.getBoolean("lock_enabled", true);
    }

    public final boolean isDoubleBackToExitEnabled() {
        return prefs.getBoolean("double_back_to_exit", true);
    }

    public final boolean isBlackBarsEnabled() {
        return prefs.getBoolean("black_bars", false);
    }

    // Settings screen switches
    public final boolean isDoNotDisturbEnabled() {
        // Off by default, unlike vibration below.
        return prefs.getBoolean("do_not_disturb", false);
    }

    public final void setDoNotDisturbEnabled(boolean enabled) {
        prefs.edit().putBoolean("do_not_disturb", enabled).apply();
    }

    public final boolean isVibrationEnabled() {
        return prefs.getBoolean("vibration", true);
    }

    public final void setVibrationEnabled(boolean enabled) {
        prefs.edit().putBoolean("vibration", enabled).apply();
    }

    public final int getLastTab() {
        // Starts on the first tab, index 0, until a tab is saved.
        return prefs.getInt("last_tab", 0);
    }

    public final void saveLastTab(int tab) {
        prefs.edit().putInt("last_tab", tab).apply();
    }

    // Defaults for a new timer
    public final int getTimerSeconds() {
        // New timers default to 300 seconds without vibration.
        return prefs.getInt("timer_seconds", 300);
    }

    public final boolean getTimerVibrate() {
        return prefs.getBoolean("timer_vibrate", false);
    }

    /**
     * The stored sound, else the device's default alarm sound, else "" (no sound).
     */
    public final String getTimerSoundUri() {
        // The default lookup runs on every call, even when a sound is stored, because getString
        // needs its fallback before it reads.
        Uri defaultUri = RingtoneHelper.INSTANCE.getDefaultRingtoneUri(context);
        return prefs.getString("timer_sound_uri", defaultUri == null ? "" : defaultUri.toString());
    }

    public final String getTimerSoundTitle() {
        return prefs.getString("timer_sound_title", "");
    }

    public final String getTimerLabel() {
        // Null, not an empty string, when no label is stored; the channel id below does the same.
        return prefs.getString("timer_label", null);
    }

    public final String getTimerChannelId() {
        return prefs.getString("timer_channel_id", null);
    }
}
