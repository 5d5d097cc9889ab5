/*
 * Colours drawables in two ways: tint sets a DrawableCompat tint, and applyColorFilter sets a
 * colour filter on a mutated drawable. The tint helpers in ViewTint.kt and AppUtils go through
 * tint.
 */
package app.ui.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTinter {

    /**
     * Sets the drawable's tint to color; a null drawable is skipped.
     */
    public static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Paints the drawable's shape in color through a colour filter, which takes over from any tint.
     */
    public static void applyColorFilter(Drawable drawable, int color) {
        // SRC_IN keeps the drawable's alpha and replaces its colour.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
