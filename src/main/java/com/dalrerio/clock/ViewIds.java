/*
 * Collects int constants used as view ids. The named literal constants from alarmTitleText through
 * snoozeHolder are the ids that BasicClockSettingsActivity passes to findCachedView, and it casts
 * each result to a fixed widget type. The fields after them copy their values from the app's
 * generated R.id class. Each field named id followed by digits holds exactly the number in its
 * name. All fields are static final, so callers read them as ViewIds.name without creating an
 * instance.
 */
package com.dalrerio.clock;

/**
 * Declared final so it cannot be subclassed; it keeps no instance state, only static constants.
 */
public final class ViewIds {
  /**
   * Each numbered field's value equals the digits after id in its name, so 2131362040 is stored
   * under id2131362040; keep name and value in step when editing. Because these are literal static
   * finals, they are compile-time constants that javac copies into every class that reads them, so
   * a changed value reaches only callers that are recompiled.
   */
  public static final int id2131362040 = 2131362040;

  /**
   * Declaration order has no effect on any value; the list interleaves numbers from separate
   * ranges, as 2131362040 followed by 2131362858, so search by value rather than by position.
   */
  public static final int id2131362858 = 2131362858;

  public static final int id2131362042 = 2131362042;

  public static final int id2131362860 = 2131362860;

  public static final int id2131362046 = 2131362046;

  public static final int id2131362861 = 2131362861;

  public static final int id2131362047 = 2131362047;

  public static final int id2131362862 = 2131362862;

  public static final int id2131362048 = 2131362048;

  public static final int id2131362715 = 2131362715;

  public static final int id2131362863 = 2131362863;

  public static final int id2131362049 = 2131362049;

  public static final int id2131362716 = 2131362716;

  public static final int id2131362864 = 2131362864;

  public static final int id2131362051 = 2131362051;

  public static final int id2131362717 = 2131362717;

  public static final int id2131362865 = 2131362865;

  public static final int id2131362053 = 2131362053;

  public static final int id2131362718 = 2131362718;

  public static final int id2131362866 = 2131362866;

  public static final int id2131362054 = 2131362054;

  public static final int id2131362720 = 2131362720;

  public static final int id2131362867 = 2131362867;

  public static final int id2131362286 = 2131362286;

  public static final int id2131362868 = 2131362868;

  public static final int id2131362287 = 2131362287;

  public static final int id2131362869 = 2131362869;

  public static final int id2131362289 = 2131362289;

  public static final int id2131362870 = 2131362870;

  public static final int id2131362290 = 2131362290;

  public static final int id2131362903 = 2131362903;

  public static final int id2131362292 = 2131362292;

  public static final int id2131362728 = 2131362728;

  public static final int id2131362293 = 2131362293;

  public static final int id2131362729 = 2131362729;

  public static final int id2131362294 = 2131362294;

  public static final int id2131362295 = 2131362295;

  public static final int id2131362296 = 2131362296;

  public static final int id2131362300 = 2131362300;

  public static final int id2131362302 = 2131362302;

  public static final int id2131362304 = 2131362304;

  public static final int id2131362735 = 2131362735;

  public static final int id2131362305 = 2131362305;

  public static final int id2131362736 = 2131362736;

  public static final int id2131362307 = 2131362307;

  public static final int id2131362309 = 2131362309;

  public static final int id2131362310 = 2131362310;

  public static final int id2131362740 = 2131362740;

  public static final int id2131362311 = 2131362311;

  public static final int id2131361917 = 2131361917;

  public static final int id2131362312 = 2131362312;

  public static final int id2131361918 = 2131361918;

  public static final int id2131362422 = 2131362422;

  public static final int id2131361919 = 2131361919;

  public static final int id2131362423 = 2131362423;

  public static final int id2131361922 = 2131361922;

  public static final int id2131362424 = 2131362424;

  public static final int id2131361923 = 2131361923;

  public static final int id2131362445 = 2131362445;

  public static final int id2131361924 = 2131361924;

  public static final int id2131362446 = 2131362446;

  public static final int id2131361925 = 2131361925;

  public static final int id2131362447 = 2131362447;

