/*
 * Derives a card colour from a background by changing only the HSV value, keeping hue, saturation
 * and alpha.
 */
package app.ui.tint.extensions;

import android.graphics.Color;

import app.ui.commons.extensions.ColorUtils;

public final class TintHelper {

    /**
     * The colour of a card on the given background: 10% lighter on a dark background, 10% darker on
     * a light one, so sections stand out from the screen.
     */
    public static int toTintColor(int background) {
        float[] hsv = new float[3];
        Color.colorToHSV(background, hsv);
        // On a dark background the value gains 0.1, capped at 1 (0.95 gives 1); on a light one it
        // is scaled, so 0.8 gives 0.72.
        hsv[2] = ColorUtils.getBrightnessColor(background) < 128 ? Math.min(1f, hsv[2] + 0.1f) : hsv[2] * 0.9f;
        return Color.HSVToColor(Color.alpha(background), hsv);
    }
}
