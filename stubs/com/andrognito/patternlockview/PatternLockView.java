package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for PatternLockView (com.andrognito.patternlockview), which Maven Central does not
 * serve. A working 3x3 pattern view: it draws the dots and the drawn path, tracks the dots a
 * finger passes over and reports to its listeners: onStarted, onProgress(dots), onComplete(dots)
 * (finger lifted), onCleared.
 */
public class PatternLockView extends View {
    private static final int DOT_COUNT = 3;
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * attrs reach only the View superclass; the library reads dot count, colours and path width
     * from them, while this stub always draws three gray dots per side and a fixed blue path.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        pathPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        pathPaint.setStrokeWidth(8f);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    /** Centre of a dot's cell on one axis. */
    private float center(int index, int size) {
        return size * (2 * index + 1) / (2f * DOT_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / (DOT_COUNT * 8f);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                canvas.drawCircle(center(column, getWidth()), center(row, getHeight()), radius, dotPaint);
            }
        }
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine(center(from.column, getWidth()), center(from.row, getHeight()),
                    center(to.column, getWidth()), center(to.row, getHeight()), pathPaint);
        }
    }

    /**
     * The dot whose cell holds the point, when the point lies within 40% of a cell from its centre.
     */
    private Dot hit(float x, float y) {
        int column = (int) (x * DOT_COUNT / getWidth());
        int row = (int) (y * DOT_COUNT / getHeight());
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) {
            return null;
        }
        float dx = (x - center(column, getWidth())) * DOT_COUNT / getWidth();
        float dy = (y - center(row, getHeight())) * DOT_COUNT / getHeight();
        return dx * dx + dy * dy <= 0.16f ? Dot.of(row, column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                // falls through: the touch-down point may already be on a dot
            case MotionEvent.ACTION_MOVE:
                Dot dot = hit(event.getX(), event.getY());
                // Only the dot under the finger is added here; the library also adds a skipped dot
                // lying between the last dot and this one.
                if (dot != null && !pattern.contains(dot)) {
                    pattern.add(dot);
                    invalidate();
                    for (PatternLockViewListener listener : listeners) {
                        listener.onProgress(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** One dot of the grid; Dot.of hands out one shared instance per cell. */
    public static class Dot {
        private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];
        private final int row;
        private final int column;

        static {
            for (int row = 0; row < DOT_COUNT; row++) {
                for (int column = 0; column < DOT_COUNT; column++) {
                    DOTS[row][column] = new Dot(row, column);
                }
            }
        }

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Dot of(int row, int column) {
            // Out-of-range indices throw ArrayIndexOutOfBoundsException here, where the library's
            // Dot.of throws IllegalArgumentException.
            return DOTS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
