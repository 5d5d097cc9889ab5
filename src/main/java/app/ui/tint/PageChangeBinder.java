/*
 * Adapts a ViewPager page-change listener to a Kotlin function, forwarding only page selections.
 * Scrolls and scroll-state changes fall to SimpleOnPageChangeListener's empty defaults. Each call
 * adds another listener and keeps the earlier ones.
 */
package app.ui.tint;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageChangeBinder {

    /**
     * Calls onPageSelected with the position of each page the pager settles on.
     */
    public static void bind(ViewPager viewPager, Function1<Integer, Unit> onPageSelected) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageSelected.invoke(position);
            }
        });
    }
}
