/*
 * Static view helper; GONE hides the view and frees its layout space.
 */
package core.app.commons.extensions;

import android.view.View;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static final void beGone(View view) {
        view.setVisibility(View.GONE);
    }
}
