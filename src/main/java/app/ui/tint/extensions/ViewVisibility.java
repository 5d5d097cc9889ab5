/*
 * Sets and tests a view's visibility; hiding uses GONE, so the view gives up its layout space.
 */
package app.ui.tint.extensions;

import android.view.View;

public final class ViewVisibility {

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    public static void setVisibleIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isVisible(View view) {
        // INVISIBLE also counts as not visible here.
        return view.getVisibility() == View.VISIBLE;
    }
}