  public static final int id2131361927 = 2131361927;

  public static final int id2131362471 = 2131362471;

  public static final int id2131361928 = 2131361928;

  public static final int id2131362472 = 2131362472;

  public static final int id2131361929 = 2131361929;

  public static final int id2131362537 = 2131362537;

  public static final int id2131361930 = 2131361930;

  public static final int id2131362538 = 2131362538;

  public static final int id2131361964 = 2131361964;

  public static final int id2131362539 = 2131362539;

  public static final int id2131362772 = 2131362772;

  public static final int id2131361977 = 2131361977;

  public static final int id2131362630 = 2131362630;

  public static final int id2131362773 = 2131362773;

  public static final int id2131361978 = 2131361978;

  public static final int id2131362631 = 2131362631;

  public static final int id2131362774 = 2131362774;

  public static final int id2131361979 = 2131361979;

  public static final int id2131362632 = 2131362632;

  public static final int id2131362775 = 2131362775;

  public static final int id2131362010 = 2131362010;

  public static final int id2131362633 = 2131362633;

  public static final int id2131362796 = 2131362796;

  public static final int id2131362011 = 2131362011;

  public static final int id2131362634 = 2131362634;

  public static final int id2131362797 = 2131362797;

  public static final int id2131362012 = 2131362012;

  public static final int id2131362635 = 2131362635;

  public static final int id2131362798 = 2131362798;

  public static final int id2131362013 = 2131362013;

  public static final int id2131362636 = 2131362636;

  public static final int id2131362799 = 2131362799;

  public static final int id2131362015 = 2131362015;

  public static final int id2131362637 = 2131362637;

  public static final int id2131362800 = 2131362800;

  public static final int id2131362016 = 2131362016;

  public static final int id2131362638 = 2131362638;

  public static final int id2131362801 = 2131362801;

  public static final int id2131362017 = 2131362017;

  public static final int id2131362664 = 2131362664;

  public static final int id2131362802 = 2131362802;

  public static final int id2131362018 = 2131362018;

  public static final int id2131362665 = 2131362665;

  public static final int id2131362803 = 2131362803;

  public static final int id2131362019 = 2131362019;

  public static final int id2131362666 = 2131362666;

  public static final int id2131362804 = 2131362804;

  public static final int id2131362038 = 2131362038;

  public static final int id2131362667 = 2131362667;

  public static final int id2131362805 = 2131362805;

  public static final int id2131362039 = 2131362039;

  /**
   * This value sits four below alarmTitleText's 2131362710. The numbered values 2131362715 to
   * 2131362718, 2131362720, 2131362728, 2131362729, 2131362735, 2131362736 and 2131362740 fall in
   * gaps of the named block that starts next, and none of them repeats a named value.
   */
  public static final int id2131362706 = 2131362706;

  public static final int id2131362857 = 2131362857;

  /**
   * BasicClockSettingsActivity casts each named literal's view to a fixed type, so the view
   * carrying the id must match. Ids ending in Text map to MyTextView, option rows ending in Holder
   * map to RelativeLayout, and Checkbox ids map to MyAppCompatCheckbox. Section holders and
   * settingsHolder map to LinearLayout, and section labels map to TextView. A mismatch throws
   * ClassCastException while the screen is set up.
   */
  public static final int alarmTitleText = 2131362710;

  /**
   * The row that is clicked to open the seconds picker; the picked value is then shown through
   * alarmTitleText.
   */
  public static final int alarmTitleHolder = 2131362711;

  /**
   * These literals do not follow layout changes on their own. If the inflated layout has no view
   * with one of these ids, findCachedView returns null, and the next method call on the result
   * throws NullPointerException.
   */
  public static final int thirdSectionHolder = 2131362713;

  public static final int thirdSectionLabel = 2131362714;

  /**
   * onCreate tints the background drawables of the four section holders, firstSectionHolder to
   * fourthSectionHolder, with the theme background color. It recolors their labels after theme
   * colors have been applied to the whole screen.
   */
  public static final int firstSectionHolder = 2131362721;

  public static final int firstSectionLabel = 2131362722;

