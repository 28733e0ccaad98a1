/*
 * Lookup table from a Lifecycle.Event ordinal to a case number: ON_RESUME, ON_PAUSE, ON_STOP and
 * ON_DESTROY map to 1 through 4, and every other event keeps 0.
 */
package app.catalog3;

import androidx.lifecycle.Lifecycle;

/** Maps lifecycle events to the case numbers used by switch statements. */
public abstract class LifecycleSwitchMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] map = new int[Lifecycle.Event.values().length];
      // Each entry has its own catch, so an event constant missing at run time leaves only its own
      // slot at 0 and class initialisation still completes.
      try {
         map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
   }
}
