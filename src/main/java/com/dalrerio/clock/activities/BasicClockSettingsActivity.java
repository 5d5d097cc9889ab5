/*
 * Builds a settings screen whose rows read and write values through AppDatabase.getConfig.
 * onCreate inflates the layout first. Each setup method then loads the saved value into its row
 * and attaches a click listener that changes the config and redraws the row's text, visibility or
 * background. Views are found through findCachedView, which keeps them in viewCache so repeated
 * lookups from listeners skip findViewById. After the rows are wired, onCreate applies theme
 * colors to the settings container, recolors the four section labels and tints the four section
 * backgrounds.
 */
package com.dalrerio.clock.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.tint.AppSetup;
import app.ui.tint.AppUtils;
import app.ui.tint.DrawableTinter;
import app.ui.tint.extensions.TintHelper;
import app.ui.tint.ThemeColors;
import app.ui.tint.extensions.ViewVisibility;

import com.dalrerio.clock.ViewIds;
import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.models.LanguageChangedEvent;
import com.dalrerio.commons.views.MyAppCompatCheckbox;
import com.dalrerio.commons.views.MyTextView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * openTimeSettings, used by the time row, is not declared here, so it is inherited through
 * BaseActivity.
 */
public final class BasicClockSettingsActivity extends BaseActivity {
    /**
     * Maps a view id to the view found for it. findCachedView adds an entry on the first
     * successful lookup, and nothing in this class removes entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The drawable is chosen from the checkbox, not from the config. Unchecked gives
     * ripple_bottom_corners, which matches setupSnoozeOption hiding the snooze time row below.
     * Callers must therefore set or toggle the checkbox before calling this.
     */
    private final void updateSnoozeBackground() {
        int drawableId = ((MyAppCompatCheckbox) findCachedView(ViewIds.snoozeCheckbox)).isChecked() ? com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ripple_background : com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ripple_bottom_corners;
        ((RelativeLayout) findCachedView(ViewIds.snoozeHolder)).setBackground(getResources().getDrawable(drawableId, getTheme()));
    }

    /**
     * Fills in the text before attaching the listener, so the row shows the saved value as soon as
     * the screen opens.
     */
    private final void setupAlarmTitleOption() {
        updateAlarmTitleText();
        ((RelativeLayout) findCachedView(ViewIds.alarmTitleHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            // The picker starts at the saved seconds. The callback gets the picked seconds and
            // returns Unit.INSTANCE because it is a Kotlin function type.
            AppSetup.showPickSecondsDialog(activity, AppDatabase.getConfig(activity).getAlarmSeconds(), true, true, false, null, it -> {
                // A picked 0 is replaced: choosing 0 saves 300, and the row then shows
                // formatSeconds(300).
                AppDatabase.getConfig(activity).setAlarmSeconds(it == 0 ? 300 : it);
                BasicClockSettingsActivity.refreshAlarmTitleText(activity);
                return Unit.INSTANCE;
            });
        });
    }

    private final void setupTimeOption() {
        ((RelativeLayout) findCachedView(ViewIds.timeHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            activity.openTimeSettings();
        });
    }

    private final void setupWidgetOption() {
        ((RelativeLayout) findCachedView(ViewIds.widgetHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            // The boolean is sent under the literal key is_customizing_colors, so renaming the
            // string changes which key the started activity receives.
            Intent intent = new Intent(activity, WidgetDigitalConfigureActivity.class);
            intent.putExtra("is_customizing_colors", true);
            activity.startActivity(intent);
        });
    }

    /**
     * Loads the saved flag into the checkbox before the listener exists, so the initial state
     * comes only from the config.
     */
    private final void setupCustomColorOption() {
        ((MyAppCompatCheckbox) findCachedView(ViewIds.customColorCheckbox)).setChecked(AppDatabase.getConfig(this).getUseCustomColor());
        ((RelativeLayout) findCachedView(ViewIds.customColorHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            ((MyAppCompatCheckbox) activity.findCachedView(ViewIds.customColorCheckbox)).toggle();
            AppDatabase.getConfig(activity).setUseCustomColor(((MyAppCompatCheckbox) activity.findCachedView(ViewIds.customColorCheckbox)).isChecked());
        });
    }

    private final void setupShowSecondsOption() {
        ((MyAppCompatCheckbox) findCachedView(ViewIds.showSecondsCheckbox)).setChecked(AppDatabase.getConfig(this).getShowSeconds());
        ((RelativeLayout) findCachedView(ViewIds.showSecondsHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            ((MyAppCompatCheckbox) activity.findCachedView(ViewIds.showSecondsCheckbox)).toggle();
            AppDatabase.getConfig(activity).setShowSeconds(((MyAppCompatCheckbox) activity.findCachedView(ViewIds.showSecondsCheckbox)).isChecked());
        });
    }

