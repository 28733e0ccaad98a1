/*
 * Deferred composable call that replays one of two CatalogComposables item-content functions with
 * the captured padding, spacing and modifier. Variant 0 casts modifier to Item and calls
 * catalogItemContent. Any other variant passes it as a Brush to catalogItemContentWithBrush.
 */
package app.catalog3;

import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function2;
import graphics.Brush;
import graphics.Item;
import result.Unit;

public final class ContentLambda implements Function2 {
   public final float paddingStart;
   public final float paddingEnd;
   public final Brush modifier;
   public final float spacing;
   public final int changedBits;
   public final int variant;

   public ContentLambda(float paddingStart, float paddingEnd, Brush modifier, float spacing, int changedBits, int variant) {
      this.variant = variant;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.modifier = modifier;
      this.spacing = spacing;
      this.changedBits = changedBits;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0:
         // Throws ClassCastException if variant 0 is built with a Brush that is not an Item.
         Item item = (Item)this.modifier;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // The incoming changed argument is unboxed and dropped. Instead, changedBits with its
         // lowest bit forced on goes through updateChangedFlags, so a stored 0 becomes 1 first.
         int changed = ComposerKt.updateChangedFlags(this.changedBits | 1);
         CatalogComposables.catalogItemContent(this.paddingStart, this.paddingEnd, item, this.spacing, composer, changed);
         break;
      default:
         Composer defaultComposer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int defaultChanged = ComposerKt.updateChangedFlags(this.changedBits | 1);
         CatalogComposables.catalogItemContentWithBrush(this.paddingStart, this.paddingEnd, this.modifier, this.spacing, defaultComposer, defaultChanged);
      }

      return Unit.INSTANCE;
   }
}
