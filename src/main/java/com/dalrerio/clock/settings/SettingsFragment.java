/*
 * Builds the settings screen. onViewCreated wires each row (logout, English language, app lock,
 * vibration, do-not-disturb, battery optimization, backup, rate): the row's switch is set from the
 * config read through ContextExtensions, and its holder gets a click listener that changes the
 * switch and writes the new value back. Views are found through findCachedView, which keeps
 * findViewById results in viewCache, and onDestroyView empties that cache. onEvent turns
 * do-not-disturb on when a checked CheckedItem arrives, and onResume updates the
 * battery-optimization row each time the fragment resumes.
 */
package com.dalrerio.clock.settings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalrerio.clock.App;
import com.dalrerio.clock.ViewIds;
import com.dalrerio.clock.items.CheckedItem;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.LanguageChangedEvent;
import com.dalrerio.commons.views.MySwitchCompat;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import app.ui.tint.AppUtils;
import app.ui.tint.extensions.ViewVisibility;

import core.app.commons.dialogs.BackupDialog;
import core.app.commons.dialogs.ConfirmationDialog;
import core.app.commons.dialogs.SecurityDialog;
import core.app.commons.extensions.ActivityExtensions;
import core.app.commons.extensions.ContextExtensions;
import core.app.commons.extensions.ViewExtensions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class SettingsFragment extends BaseFragment {
   /**
    * Maps view ids to views already found in the current view hierarchy. findCachedView fills it
    * on demand and clearViewCache empties it.
    */
   public Map<Integer, View> viewCache;

   public SettingsFragment() {
      super();
      viewCache = new LinkedHashMap<>();
   }

   /**
    * The switch only shows the stored state. Clicks go to the holder row, and onAppLockClick
    * handles them by opening the security dialog.
    */
   private final void setupAppLockSwitch() {
      SwitchCompat appLockSwitch = (MySwitchCompat) this.findCachedView(ViewIds.settings_app_lock);
      Context context = this.requireContext();
      appLockSwitch.setChecked(ContextExtensions.getConfig(context).isAppProtectionOn());
      this.findCachedView(ViewIds.settings_app_lock_holder).setOnClickListener(view -> onAppLockClick(this, view));
   }

   /**
    * Opens SecurityDialog with the stored password hash and the current protection type. The
    * dialog's callback flips protection on or off when it reports success.
    */
   private static final void onAppLockClick(SettingsFragment fragment, View view) {
      Context context = fragment.requireContext();
      // -1 when app protection is off
      int protectionType;
      if (ContextExtensions.getConfig(context).isAppProtectionOn()) {
         Context protectionContext = fragment.requireContext();
         protectionType = ContextExtensions.getConfig(protectionContext).getProtectionType();
      } else {
         protectionType = -1;
      }
      FragmentActivity activity = fragment.requireActivity();
      Context hashContext = fragment.requireContext();
      String passwordHash = ContextExtensions.getConfig(hashContext).getPasswordHash();

      // Adapts the dialog's three-argument result (hash, type, success) to onResult. The super(3)
      // call declares that arity.
      final class ProtectionSetupCallback extends Lambda implements Function3 {
         /**
          * Nothing changes unless success is true. The new state is always the inverse of the
          * stored one, so the same callback serves both enabling and disabling.
          */
         public final void onResult(String hash, int type, boolean success) {
            if (success) {
               // The old flag is read before any write, because the switch, the flag and the hash
               // below are all derived from it.
               boolean wasProtectionOn = ContextExtensions.getConfig(fragment.requireContext()).isAppProtectionOn();
               ((MySwitchCompat) fragment.findCachedView(ViewIds.settings_app_lock)).setChecked(!wasProtectionOn);
               ContextExtensions.getConfig(fragment.requireContext()).setAppProtectionOn(!wasProtectionOn);
               // Turning protection off stores an empty hash, and turning it on stores the
               // dialog's hash. Example: stored on gives switch unchecked, flag false and an empty
               // hash, and the type is still written.
               ContextExtensions.getConfig(fragment.requireContext()).setPasswordHash(wasProtectionOn ? "" : hash);
               ContextExtensions.getConfig(fragment.requireContext()).setProtectionType(type);
               // Re-reads the flag just written, so the confirmation appears only when protection
               // has just been turned on.
               if (ContextExtensions.getConfig(fragment.requireContext()).isAppProtectionOn()) {
                  // protection type 2 is the fingerprint
                  int messageId = ContextExtensions.getConfig(fragment.requireContext()).getProtectionType() == 2
                          ? R.string.fingerprint_setup_successfully
                          : R.string.protection_setup_successfully;
                  FragmentActivity dialogActivity = fragment.requireActivity();
                  ProtectionDismissAction dismissAction = ProtectionDismissAction.instance;
                  // Shows a ConfirmationDialog with the chosen message id and R.string.ok, with
                  // ProtectionDismissAction as its callback.
                  new ConfirmationDialog(dialogActivity, "", messageId, R.string.ok, 0, true,
                          "", dismissAction);
               }
            }
         }

         @Override
         public Object invoke(Object hash, Object type, Object success) {
            // Unboxes the generic arguments: type arrives as a Number and success as a Boolean.
            onResult((String) hash, ((Number) type).intValue(), (Boolean) success);
            return Unit.INSTANCE;
         }

         ProtectionSetupCallback() {
            super(3);
         }
      }

      ProtectionSetupCallback callback = new ProtectionSetupCallback();
      // The dialog instance is not kept, and the outcome comes back only through callback.
      new SecurityDialog(activity, passwordHash, protectionType, callback);
   }

   /**
    * The battery-optimization row is hidden on every API level. From API 23 (M) on, the holder
    * also gets its click listener.
    */
   private final void setupBatteryOptimization() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         RelativeLayout holder = (RelativeLayout) this.findCachedView(ViewIds.settings_battery_optimization_holder);
         ViewExtensions.beGone(holder);
         this.findCachedView(ViewIds.settings_battery_optimization_holder).setOnClickListener(getOnBatteryOptimizationClick(this));
      } else {
         RelativeLayout holder = (RelativeLayout) this.findCachedView(ViewIds.settings_battery_optimization_holder);
         ViewExtensions.beGone(holder);
      }

   }

   /**
    * If the app is already exempt from battery optimizations, the switch is checked and an OK
    * toast is shown. Otherwise the exemption is requested through ContextExtensions, and the
    * switch is left alone until onResume updates the row.
    */
   private final OnClickListener getOnBatteryOptimizationClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            Context context = fragment.requireContext();
            if (ContextExtensions.isIgnoringBatteryOptimizations(context)) {
               ((MySwitchCompat) fragment.findCachedView(ViewIds.settings_battery_optimization)).setChecked(true);
               FragmentActivity activity = fragment.requireActivity();
               AppUtils.showToast(activity, R.string.ok, Toast.LENGTH_LONG);
            } else {
               Context requestContext = fragment.requireContext();
               ContextExtensions.requestIgnoreBatteryOptimizations(requestContext);
            }
         }
      };
   }

   private final void setupBackupRow() {
      this.findCachedView(ViewIds.settings_backup_holder).setOnClickListener(getOnBackupClick(this));
   }

   /**
    * Each click opens a new BackupDialog whose callback, PostEventAction, posts a BackupEvent.
    */
   private final OnClickListener getOnBackupClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            FragmentActivity activity = fragment.requireActivity();
            PostEventAction action = PostEventAction.instance;
            new BackupDialog(activity, action);
         }
      };
   }

   private final void setupLogoutRow() {
      this.findCachedView(ViewIds.settings_logout_holder).setOnClickListener(getOnLogoutClick(this));
   }

   /**
    * getBaseActivity can return null, in which case the click does nothing.
    */
   private final OnClickListener getOnLogoutClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            BaseActivity activity = fragment.getBaseActivity();
            if (activity != null) {
               activity.logout();
            }
         }
      };
   }

   /**
    * Sets the switch from config. If do-not-disturb is already enabled, the app-wide helper is
    * also asked to check and show as soon as the view is created.
    */
   private final void setupDoNotDisturbSwitch() {
      SwitchCompat doNotDisturbSwitch = (MySwitchCompat) this.findCachedView(ViewIds.settings_do_not_disturb);
      Context switchContext = this.requireContext();
      doNotDisturbSwitch.setChecked(ContextExtensions.getConfig(switchContext).isDoNotDisturbEnabled());
      this.findCachedView(ViewIds.settings_do_not_disturb_holder).setOnClickListener(getOnDoNotDisturbClick(this));
      Context context = this.requireContext();
      if (ContextExtensions.getConfig(context).isDoNotDisturbEnabled()) {
         App.Companion.getDoNotDisturbHelper().checkAndShow();
      }
   }

   /**
    * A checked switch means the user is turning the mode off, so the switch is toggled to
    * unchecked, false is stored and the helper is dismissed. An unchecked switch is not changed
    * here: the helper is shown, and only onEvent checks the switch and saves true.
    */
   private final OnClickListener getOnDoNotDisturbClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            if (((MySwitchCompat)fragment.findCachedView(ViewIds.settings_do_not_disturb)).isChecked()) {
               ((MySwitchCompat)fragment.findCachedView(ViewIds.settings_do_not_disturb)).toggle();
               Context context = fragment.requireContext();
               // Saves what the switch shows after the toggle, so the config and the UI agree.
               boolean isChecked = ((MySwitchCompat)fragment.findCachedView(ViewIds.settings_do_not_disturb)).isChecked();
               ContextExtensions.getConfig(context).setDoNotDisturbEnabled(isChecked);
               App.Companion.getDoNotDisturbHelper().dismiss();
            } else {
               App.Companion.getDoNotDisturbHelper().checkAndShow();
            }

         }
      };
   }

   private final void setupRateRow() {
      this.findCachedView(ViewIds.settings_rate_holder).setOnClickListener(getOnRateClick(this));
   }

   private final OnClickListener getOnRateClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            FragmentActivity activity = fragment.requireActivity();
            ActivityExtensions.rateApp(activity);
         }
      };
   }

   private final void setupVibrationSwitch() {
      SwitchCompat vibrationSwitch = (MySwitchCompat) this.findCachedView(ViewIds.settings_vibration);
      Context context = this.requireContext();
      vibrationSwitch.setChecked(ContextExtensions.getConfig(context).isVibrationEnabled());
      this.findCachedView(ViewIds.settings_vibration_holder).setOnClickListener(getOnVibrationClick(this));
   }

   /**
    * Toggles the switch first and then saves its new state, so the stored value matches what is
    * displayed.
    */
   private final OnClickListener getOnVibrationClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            ((MySwitchCompat)fragment.findCachedView(ViewIds.settings_vibration)).toggle();
            Context context = fragment.requireContext();
            ContextExtensions.getConfig(context).setVibrationEnabled(((MySwitchCompat)fragment.findCachedView(ViewIds.settings_vibration)).isChecked());
         }
      };
   }

   /**
    * The row is shown if the user has toggled it before or the default locale's language is not
    * "en". Example: default "de" shows it, while "en" with no earlier toggle hides it.
    */
   private final void setupUseEnglishSwitch() {
      RelativeLayout holder = (RelativeLayout) this.findCachedView(ViewIds.settings_use_english_holder);
      Context context = this.requireContext();
      ViewVisibility.setVisibleIf(holder, ContextExtensions.getConfig(context).getWasUseEnglishToggled() || !Intrinsics.areEqual(Locale.getDefault().getLanguage(), "en"));
      SwitchCompat useEnglishSwitch = (MySwitchCompat) this.findCachedView(ViewIds.settings_use_english);
      Context switchContext = this.requireContext();
      useEnglishSwitch.setChecked(ContextExtensions.getConfig(switchContext).getUseEnglish());
      this.findCachedView(ViewIds.settings_use_english_holder).setOnClickListener(getOnEnglishClick(this));
   }

   private final OnClickListener getOnEnglishClick(final SettingsFragment fragment) {
      return new OnClickListener() {
         public void onClick(View v) {
            ((MySwitchCompat)fragment.findCachedView(ViewIds.settings_use_english)).toggle();
            Context context = fragment.requireContext();
            ContextExtensions.getConfig(context).setUseEnglish(((MySwitchCompat)fragment.findCachedView(ViewIds.settings_use_english)).isChecked());
            // The event is posted after the setting is saved, so anything reacting to it reads the
            // new value.
            EventBus.getDefault().post(new LanguageChangedEvent());
         }
      };
   }

   // Refreshes the battery optimization row state
   @Override
   public void onResume() {
      // Below API 23 nothing is done. From API 23 on, the row is hidden in both branches.
      super.onResume();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         Context context = this.requireContext();
         if (ContextExtensions.isIgnoringBatteryOptimizations(context)) {
            RelativeLayout holder = (RelativeLayout) this.findCachedView(ViewIds.settings_battery_optimization_holder);
            ViewExtensions.beGone(holder);
         } else {
            // Not exempt: besides hiding the row, the switch is unchecked, which undoes a check
            // left by the click listener.
            RelativeLayout holder = (RelativeLayout) this.findCachedView(ViewIds.settings_battery_optimization_holder);
            ViewExtensions.beGone(holder);
            ((MySwitchCompat) this.findCachedView(ViewIds.settings_battery_optimization)).setChecked(false);
         }
      }

   }

   @Override
   public void clearViewCache() {
      // Drops every cached view, so no reference to a destroyed hierarchy is served later.
      this.viewCache.clear();
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_settings;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Setup runs after super, when getView already returns the inflated layout that
      // findCachedView searches.
      super.onViewCreated(view, savedInstanceState);
      this.setupLogoutRow();
      this.setupUseEnglishSwitch();
      this.setupAppLockSwitch();
      this.setupVibrationSwitch();
      this.setupDoNotDisturbSwitch();
      this.setupBatteryOptimization();
      this.setupBackupRow();
      this.setupRateRow();
   }

   /**
    * Returns the cached view for id, or else looks it up under getView and caches a non-null hit.
    * It returns null when the fragment has no view or the id is absent. Misses are not cached, so
    * a later call tries again. Callers cast and use the result directly, so they need the view to
    * exist.
    */
   public View findCachedView(int id) {
      Map cache = this.viewCache;
      View result;
      View view = (View) cache.get(id);
      if (view == null) {
         result = this.getView();
         if (result != null) {
            view = result.findViewById(id);
            result = view;
            if (view != null) {
               Map cacheMap = this.viewCache;
               Integer key = id;
               cacheMap.put(key, view);
               result = view;
            }
         } else {
            result = null;
         }

         view = result;
      }

      return view;
   }

   @Override
   public void onEvent(Event event) {
      super.onEvent(event);
      // Only a CheckedItem with checked true has an effect here, and then both the switch and the
      // config are set to enabled. Every other event is handled by super alone.
      if (event instanceof CheckedItem && ((CheckedItem) event).getChecked()) {
         ((MySwitchCompat) this.findCachedView(ViewIds.settings_do_not_disturb)).setChecked(true);
         Context context = this.requireContext();
         ContextExtensions.getConfig(context).setDoNotDisturbEnabled(true);
      }

   }

   @Override
   public void onDestroyView() {
      // Clearing after super drops every view reference gathered while this view hierarchy lived.
      super.onDestroyView();
      this.clearViewCache();
   }
}
