/*
 * Deferred call that replays CatalogComposables.scaffold with the captured content callback,
 * title, subtitle, alpha, visibility flag and style lambda.
 */
package app.catalog3;

import app.slots.Composer;
import app.slots.ComposerKt;
import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import result.Unit;

public final class ScaffoldContent implements Function2 {
   public final Function0 content;
   public final String title;
   public final String subtitle;
   public final float alpha;
   public final boolean visible;
   public final ComposableLambda style;
   public final int changedBits;
   public final int extraBits;

   public ScaffoldContent(Function0 content, String title, String subtitle, float alpha, boolean visible, ComposableLambda style, int changedBits, int extraBits) {
      this.content = content;
      this.title = title;
      this.subtitle = subtitle;
      this.alpha = alpha;
      this.visible = visible;
      this.style = style;
      this.changedBits = changedBits;
      this.extraBits = extraBits;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The incoming changed argument is discarded. changedBits with its lowest bit forced on goes
      // through updateChangedFlags, so 4 becomes 5 first.
      int $changed = ComposerKt.updateChangedFlags(this.changedBits | 1);
      // extraBits reaches scaffold unchanged as its last argument, after the recomputed flags.
      CatalogComposables.scaffold(this.content, this.title, this.subtitle, this.alpha, this.visible, this.style, $composer, $changed, this.extraBits);
      return Unit.INSTANCE;
   }
}
