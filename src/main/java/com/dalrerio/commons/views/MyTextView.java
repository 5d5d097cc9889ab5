/*
 * Adds nothing to AppCompatTextView. The AttributeSet constructor is needed for inflation from
 * layout files.
 */
package com.dalrerio.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that ThemeColors tints with the text colour.
 */
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
