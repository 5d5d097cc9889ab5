/*
 * Maps pager positions straight to indices of a fragment list, and the page count to the list's
 * size.
 */
package com.dalrerio.clock.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One pager page per fragment, in list order.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, not copied, so changing the caller's list changes the pages.
     */
    private final List<? extends Fragment> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        // Only the page on screen reaches RESUMED; other pages kept in memory stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
