/*
 * Adapts TabLayout's selection listener to two Kotlin functions, so a change of selection calls
 * onUnselected for the old tab and onSelected for the new one. Each call adds a listener and keeps
 * the earlier ones.
 */
package app.ui.tint;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabLayoutBinder {

    /**
     * Reports each tab that loses or gains the selection; a reselected tab reports nothing.
     */
    public static void bind(TabLayout tabLayout, Function1<TabLayout.Tab, Unit> onUnselected, Function1<TabLayout.Tab, Unit> onSelected) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onSelected.invoke(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onUnselected.invoke(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
