/*
 * Runs a four-page main screen: a view pager of camera, history, tools and settings fragments kept
 * in step with a bottom tab layout, plus an options menu. onCreate caches theme colors, restores
 * or creates the fragments, builds the tabs, applies a fixed ClockConfig and then checks app
 * protection, using a "was_protection_handled" flag kept across saved state. A page change selects
 * the matching tab, and a tab selection moves the pager. onResume retints the tabs only when
 * colors differ from those cached by loadColors. Views are fetched by id through getCachedView,
 * which memoizes findViewById.
 */
package com.dalrerio.clock.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.dialogs.RadioDialog;
import app.ui.tint.AppSetup;
import app.ui.tint.AppUtils;
import app.ui.tint.DrawableTinter;
import app.ui.tint.PageChangeBinder;
import app.ui.tint.TabLayoutBinder;
import app.ui.tint.ThemeColors;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.items.AlarmScheduler;
import com.dalrerio.clock.items.ClockType;
import com.dalrerio.clock.settings.CameraFragment;
import com.dalrerio.clock.settings.SettingsFragment;
import com.dalrerio.clock.settings.TimerListFragment;
import com.dalrerio.clock.settings.ToolsFragment;
import com.dalrerio.clock.adapters.MainPagerAdapter;
import com.dalrerio.clock.ViewIds;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.activities.FAQActivity;
import com.dalrerio.commons.models.ClockConfig;
import com.dalrerio.commons.models.ClockEvent;
import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.FAQItem;
import com.dalrerio.commons.models.RadioItem;
import com.dalrerio.commons.views.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class SampleMainActivity extends BaseActivity {

    private static final int REQUEST_CODE = 1000001;
    /**
     * loadColors fills this and the two fields below in onCreate and onPause. onResume compares
     * fresh theme values against them to decide what to retint.
     */
    private int iconColor;
    private int tabBackgroundColor;
    private int indicatorColor;
    /**
     * Read from config in onCreate and cleared once authentication succeeds.
     */
    private boolean needsProtection;
    /**
     * True once authentication has passed. It is saved and restored under
     * "was_protection_handled", so a recreated activity does not prompt again.
     */
    private boolean protectionHandled;
    /**
     * All four are set by restoreFragments and written to saved state by onSaveInstanceState.
     */
    private CameraFragment cameraFragment;
    private TimerListFragment historyFragment;
    private ToolsFragment toolsFragment;
    private SettingsFragment settingsFragment;
    private MainPagerAdapter pagerAdapter;
    /**
     * Stays null until onCreateOptionsMenu first runs.
     */
    private Menu optionsMenu;
    /**
     * The page index from config's last tab. It must be set before restoreFragments, which ends by
     * moving the pager to it.
     */
    private int startTab;
    /**
     * Armed by the first back press when double-back-to-exit is enabled, and cleared by
     * resetBackPressed 2500 ms later.
     */
    private boolean backPressedOnce;
    /**
     * Page order: camera, history, tools, settings. Its size sets the pager's offscreen limit.
     */
    private List<? extends androidx.fragment.app.Fragment> fragments;
    /**
     * Memo for getCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

    }

    @Override
    public void onBackPressed() {
        // With double-back enabled, the first press only shows a toast and arms the flag, and a
        // second press before the reset falls through to super. Example: a press at 0 ms shows the
        // toast and one at 1000 ms exits. A press at 3000 ms shows the toast again, because the
        // reset posted at 0 ms has already run.
        if (!backPressedOnce && AppUtils.getConfig(this).isDoubleBackToExitEnabled()) {
            backPressedOnce = true;
            AppUtils.showToast(this, com.smart.clock.big.alarm.timer.max.flip.clock.R.string.press_back_again, Toast.LENGTH_SHORT);
            // The reset is posted on main_holder's handler, so it runs on the UI thread.
            final SampleMainActivity activity = this;
            ((RelativeLayout) getCachedView(ViewIds.main_holder)).postDelayed(
                    () -> resetBackPressed(activity), 2500L);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.smart.clock.big.alarm.timer.max.flip.clock.R.layout.activity_sample_main);
        AppSetup.setup(this, "com.smart.clock.big.alarm.timer.max.flip.clock");
        loadColors();
        // Read before restoreFragments, which applies it as the pager's current item.
        startTab = AppUtils.getConfig(this).getLastTab();
        // This needs the content view in place, because it looks up the view pager by id.
        restoreFragments(savedInstanceState);
        // Tabs are built after the pager has its adapter. setupTabs clears any existing tabs
        // first.
        setupTabs();

        // Built entirely from constants. The second argument, 10 * 60 * 60 * 1000L, evaluates to
        // 36,000,000.
        ClockConfig clockConfig = new ClockConfig(20231001L,
                10 * 60 * 60 * 1000L,
                null, null,
                false, null,
                true, true,
                true, true,
                false, null, null);
        AlarmScheduler.ConfigLoader.applyConfig(this, clockConfig);
        needsProtection = AppUtils.getConfig(this).isAppProtectionOn();
        // On a first launch the bundle is null, so the flag starts false.
        protectionHandled = savedInstanceState != null && savedInstanceState.getBoolean("was_protection_handled");

        // Authentication is skipped when protection is off or already passed. Otherwise the
        // callback decides: success records the flag and continues to onReady, while failure
        // finishes the activity.
        if (!needsProtection || protectionHandled) {
            onReady();
        } else {
            AppSetup.authenticate(this, success -> {
                protectionHandled = success;
                if (success) {
                    needsProtection = false;
                    onReady();
                } else {
                    finish();
                }
                // A Kotlin Function1 lambda returning Unit must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }

        ProtectedLaunchActivity.launcher.launchClockActivity(this);
        finish();
    }

    private final void onReady() {
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(com.smart.clock.big.alarm.timer.max.flip.clock.R.menu.menu_main, menu);
        // The inflated items are colored through the base activity's helper before the menu is
        // kept.
        updateMenuItemColors(this, menu, false, 0, false, false, false);
        optionsMenu = menu;
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Each matched id is handled here and returns true, and any other id is passed to super.
        // The settings item is routed to openFaq.
        switch (menuItem.getItemId()) {
            case com.smart.clock.big.alarm.timer.max.flip.clock.R.id.about -> showAboutDialog();
            case com.smart.clock.big.alarm.timer.max.flip.clock.R.id.clock -> showClockTypeDialog();
            case com.smart.clock.big.alarm.timer.max.flip.clock.R.id.remove_ads -> AppSetup.removeAds(this);
            case com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings -> openFaq();
            case com.smart.clock.big.alarm.timer.max.flip.clock.R.id.share -> shareApp();
            default -> {
                return super.onOptionsItemSelected(menuItem);
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recapturing colors here means onResume retints only if the theme changed between pause
        // and resume.
        loadColors();
        // The saved page becomes startTab on the next onCreate.
        AppUtils.getConfig(this).saveLastTab(((MyViewPager) getCachedView(ViewIds.view_pager)).getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Defaults to false when the key is missing.
        protectionHandled = bundle.getBoolean("was_protection_handled", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int currentIconColor = ThemeColors.getIconColor(this);
        // Only the non-current tabs get the icon color here. The current tab's icon gets the
        // accent color below. Example: with current item 1, tabs 0, 2 and 3 are tinted.
        if (iconColor != currentIconColor) {
            for (int tabIndex : otherTabIndices(((MyViewPager) getCachedView(ViewIds.view_pager)).getCurrentItem())) {
                TabLayout.Tab tabAt = ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).getTabAt(tabIndex);
                if (tabAt != null) {
                    Drawable rawIcon = tabAt.getIcon();
                    if (rawIcon != null) {
                        DrawableTinter.tint(rawIcon, currentIconColor);
                    }
                }
            }
        }

        int tabBackgroundColor = ThemeColors.getBackgroundColor(this);
        if (this.tabBackgroundColor != tabBackgroundColor) {
            ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).setBackground(new ColorDrawable(tabBackgroundColor));
        }

        int indicatorColor = ThemeColors.getAccentColor(this);
        // A changed accent recolors both the indicator and the current tab's icon.
        if (this.indicatorColor != indicatorColor) {
            ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).setSelectedTabIndicatorColor(ThemeColors.getAccentColor(this));
            TabLayout.Tab tabAt = ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).getTabAt(((MyViewPager) getCachedView(ViewIds.view_pager)).getCurrentItem());
            if (tabAt != null) {
                Drawable rawIcon = tabAt.getIcon();
                if (rawIcon != null) {
                    DrawableTinter.tint(rawIcon, ThemeColors.getAccentColor(this));
                }
            }
        }

        // This runs on every resume, whether or not a color changed, reapplying the selected
        // states and the tab bar color.
        updateTabColors();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so the recreated activity skips an authentication already passed.
        bundle.putBoolean("was_protection_handled", protectionHandled);
        // Only fragments that pass isAdded() are written. Any that are skipped come back as fresh
        // instances in restoreFragments.
        if (cameraFragment != null && cameraFragment.isAdded()) {
            // Keys are class names, the same keys restoreFragments reads.
            getSupportFragmentManager().putFragment(bundle, CameraFragment.class.getName(), cameraFragment);
        }
        if (historyFragment != null && historyFragment.isAdded()) {
            getSupportFragmentManager().putFragment(bundle, TimerListFragment.class.getName(), historyFragment);
        }
        if (toolsFragment != null && toolsFragment.isAdded()) {
            getSupportFragmentManager().putFragment(bundle, ToolsFragment.class.getName(), toolsFragment);
        }
        if (settingsFragment != null && settingsFragment.isAdded()) {
            getSupportFragmentManager().putFragment(bundle, SettingsFragment.class.getName(), settingsFragment);
        }
    }

    private final void restoreFragments(Bundle bundle) {
        // With saved state, each slot reuses the fragment stored under its key. A missing entry
        // fails instanceof and gets a new instance, so all four fields are non-null afterwards.
        if (bundle != null) {
            Fragment camera = getSupportFragmentManager().getFragment(bundle, CameraFragment.class.getName());
            cameraFragment = camera instanceof CameraFragment ? (CameraFragment) camera : new CameraFragment();
            Fragment history = getSupportFragmentManager().getFragment(bundle, TimerListFragment.class.getName());
            historyFragment = history instanceof TimerListFragment ? (TimerListFragment) history : new TimerListFragment();
            Fragment tools = getSupportFragmentManager().getFragment(bundle, ToolsFragment.class.getName());
            toolsFragment = tools instanceof ToolsFragment ? (ToolsFragment) tools : new ToolsFragment();
            Fragment settings = getSupportFragmentManager().getFragment(bundle, SettingsFragment.class.getName());
            settingsFragment = settings instanceof SettingsFragment ? (SettingsFragment) settings : new SettingsFragment();
        } else {
            cameraFragment = new CameraFragment();
            historyFragment = new TimerListFragment();
            toolsFragment = new ToolsFragment();
            settingsFragment = new SettingsFragment();
        }
        // This order fixes pages 0 to 3. It must match the icon and label order in setupTabs and
        // the 0 to 3 range in otherTabIndices.
        List<androidx.fragment.app.Fragment> list = CollectionsKt.listOf(
                cameraFragment,
                historyFragment,
                toolsFragment,
                settingsFragment
        );
        fragments = list;
        FragmentManager fragmentManager = getSupportFragmentManager();

        pagerAdapter = new MainPagerAdapter(fragmentManager, list);
        final class PageSelectedListener extends Lambda implements Function1 {
            PageSelectedListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                // The boxed position is unwrapped through Number before the int overload runs.
                invoke(((Number) p1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int pos) {
                TabLayout.Tab tabAt = ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).getTabAt(pos);
                if (tabAt != null) {
                    tabAt.select();
                }
                // This makes the system rebuild the options menu for the new page.
                invalidateOptionsMenu();
            }
        }

        ((MyViewPager) getCachedView(ViewIds.view_pager)).setAdapter(pagerAdapter);

        MyViewPager viewPager = (MyViewPager) getCachedView(ViewIds.view_pager);
        // Binding after the adapter is set means page callbacks refer to the four pages above.
        PageChangeBinder.bind(viewPager, new PageSelectedListener());

        ((MyViewPager) getCachedView(ViewIds.view_pager)).setOffscreenPageLimit(this.fragments.size() - 1);
        ((MyViewPager) getCachedView(ViewIds.view_pager)).setCurrentItem(startTab);
    }

    /**
     * Passes the app name, a number, a version string and three FAQ pairs to the base activity's
     * about screen.
     */
    private final void showAboutDialog() {
        startAboutActivity(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.app_name,
                536870910L,
                "1.1.14",
                CollectionsKt.arrayListOf(
                        new FAQItem(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_1_title_commons,
                                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_1_text_commons),
                        new FAQItem(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_21_title_commons,
                                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_21_text_commons),
                        new FAQItem(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_22_title_commons,
                                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_22_text_commons)
                ),
                false
        );
    }

    private final void openFaq() {
        // The same three FAQ pairs as the about screen go to FAQActivity under "app_faq".
        Intent intent = new Intent(this, FAQActivity.class);
        intent.putExtra("app_faq", CollectionsKt.arrayListOf(
                new FAQItem(
                        (Integer) com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_1_title_commons,
                        (Integer) com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_1_text_commons
                ),
                new FAQItem(
                        (Integer) com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_21_title_commons,
                        (Integer) com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_21_text_commons
                ),
                new FAQItem(
                        (Integer) com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_22_title_commons,
                        (Integer) com.smart.clock.big.alarm.timer.max.flip.clock.R.string.faq_22_text_commons
                )
        ));
        startActivity(intent);
    }

    private final void shareApp() {
        String shareFormat = getString(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.share_text);
        // share_text receives the app name first and the store URL second, so its placeholders
        // must follow that order.
        String shareText = String.format(shareFormat,
                getString(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.app_name),
                AppUtils.getStoreUrl(this)
        );
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // createChooser always shows a picker, titled with share_via.
        this.startActivity(Intent.createChooser(intent, this.getString(com.smart.clock.big.alarm.timer.max.flip.clock.R.string.share_via)));
    }

    /**
     * Static and given the activity explicitly, so the delayed runnable in onBackPressed can call
     * it.
     */
    private static final void resetBackPressed(SampleMainActivity activity) {
        activity.backPressedOnce = false;
    }

    private final void updateTabColors() {
        // Marks the current tab's custom view selected and every other tab unselected, then
        // reselects the current tab. Finally it paints the tab bar and the navigation bar with the
        // same tab bar color.
        TabLayout.Tab tabAt = ((TabLayout) getCachedView(ViewIds.main_tabs_holder))
                .getTabAt(((MyViewPager) getCachedView(ViewIds.view_pager)).getCurrentItem());
        AppUtils.setTabSelected(this, tabAt != null ? tabAt.getCustomView() : null, true);

        Iterable<Integer> iterable = this.otherTabIndices(((MyViewPager) this.getCachedView(ViewIds.view_pager)).getCurrentItem());
        for (int otherIndex : iterable) {
            TabLayout.Tab otherTab = ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).getTabAt(otherIndex);
            AppUtils.setTabSelected(this, otherTab != null ? otherTab.getCustomView() : null, false);
        }
        TabLayout.Tab currentTab = ((TabLayout) getCachedView(ViewIds.main_tabs_holder))
                .getTabAt(((MyViewPager) getCachedView(ViewIds.view_pager)).getCurrentItem());
        if (currentTab != null) {
            currentTab.select();
        }
        int tabBgColor = ThemeColors.getTabBarColor(this);
        ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).setBackgroundColor(tabBgColor);
        updateNavigationBarColor(tabBgColor);
    }

    private List<Integer> otherTabIndices(int currentIndex) {
        // Returns 0 to 3 without the current index. Example: current 2 gives [0, 1, 3]. An index
        // outside 0 to 3 returns all four.
        Iterable iterable = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
        Collection destination = new ArrayList();

        for (Object item : iterable) {
            Object element = item;
            int index = ((Number) element).intValue();
            if (index != currentIndex) {
                destination.add(element);
            }
        }

        return (List<Integer>) destination;
    }

    private  void setupTabs() {
        ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).removeAllTabs();

        final class TabUnselectListener extends Lambda implements Function1 {
            TabUnselectListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                invoke((TabLayout.Tab) it);
                return Unit.INSTANCE;
            }

            public final void invoke(TabLayout.Tab it) {
                AppUtils.setTabSelected(SampleMainActivity.this, it.getCustomView(), false);
            }
        }

        final class TabSelectListener extends Lambda implements Function1 {
            TabSelectListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                invoke((TabLayout.Tab) it);
                return Unit.INSTANCE;
            }

            /**
             * Jumps the pager without animation, then styles the tab's custom view as selected.
             */
            public final void invoke(TabLayout.Tab it) {
                ((MyViewPager) getCachedView(ViewIds.view_pager)).setCurrentItem(it.getPosition(), false);
                AppUtils.setTabSelected(SampleMainActivity.this, it.getCustomView(), true);
            }
        }


        // Index i in this array and in labelResIds is tab i, matching the fragment order in
        // restoreFragments.
        Integer[] iconIds = new Integer[]{
                com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ic_camera_vector,
                com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ic_clock_vector,
                com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ic_tool_box_vector,
                com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ic_settings_cog_vector};

        Integer[] labelResIds = new Integer[]{
                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.camera,
                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.history,
                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.tools,
                com.smart.clock.big.alarm.timer.max.flip.clock.R.string.settings};

        int index = 0;

        // The bound of 4 equals the length of both arrays.
        while (index < 4) {
            Integer iconId = iconIds[index];
            int iconResId = iconId.intValue();
            // Each tab inflates bottom_tablayout_item. If the icon or label view is not found,
            // setting it is skipped.
            TabLayout.Tab tab = ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).newTab()
                    .setCustomView(com.smart.clock.big.alarm.timer.max.flip.clock.R.layout.bottom_tablayout_item);

            View tabView = tab.getCustomView();
            if (tabView != null) {
                ImageView icon = tabView.findViewById(com.smart.clock.big.alarm.timer.max.flip.clock.R.id.tab_item_icon);
                if (icon != null) {
                    icon.setImageDrawable(getDrawable(iconResId));
                }
            }

            tabView = tab.getCustomView();
            if (tabView != null) {
                TextView label = tabView.findViewById(com.smart.clock.big.alarm.timer.max.flip.clock.R.id.tab_item_label);
                if (label != null) {
                    label.setText(labelResIds[index]);
                }
            }

            ((TabLayout) getCachedView(ViewIds.main_tabs_holder)).addTab(tab);
            index++;
        }

        TabLayout tabLayoutHolder = (TabLayout) getCachedView(ViewIds.main_tabs_holder);

        // Listeners are bound only after all four tabs exist.
        TabLayoutBinder.bind(tabLayoutHolder, new TabUnselectListener(), new TabSelectListener());
    }

    private void showClockTypeDialog() {
        // Builds one RadioItem per ClockType from its id and label. The stored type id and a
        // ClockTypeListener, which saves the choice and reloads, go to the dialog.
        ArrayList items = new ArrayList();
        int currentTypeId = AppDatabase.getConfig(this).getClockTypeId();
        for (ClockType clockType : ClockType.Companion.getValues()) {
            items.add(new RadioItem(clockType.getId(), getString(clockType.getLabelRes()), null));
        }
        ClockTypeListener listener = new ClockTypeListener(currentTypeId, this);
        new RadioDialog(this, items, currentTypeId, com.smart.clock.big.alarm.timer.max.flip.clock.R.string.clock_type, true, null,
                listener);
    }

    private void loadColors() {
        iconColor = ThemeColors.getIconColor(this);
        tabBackgroundColor = ThemeColors.getBackgroundColor(this);
        indicatorColor = ThemeColors.getAccentColor(this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        boolean instancetype = event instanceof ClockEvent;
    }

    public View getCachedView(int id) {
        // The first call for an id runs findViewById and caches a non-null result, and later calls
        // return the cached view. A null result is not cached, so a later call tries findViewById
        // again.
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
