/*
 * Passes both constructors straight to SwitchCompat. Inflation from XML depends on the
 * two-argument form.
 */
package com.dalrerio.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch of the settings rows; the row's click toggles it.
 */
public class MySwitchCompat extends SwitchCompat {
    public MySwitchCompat(Context context) {
        super(context);
    }

    public MySwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
