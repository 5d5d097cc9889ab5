/*
 * Robolectric tests of the main tabbed activity and its pages. A controller is set up for every
 * test. page() idles the main looper and returns the first fragment of the wanted class, failing
 * with that class when none is attached. The tests cover tab labels and icons, the pager link,
 * colour changes, remembering the last tab across a pause, and each page's own action.
 */
package com.dalrerio.clock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.tint.ThemeColors;

import com.dalrerio.clock.activities.SampleMainActivity;
import com.dalrerio.clock.service.StopwatchService;
import com.dalrerio.clock.service.TimerService;
import com.google.android.material.tabs.TabLayout;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The tabbed screen and its pages. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The controller is kept so the test can pause the activity, which is when the last tab gets
     * saved.
     */
    private final ActivityController<SampleMainActivity> controller = Robolectric.buildActivity(SampleMainActivity.class).setup();
    private final SampleMainActivity activity = controller.get();

    private <T extends Fragment> T page(Class<T> type) {
        // Idling first lets pending fragment transactions commit before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void fourTabsWithIconsAndLabelsMoveThePagerRecolourAndTheLastTabOpensAgain() {
        TabLayout tabs = activity.findViewById(R.id.main_tabs_holder);
        assertEquals(4, tabs.getTabCount());
        int[] labels = {R.string.camera, R.string.history, R.string.tools, R.string.settings};
        for (int i = 0; i < 4; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(activity.getString(labels[i]), ((TextView) tab.findViewById(R.id.tab_item_label)).getText().toString());
            assertNotNull(((ImageView) tab.findViewById(R.id.tab_item_icon)).getDrawable());
        }
        // Selecting tab 2 moves the pager to page 2. The selected label takes the accent colour,
        // while the others keep the icon colour.
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        TextView tools = tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_item_label);
        TextView camera = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_label);
        assertEquals(ThemeColors.getAccentColor(activity), tools.getCurrentTextColor());
        assertEquals(ThemeColors.getIconColor(activity), camera.getCurrentTextColor());
        controller.pause();
        // Pausing stores the position under "last_tab" in the "Prefs" preferences. A newly built
        // activity restores it to both the pager and the tab bar.
        assertEquals(2, activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("last_tab", -1));
        SampleMainActivity next = Robolectric.buildActivity(SampleMainActivity.class).setup().get();
        assertEquals(2, ((ViewPager) next.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(2, ((TabLayout) next.findViewById(R.id.main_tabs_holder)).getSelectedTabPosition());
    }

    @Test
    public void historyShowsEightItemsAndPullToRefreshStopsAfterASecond() {
        TimerListFragment fragment = page(TimerListFragment.class);
        View history = fragment.requireView();
        RecyclerView list = history.findViewById(R.id.rv_RecycleList);
        // The list holds eight items, with "An item 1" at the top.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("An item 1", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        SwipeRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        fragment.onRefresh();
        // Refreshing is still on at 999 ms and off at 1000 ms, so the stop runs one second after
        // onRefresh.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(refresh.isRefreshing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void cameraButtonAsksForAnImageAndToastsWhenNoAppCanPick() {
        View button = page(CameraFragment.class).requireView().findViewById(R.id.cameraButton);
        Application app = activity.getApplication();
        // Earlier starts are cleared so the next started activity is the picker.
        // checkActivities(true) then makes starts with no resolving app fail, so the second click
        // shows the no-app toast.
        shadowOf(app).clearNextStartedActivities();
        button.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(app).checkActivities(true);
        button.performClick();
        assertEquals(activity.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolsTabStartsTheStopwatchAndTimerServices() {
        View tools = page(ToolsFragment.class).requireView();
        // The services must start in click order: stopwatch first, then timer.
        tools.findViewById(R.id.tools_stopwatch).performClick();
        tools.findViewById(R.id.tools_timer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = activity.getApplication();
        assertEquals(StopwatchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
