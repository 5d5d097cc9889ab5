/*
 * Runs the pomodoro clock with lock-screen flags, applied after the parent has built the screen,
 * and finishes when a DefaultItem event arrives. Taps still toggle the bars as in the parent. Its
 * findCachedView override sends every lookup, the parent's included, to lockViewCache.
 */
package com.dalrerio.clock.activities;

import android.os.Bundle;
import android.view.View;

import com.dalrerio.clock.items.DefaultItem;
import com.dalrerio.commons.models.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PomodoroLockActivity extends PomodoroActivity {
    public Map<Integer, View> lockViewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLockScreenFlags();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event instanceof DefaultItem) {
            finish();
        }
    }

    @Override
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.lockViewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            if (foundView != null) {
                map.put(Integer.valueOf(viewId), foundView);
                view = foundView;
            } else {
                view = null;
            }
        }
        return view;
    }
}
