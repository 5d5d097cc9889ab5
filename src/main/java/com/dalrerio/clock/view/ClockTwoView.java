package com.dalrerio.clock.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The moderate clock face: ClockOneView in a smaller, light-blue look.
 */
public class ClockTwoView extends ClockOneView {
    public ClockTwoView(Context context, AttributeSet attrs) {
        super(context, attrs, 60f, 0xFF80D8FF);
    }
}
