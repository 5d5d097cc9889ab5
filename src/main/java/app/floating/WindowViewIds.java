/*
 * Exposes two view ids from R.id as public constants for callers.
 */
package app.floating;

public final class WindowViewIds {
    public static final int primaryViewId = R.id.primaryViewId;
    public static final int secondaryViewId = R.id.secondaryViewId;
}
