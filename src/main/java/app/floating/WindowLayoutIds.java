/*
 * Holds two integer layout identifiers as public compile-time constants.
 */
package app.floating;

public final class WindowLayoutIds {
    public static final int layoutPrimaryId = 2131558637;
    public static final int layoutSecondaryId = 2131558638;
}