    private final void setupSnoozeTimeOption() {
        updateSnoozeTimeText();
        ((RelativeLayout) findCachedView(ViewIds.snoozeTimeHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            // The config keeps minutes, but the picker works in seconds. It opens at minutes times
            // 60, and the result is divided by 60 with integer truncation, so a pick of 90 seconds
            // saves 1 minute. Unlike the alarm and duration rows, 0 is saved as is.
            AppSetup.showPickSecondsDialog(activity, AppDatabase.getConfig(activity).getSnoozeMinutes() * 60, true, false, false, null, it -> {
                AppDatabase.getConfig(activity).setSnoozeMinutes(it / 60);
                BasicClockSettingsActivity.refreshSnoozeTimeText(activity);
                return Unit.INSTANCE;
            });
        });
    }

    private final void setupVibrateOption() {
        ((MyAppCompatCheckbox) findCachedView(ViewIds.vibrateCheckbox)).setChecked(AppDatabase.getConfig(this).getVibrate());
        ((RelativeLayout) findCachedView(ViewIds.vibrateHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            ((MyAppCompatCheckbox) activity.findCachedView(ViewIds.vibrateCheckbox)).toggle();
            AppDatabase.getConfig(activity).setVibrate(((MyAppCompatCheckbox) activity.findCachedView(ViewIds.vibrateCheckbox)).isChecked());
        });
    }

    private final void setupDurationOption() {
        updateDurationText();
        ((RelativeLayout) findCachedView(ViewIds.durationHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            AppSetup.showPickSecondsDialog(activity, AppDatabase.getConfig(activity).getDurationSeconds(), true, true, false, null, it -> {
                // A picked 0 is saved as 60, so the duration never stays at 0 through this dialog.
                AppDatabase.getConfig(activity).setDurationSeconds(it == 0 ? 60 : it);
                BasicClockSettingsActivity.refreshDurationText(activity);
                return Unit.INSTANCE;
            });
        });
    }

