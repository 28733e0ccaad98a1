/*
 * Wraps one of two drawing calls around a captured label and selected flag. Variant 0 draws
 * StreamSourceHelper.LabelWithFlag, and any other variant draws StreamHelpers.BackdropImage.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.stream.StreamHelpers;

public final class SubtitleFlagLambda implements Function2 {
   public final int variant;
   public final String label;
   public final boolean selected;

   /**
    * Arguments come in the order label, int, variant, selected, which callers must follow.
    */
   public SubtitleFlagLambda(String label, int changed, int variant, boolean selected) {
      this.variant = variant;
      this.label = label;
      this.selected = selected;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      b1.u_2 composer = (b1.u_2) composerArg;
      if (variant != 0) {
         // Both branches ignore the second invoke argument and use flags from b1.v_2.K(1).
         int flags = b1.v_2.K(1);
         StreamHelpers.BackdropImage(this.label, this.selected, composer, flags);
      } else {
         int flags = b1.v_2.K(1);
         StreamSourceHelper.LabelWithFlag(this.label, this.selected, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
