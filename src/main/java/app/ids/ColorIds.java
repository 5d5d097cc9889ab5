/*
 * Holds the switch thumb and track colour ids that tintSwitch reads for the unchecked state.
 */
package app.ids;

// Color resource ids.
public final class ColorIds {

	public final static int switchThumbColor = com.smart.clock.big.alarm.timer.max.flip.clock.R.color.ui_switch_thumb_color;

	public final static int switchTrackColor = com.smart.clock.big.alarm.timer.max.flip.clock.R.color.ui_switch_track_color;
}
