/*
 * Adds no behaviour of its own. The two-argument constructor is the one layout inflation calls, so
 * it must stay for XML use.
 */
package com.dalrerio.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box of the settings rows, tinted by ThemeColors as an AppCompatCheckBox.
 */
public class MyAppCompatCheckbox extends AppCompatCheckBox {
    public MyAppCompatCheckbox(Context context) {
        super(context);
    }

    public MyAppCompatCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
