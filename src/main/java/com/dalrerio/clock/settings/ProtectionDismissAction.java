/*
 * A shared zero-argument callback whose invoke does nothing but return Unit. SettingsFragment
 * passes it to the protection confirmation dialog.
 */
package com.dalrerio.clock.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProtectionDismissAction extends Lambda implements Function0 {
   public static final ProtectionDismissAction instance = new ProtectionDismissAction();

   ProtectionDismissAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   public final void perform() {
   }
}
