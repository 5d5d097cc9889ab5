/*
 * Holds the ripple background id that tintButton loads, mutates and colours for each button.
 */
package app.ids;

// Drawable resource ids.
public final class DrawableIds {

	public final static int ripple_button_background = com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ui_ripple_button_background;
}
