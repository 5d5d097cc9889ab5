/*
 * Holds two layout ids as fixed int literals and two layout ids read from the generated R class.
 */
package app.ids;

// Layout resource ids.
public final class LayoutIds {

	public final static int layoutA = 2131427336;

	public final static int layoutB = 2131427337;

	/**
	 * Reads the R class's ui_spinner_item entry.
	 */
	public final static int spinner_item = com.smart.clock.big.alarm.timer.max.flip.clock.R.layout.ui_spinner_item;

	public final static int spinner_drop_down_item = com.smart.clock.big.alarm.timer.max.flip.clock.R.layout.ui_spinner_drop_down_item;
}
