/*
 * Immutable event that carries a single checked flag, fixed when it is constructed.
 */
package com.dalrerio.clock.items;

import com.dalrerio.commons.models.Event;

public final class CheckedItem extends Event {
    private final boolean checked;

    public final boolean getChecked() { return this.checked;}

    public CheckedItem(boolean checked) { this.checked = checked;}

}
