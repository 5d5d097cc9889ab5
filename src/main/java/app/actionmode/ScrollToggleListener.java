/*
 * Interface that binds initial text, listeners and a scroll view, then receives a boolean toggle
 * state.
 */
package app.actionmode;

import com.dalrerio.commons.views.MyScrollView;

public interface ScrollToggleListener {
    void bindScroll(String initText, ItemSelectListener listener, MyScrollView scrollView, RangeListener rangeListener, boolean isRemember);

    void onToggled(boolean unSearchMode);
}
