/*
 * Event subclass that carries no data of its own.
 */
package com.dalrerio.clock.items;

import com.dalrerio.commons.models.Event;

public final class DefaultItem extends Event {

    public DefaultItem() {

    }
}
