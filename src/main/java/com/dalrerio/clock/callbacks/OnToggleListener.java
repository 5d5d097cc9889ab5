/*
 * Callback that receives a list position together with its new on/off state.
 */
package com.dalrerio.clock.callbacks;

public interface OnToggleListener {
    void onToggle(int position, boolean active);
}
