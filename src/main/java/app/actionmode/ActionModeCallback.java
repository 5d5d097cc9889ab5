/*
 * Base for ActionMode callbacks that adds an enabled flag, which stays false until setEnabled
 * changes it.
 */
package app.actionmode;

import android.view.ActionMode;

public abstract class ActionModeCallback implements ActionMode.Callback {
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
