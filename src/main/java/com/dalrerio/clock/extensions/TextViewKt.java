/*
 * Tints each non-null compound drawable of a TextView with one color, then hands the same four
 * drawables back to the view so it lays them out again.
 */
package com.dalrerio.clock.extensions;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.ui.tint.DrawableTinter;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewKt {
    /**
     * textView must be non-null. Each drawable is tinted with color and stays on its side.
     */
    public static final void tintCompoundDrawables(TextView textView, int color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");
        // filterNotNull drops the empty sides, so the tinter only ever receives real drawables.
        Iterator<Drawable> it = kotlin.collections.ArraysKt.filterNotNull(compoundDrawables).iterator();
        while (it.hasNext()) {
            Drawable drawable = it.next();
            DrawableTinter.tint(drawable, color);
        }
        // Indices 0 to 3 are left, top, right and bottom; sides that were null are passed back as
        // null.
        textView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }
}
