/*
 * Static table from Lifecycle.Event ordinals to case numbers: ON_STOP is 1 and ON_RESUME is 2.
 * Other events stay 0, and a constant missing at runtime is skipped by catching NoSuchFieldError.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] mapping = new int[Lifecycle.Event.values().length];
      try {
         mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
   }
}
