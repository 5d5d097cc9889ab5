/*
 * A shared zero-argument callback. Invoking it posts a new BackupEvent on the default EventBus and
 * returns Unit. SettingsFragment hands its instance to BackupDialog.
 */
package com.dalrerio.clock.settings;

import com.dalrerio.commons.models.BackupEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

final class PostEventAction extends Lambda implements Function0 {
   public static final PostEventAction instance = new PostEventAction();

   PostEventAction() {
      super(0);
   }

   public final void postEvent() {
      EventBus.getDefault().post(new BackupEvent());
   }

   @Override
   public Object invoke() {
      this.postEvent();
      return Unit.INSTANCE;
   }
}
