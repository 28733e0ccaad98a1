/*
 * Builds, once at class load, a table from ContentSource ordinals to switch case numbers.
 */
package app.account;

import com.selvemex.contract.ContentSource;

public abstract class ContentSourceMappings {
   // Maps ContentSource ordinals to switch case numbers.
   public static final int[] $SwitchMap$com$selvemex$contract$ContentSource;

   static {
      // Sized to the enum so every ordinal has a slot; constants not listed keep 0.
      int[] cases = new int[ContentSource.values().length];
      try {
         cases[ContentSource.XUI.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         cases[ContentSource.INTERNAL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$com$selvemex$contract$ContentSource = cases;
   }
}
