/*
 * Replays one of two sidebar row calls, SidebarItem or LegacySidebarItem, using arguments stored
 * at construction. The constructor overload picks the variant: the one taking modifier before
 * value sets 0, and the one taking value before modifier plus a trailing flags argument sets 1.
 * invoke then switches on that variant.
 */
package app.di2;

import app.slots.ComposerImpl;
import ke.Function0;
import ke.Function2;
import p1.Modifier;
import result.Unit;

public final class ItemRowLambda implements Function2 {
   /**
    * Only 0 and 1 are ever assigned, so invoke's default branch handles variant 1.
    */
   public final int variant;
   public final String label;
   public final Integer count;
   public final c2.f_2 icon;
   public final boolean selected;
   public final boolean enabled;
   public final int value;
   public final Modifier modifier;
   public final Function0 onClick;

   public ItemRowLambda(String label, Integer count, c2.f_2 icon, boolean selected, boolean enabled, Modifier modifier, Function0 onClick, int value) {
      this.variant = 0;
      this.label = label;
      this.count = count;
      this.icon = icon;
      this.selected = selected;
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      this.value = value;
   }

   public ItemRowLambda(String label, Integer count, c2.f_2 icon, boolean selected, boolean enabled, int value, Modifier modifier, Function0 onClick, int flags) {
      this.variant = 1;
      this.label = label;
      this.count = count;
      this.icon = icon;
      this.selected = selected;
      this.enabled = enabled;
      this.value = value;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.variant) {
      case 0:
         ComposerImpl rowComposer = (ComposerImpl)first;
         ((Integer)second).intValue();
         // value doubles as the change bits here, with the low bit forced on: a value of 6 gives 6
         // | 1 = 7, while an odd value such as 5 stays 5.
         int rowChanged = b1.v_2.K(this.value | 1);
         SidebarKt.SidebarItem(this.label, this.count, this.icon, this.selected, this.enabled, this.modifier, this.onClick, rowComposer, rowChanged);
         break;
      default:
         ComposerImpl legacyComposer = (ComposerImpl)first;
         ((Integer)second).intValue();
         // The legacy row gets a constant 1 for its change bits and receives value as an ordinary
         // argument instead.
         int legacyChanged = b1.v_2.K(1);
         SidebarKt.LegacySidebarItem(this.label, this.count, this.icon, this.selected, this.enabled, this.value, this.modifier, this.onClick, legacyComposer, legacyChanged);
         break;
      }

      return Unit.INSTANCE;
   }
}
