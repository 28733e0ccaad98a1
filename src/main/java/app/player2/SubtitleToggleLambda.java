/*
 * Replays one SubtitleUi.colorSwatch call with a captured colour, flag and click callback.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitleToggleLambda implements Function2 {
   public final long color;
   public final boolean enabled;
   public final Function0 onClick;

   public SubtitleToggleLambda(long color, boolean enabled, Function0 onClick, int changed) {
      this.color = color;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      b1.u_2 composer = (b1.u_2) composerArg;
      int flags = b1.v_2.K(1);
      // The enabled field fills the slot the settings panel uses for the selected state. Flags
      // always come from b1.v_2.K(1), whatever the incoming argument.
      SubtitleUi.colorSwatch(this.color, this.enabled, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
