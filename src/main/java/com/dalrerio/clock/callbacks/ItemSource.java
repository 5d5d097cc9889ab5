package com.dalrerio.clock.callbacks;

import com.dalrerio.clock.items.ClockHistoryEntity;

import java.util.List;

/**
 * The timers table: timers looked up, inserted or replaced, and deleted by id.
 */
public interface ItemSource {
    ClockHistoryEntity getItem(int id);
    long insertItem(ClockHistoryEntity item);
    void removeItem(int id);
    List<ClockHistoryEntity> getItems();
}
