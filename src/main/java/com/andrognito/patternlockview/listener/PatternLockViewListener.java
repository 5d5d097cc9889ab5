/*
 * Implementers receive lists of PatternLockView.Dot, the same list type that patternToString and
 * patternToSha1 in PatternLockUtils take, so a received list can be encoded or hashed directly.
 */
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Callback with two no-argument events and two events that each receive a list of dots.
 */
public interface PatternLockViewListener {
    void onStarted();

    void onCleared();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);
}
