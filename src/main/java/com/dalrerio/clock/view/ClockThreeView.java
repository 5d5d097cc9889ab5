/*
 * Passes a 48 sp time size and opaque grey to ClockOneView's protected constructor; the other
 * lines scale from 48.
 */
package com.dalrerio.clock.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The minimal clock face: ClockOneView in a small, grey look.
 */
public class ClockThreeView extends ClockOneView {
    public ClockThreeView(Context context, AttributeSet attrs) {
        super(context, attrs, 48f, 0xFFBDBDBD);
    }
}
