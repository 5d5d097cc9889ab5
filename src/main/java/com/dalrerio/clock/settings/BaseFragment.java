/*
 * Adds a typed view of the host to app.fragment.BaseFragment: getBaseActivity casts getActivity()
 * only after an instanceof check, so it returns null instead of throwing.
 */
package com.dalrerio.clock.settings;

import androidx.fragment.app.FragmentActivity;

import com.dalrerio.commons.activities.BaseActivity;

/**
 * The app's fragments: layout, theme tint and event bus from app.fragment.BaseFragment, plus the
 * hosting BaseActivity.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment {

    /**
     * Null while detached or when the host is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }
}
