package com.dalrerio.clock.callbacks;

import com.dalrerio.clock.items.ClockHistoryEntity;

import java.util.List;

/**
 * Position-based access to ClockHistoryEntity rows, with an id for each item.
 */
public interface ItemSource {
    ClockHistoryEntity getItem(int position);
    long getItemId(ClockHistoryEntity item);
    void removeItem(int position);
    List<ClockHistoryEntity> getItems();
}
