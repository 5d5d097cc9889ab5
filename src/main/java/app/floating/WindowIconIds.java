/*
 * Holds the integer icon resource id that the permission dialog shows.
 */
package app.floating;

public final class WindowIconIds {
    public static final int appIconId = 2131689485;
}
