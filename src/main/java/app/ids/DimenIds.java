/*
 * Holds the spinner padding id that tintSpinner turns into the left and right padding of its
 * entries.
 */
package app.ids;

// Dimen resource ids.
public final class DimenIds {

	public final static int spinner_padding = com.smart.clock.big.alarm.timer.max.flip.clock.R.dimen.ui_spinner_padding;
}
