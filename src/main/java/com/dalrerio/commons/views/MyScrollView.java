/*
 * Behaves exactly like ScrollView. The AttributeSet constructor lets layouts inflate it from XML.
 */
package com.dalrerio.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ScrollView;

/**
 * Scroll view of the scrollable screens.
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