  /**
   * A click on this row only calls openTimeSettings; the row shows no saved value.
   */
  public static final int timeHolder = 2131362724;

  /**
   * A click on this row starts WidgetDigitalConfigureActivity with is_customizing_colors set to
   * true.
   */
  public static final int widgetHolder = 2131362726;

  public static final int secondSectionHolder = 2131362730;

  public static final int secondSectionLabel = 2131362731;

  /**
   * The container passed to ThemeColors.applyColors, so its colors reach every view under it
   * before the section labels are recolored.
   */
  public static final int settingsHolder = 2131362732;

  /**
   * Each Checkbox and Holder pair works together: the holder receives the click, and its listener
   * toggles the checkbox and saves the new checked state to the config.
   */
  public static final int customColorCheckbox = 2131362733;

  public static final int customColorHolder = 2131362734;

  public static final int showSecondsCheckbox = 2131362737;

  /**
   * Besides handling clicks, this row gets the top-corners ripple background whenever the English
   * row is visible.
   */
  public static final int showSecondsHolder = 2131362738;

  /**
   * Shows the snooze length in minutes; snoozeTimeHolder, the row around it, is hidden while
   * snooze is off.
   */
  public static final int snoozeTimeText = 2131362742;

  public static final int snoozeTimeHolder = 2131362743;

  public static final int vibrateCheckbox = 2131362745;

  public static final int vibrateHolder = 2131362746;

  /**
   * Shows the duration in seconds; a picked 0 is stored as 60 before this text is refreshed.
   */
  public static final int durationText = 2131362747;

  public static final int durationHolder = 2131362748;

  public static final int fourthSectionHolder = 2131362750;

  public static final int fourthSectionLabel = 2131362751;

  /**
   * Toggling this row saves the choice, posts a LanguageChangedEvent and closes the screen.
   */
  public static final int englishCheckbox = 2131362752;

  public static final int englishHolder = 2131362753;

  /**
   * Its checked state decides both whether snoozeTimeHolder is visible and which ripple drawable
   * snoozeHolder uses.
   */
  public static final int snoozeCheckbox = 2131362754;

  public static final int snoozeHolder = 2131362755;

  // The tabbed screen's and the settings screen's views
  public static final int main_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.main_holder;
  /**
   * From main_holder onward the values come from the generated R.id class, so they follow resource
   * changes once R is regenerated, unlike the literal numbers above.
   */
  public static final int view_pager = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.view_pager;
  public static final int main_tabs_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.main_tabs_holder;
  public static final int cameraButton = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.cameraButton;
  /**
   * Like the named literals, these settings ids come in control and holder pairs, such as
   * settings_app_lock with settings_app_lock_holder.
   */
  public static final int settings_app_lock = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_app_lock;
  public static final int settings_app_lock_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_app_lock_holder;
  public static final int settings_vibration = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_vibration;
  public static final int settings_vibration_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_vibration_holder;
  public static final int settings_do_not_disturb = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_do_not_disturb;
  public static final int settings_do_not_disturb_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_do_not_disturb_holder;
  public static final int settings_battery_optimization = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_battery_optimization;
  public static final int settings_battery_optimization_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_battery_optimization_holder;
  /**
   * Backup, logout and rate have only a holder id and no separate control id.
   */
  public static final int settings_backup_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_backup_holder;
  public static final int settings_logout_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_logout_holder;
  public static final int settings_use_english = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_use_english;
  public static final int settings_use_english_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_use_english_holder;
  public static final int settings_rate_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.settings_rate_holder;
  // Clock screens: containers and clock views.
  public static final int click_toggle_container = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.click_toggle_container;
  public static final int clock_complex_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.clock_complex_holder;
  public static final int clock_minimal_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.clock_minimal_holder;
  public static final int clock_one_clock = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.clock_one_clock;
  public static final int clock_three_clock = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.clock_three_clock;
  public static final int moderate_digital_clock_container = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.moderate_digital_clock_container;
  public static final int pomodoro_click_toggle_container = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.pomodoro_click_toggle_container;
  public static final int pomodoro_digital_clock_container = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.pomodoro_digital_clock_container;
}
