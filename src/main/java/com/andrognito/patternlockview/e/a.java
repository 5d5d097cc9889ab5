package com.andrognito.patternlockview.e;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Callback with two no-argument events and two events that each receive a list of dots.
 */
public interface a {
    void a();

    void b();

    void c(List<PatternLockView.Dot> list);

    void d(List<PatternLockView.Dot> list);
}