    private final void setupEnglishOption() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.englishHolder);
        // The English row appears if it was ever toggled or the device language is not en. A
        // French device shows it; an English device that never toggled it hides it.
        ViewVisibility.setVisibleIf(relativeLayout, AppDatabase.getConfig(this).getWasUseEnglishToggled() || !"en".equals(Locale.getDefault().getLanguage()));
        ((MyAppCompatCheckbox) findCachedView(ViewIds.englishCheckbox)).setChecked(AppDatabase.getConfig(this).getUseEnglish());
        // Reads the visibility just set; when the English row shows, the show-seconds row switches
        // to the top-corners ripple.
        if (ViewVisibility.isVisible(relativeLayout)) {
            ((RelativeLayout) findCachedView(ViewIds.showSecondsHolder)).setBackground(getResources().getDrawable(com.smart.clock.big.alarm.timer.max.flip.clock.R.drawable.ripple_top_corners, getTheme()));
        }
        ((RelativeLayout) findCachedView(ViewIds.englishHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            ((MyAppCompatCheckbox) activity.findCachedView(ViewIds.englishCheckbox)).toggle();
            // The choice is saved before LanguageChangedEvent is posted on the default EventBus.
            // The screen then finishes instead of redrawing itself in the new language.
            AppDatabase.getConfig(activity).setUseEnglish(((MyAppCompatCheckbox) activity.findCachedView(ViewIds.englishCheckbox)).isChecked());
            EventBus.getDefault().post(new LanguageChangedEvent());
            activity.finish();
        });
    }

    private final void setupSnoozeOption() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.snoozeTimeHolder);
        // The time row's visibility and the checkbox both start from getSnoozeEnabled, and
        // updateSnoozeBackground runs after the checkbox is set so the drawable matches.
        ViewVisibility.setVisibleIf(relativeLayout, AppDatabase.getConfig(this).getSnoozeEnabled());
        ((MyAppCompatCheckbox) findCachedView(ViewIds.snoozeCheckbox)).setChecked(AppDatabase.getConfig(this).getSnoozeEnabled());
        updateSnoozeBackground();
        ((RelativeLayout) findCachedView(ViewIds.snoozeHolder)).setOnClickListener(v -> {
            BasicClockSettingsActivity activity = this;
            ((MyAppCompatCheckbox) activity.findCachedView(ViewIds.snoozeCheckbox)).toggle();
            // After saving, the listener reads the config back to set visibility, then updates the
            // background from the toggled checkbox, keeping all three in step.
            AppDatabase.getConfig(activity).setSnoozeEnabled(((MyAppCompatCheckbox) activity.findCachedView(ViewIds.snoozeCheckbox)).isChecked());
            RelativeLayout snoozeTimeHolder = (RelativeLayout) activity.findCachedView(ViewIds.snoozeTimeHolder);
            ViewVisibility.setVisibleIf(snoozeTimeHolder, AppDatabase.getConfig(activity).getSnoozeEnabled());
            activity.updateSnoozeBackground();
        });
    }

    /**
     * Each update method reads the current config value when it is called, so it can be called
     * again after any save to redraw its row.
     */
    private final void updateAlarmTitleText() {
        ((MyTextView) findCachedView(ViewIds.alarmTitleText)).setText(AppUtils.formatSeconds(this, AppDatabase.getConfig(this).getAlarmSeconds()));
    }

    private final void updateSnoozeTimeText() {
        ((MyTextView) findCachedView(ViewIds.snoozeTimeText)).setText(AppUtils.formatMinutes(this, AppDatabase.getConfig(this).getSnoozeMinutes()));
    }

    private final void updateDurationText() {
        ((MyTextView) findCachedView(ViewIds.durationText)).setText(AppUtils.formatSeconds(this, AppDatabase.getConfig(this).getDurationSeconds()));
    }

    /**
     * Static wrappers that let the picker callbacks redraw a row through the activity reference
     * they captured.
     */
    public static final void refreshDurationText(BasicClockSettingsActivity activity) {
        activity.updateDurationText();
    }

    public static final void refreshAlarmTitleText(BasicClockSettingsActivity activity) {
        activity.updateAlarmTitleText();
    }

    public static final void refreshSnoozeTimeText(BasicClockSettingsActivity activity) {
        activity.updateSnoozeTimeText();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any setup call: before the layout is set, findViewById returns null,
        // findCachedView passes that null on, and the first method call on it throws
        // NullPointerException.
        setContentView(com.smart.clock.big.alarm.timer.max.flip.clock.R.layout.activity_basic_clock_settings);
        setupTimeOption();
        setupEnglishOption();
        setupShowSecondsOption();
        setupVibrateOption();
        setupAlarmTitleOption();
        setupSnoozeOption();
        setupSnoozeTimeOption();
        setupDurationOption();
        setupCustomColorOption();
        setupWidgetOption();
        // Theme colors are applied after every row is set up and before the labels and section
        // backgrounds are recolored below.
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.settingsHolder);
        ThemeColors.applyColors(this, linearLayout);
        TextView[] textViewArr = new TextView[4];
        TextView sectionLabel = (TextView) findCachedView(ViewIds.firstSectionLabel);
        textViewArr[0] = sectionLabel;
        sectionLabel = (TextView) findCachedView(ViewIds.secondSectionLabel);
        textViewArr[1] = sectionLabel;
        sectionLabel = (TextView) findCachedView(ViewIds.thirdSectionLabel);
        textViewArr[2] = sectionLabel;
        sectionLabel = (TextView) findCachedView(ViewIds.fourthSectionLabel);
        textViewArr[3] = sectionLabel;
        // This runs after ThemeColors.applyColors, so the label color is the one left on these four
        // section labels.
        for (int textViewIndex = 0; textViewIndex < 4; ++textViewIndex) {
            TextView textView = textViewArr[textViewIndex];
            textView.setTextColor(ThemeColors.getLabelColor(this));
        }
        LinearLayout[] linearLayoutArr = new LinearLayout[]{(LinearLayout) findCachedView(ViewIds.firstSectionHolder), (LinearLayout) findCachedView(ViewIds.secondSectionHolder), (LinearLayout) findCachedView(ViewIds.thirdSectionHolder), (LinearLayout) findCachedView(ViewIds.fourthSectionHolder)};
        // Each section holder's existing background drawable is tinted in place with the theme
        // background color, converted by TintHelper.toTintColor.
        for (int linearLayoutIndex = 0; linearLayoutIndex < 4; ++ linearLayoutIndex) {
            LinearLayout linearLayout2 = linearLayoutArr[linearLayoutIndex];
            Drawable drawable = linearLayout2.getBackground();
            DrawableTinter.applyColorFilter(drawable, TintHelper.toTintColor(ThemeColors.getBackgroundColor(this)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On a cache hit, returns the stored view without searching the hierarchy. On a miss, it calls
     * findViewById and caches only a non-null result, so an id that is not in the layout is
     * searched again on every call and returns null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }
}
